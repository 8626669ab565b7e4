package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: finished by its issue
public class MAudioPlayer extends FrameLayout {
    public MAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url, String name) {
    }

    public void play() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestory() {
    }
}
