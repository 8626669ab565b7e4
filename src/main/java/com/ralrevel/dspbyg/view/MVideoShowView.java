package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: finished by its issue
public class MVideoShowView extends FrameLayout {
    public MVideoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
    }

    public void setInfo(String info) {
    }

    public void onDestory() {
    }
}
