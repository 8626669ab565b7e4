package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: finished by its issue
public class MVideoPlayer extends FrameLayout {
    public MVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
