/*
 * Puts a SurfaceView above the inherited controls, given all spare height by weight 1, and hands
 * its holder to the player whenever both exist.
 */
package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * MAudioPlayer with the picture on a SurfaceView above the controls.
 */
public class MVideoPlayer extends MAudioPlayer implements SurfaceHolder.Callback {
    private SurfaceHolder holder;

    public MVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void play() {
        super.play();
        if (player != null) {
            // super.play() may have just created the player, so the display is set afterwards;
            // holder stays null until the surface is created.
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Passing null both clears the stored holder and detaches the player from the destroyed
        // surface.
        surfaceCreated(null);
    }
}
