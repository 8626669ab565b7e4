/*
 * Builds one MediaPlayer on the first play() and prepares it asynchronously; the prepared callback
 * sets the bar's maximum, seeks to start and calls play() again, which now starts playback. run()
 * then moves the progress bar every 200 ms or less and pauses at end, and seek completion triggers
 * it too. onPause and onResume stop and restart playback around the host's lifecycle, and
 * onDestory releases the player so the next play() builds and prepares a new one.
 */
package com.ralrevel.dspbyg.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.R;

/**
 * MediaPlayer with name, play/pause and progress; setRange (ms) plays a part.
 */
public class MAudioPlayer extends LinearLayout implements Runnable {
    protected MediaPlayer player;
    private final Button bt_play;
    private final ProgressBar pb_progress;
    private String url;
    private int start;
    private int end;
    private boolean prepared;
    /**
     * Set only when onPause stopped a playing player, so onResume restarts only the playback it
     * interrupted.
     */
    private boolean resume;

    public MAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_player, this);
        pb_progress = findViewById(R.id.pb_progress);
        bt_play = findViewById(R.id.bt_play);
        bt_play.setOnClickListener(v -> {
            if (player != null && player.isPlaying()) {
                pause();
            } else {
                play();
            }
        });
    }

    public void setUrl(String url, String name) {
        this.url = url;
        ((TextView) findViewById(R.id.tv_name)).setText(name);
    }

    public void setRange(int start, int end) {
        this.start = start;
        // An end not after start becomes 0, meaning no end: setRange(5000, 3000) plays from 5000
        // ms to the end of the media.
        this.end = end > start ? end : 0;
    }

    public void play() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                pb_progress.setMax(mp.getDuration());
                mp.seekTo(start);
                play();
            });
            player.setOnCompletionListener(mp -> pause());
            player.setOnSeekCompleteListener(mp -> run());
            player.setOnErrorListener((mp, what, extra) -> fail());
            try {
                player.setDataSource(NetUtil.toServer(url));
                player.prepareAsync();
            } catch (Exception e) {
                fail();
            }
        } else if (prepared) {
            // A range already played to its end starts over from start; without the seek, run()
            // would pause it again at once.
            boolean again = end > 0 && player.getCurrentPosition() >= end;
            if (again) {
                player.seekTo(start);
            }
            player.start();
            bt_play.setText("暂停");
            if (!again) {
                run(); // else run() follows when the seek has landed
            }
        }
    }

    private boolean fail() {
        onDestory();
        ToastUtil.showToast(getContext(), "播放失败");
        // Returning true tells MediaPlayer the error is handled, so the completion listener is not
        // called as well.
        return true;
    }

    private void pause() {
        removeCallbacks(this);
        player.pause();
        bt_play.setText("播放");
    }

    @Override
    public void run() {
        // run() is reached from postDelayed, from play() and from seek completion, so pending
        // ticks are dropped first to keep a single chain.
        removeCallbacks(this);
        int position = player.getCurrentPosition();
        pb_progress.setProgress(position);
        if (end > 0 && position >= end) {
            pause();
        } else if (player.isPlaying()) {
            // The delay never passes end: at 12400 ms with end 12500 the next tick comes after 100
            // ms, so the stop lands on end.
            postDelayed(this, end > 0 ? Math.min(200, end - position) : 200);
        }
    }

    public void onResume() {
        if (resume) {
            resume = false;
            play();
        }
    }

    public void onPause() {
        if (player != null && player.isPlaying()) {
            resume = true;
            pause();
        }
    }

    public void onDestory() {
        removeCallbacks(this);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }
}
