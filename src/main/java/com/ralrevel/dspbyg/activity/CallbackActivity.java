package com.ralrevel.dspbyg.activity;

import android.os.Bundle;

import com.ralrevel.dspbyg.base.ProjectBaseActivity;

// SKELETON: finished by its issue
public class CallbackActivity extends ProjectBaseActivity {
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
