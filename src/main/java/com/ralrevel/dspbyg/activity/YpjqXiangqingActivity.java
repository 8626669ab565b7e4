package com.ralrevel.dspbyg.activity;

import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;

/**
 * An audio clip task: the same screen, played in the audio player.
 */
public class YpjqXiangqingActivity extends SpjqXiangqingActivity {
    @Override
    protected Class<?> bofangqi() {
        return YinpinBofangActivity.class;
    }
}
