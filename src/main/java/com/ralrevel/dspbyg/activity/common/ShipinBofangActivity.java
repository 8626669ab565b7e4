package com.ralrevel.dspbyg.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.view.MVideoPlayer;

// SKELETON: finished by its issue
public class ShipinBofangActivity extends ProjectBaseActivity {
    MVideoPlayer tx_videoview;
    View v_bar;
    TextView tv_middle;
    LinearLayout ll_action;

    void back() {
    }

    void shangchuanyunpan() {
    }

    void baocunshipin() {
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    protected void intScreen() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }
}
