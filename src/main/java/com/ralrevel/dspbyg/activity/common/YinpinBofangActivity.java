/*
 * Plays one audio item named by the intent extras "playurl" and "audioname", under a title bar
 * whose back button closes the screen. initView lays out the status bar area and the title, and
 * initData hands the url and name to the player and starts playback. The resume, pause and destroy
 * callbacks forward to the player so playback follows the screen's lifecycle.
 */
package com.ralrevel.dspbyg.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.view.MAudioPlayer;
import com.gy.mbaselibrary.utils.ScreenUtil;

public class YinpinBofangActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.au_player)
    MAudioPlayer au_player;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is told to release only after the base class has handled its own destroy
        // step.
        au_player.onDestory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        au_player.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        au_player.onPause();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yinpin_bofang;
    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // On API 21 and later the status bar becomes translucent with dark icons, and content is
        // drawn beneath it. v_bar is therefore sized to the status bar height, which keeps the
        // title clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            v_bar.getLayoutParams().height= ScreenUtil.getStatusBarHeight(getCurrentContext());
        }

        tv_middle.setText("音频播放");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Either extra may be absent; in that case null is passed straight to the player.
        String url =  getIntent().getStringExtra("playurl");
        String audioname =  getIntent().getStringExtra("audioname");
        au_player.setUrl(url,audioname);
        // Playback starts as soon as the data is set, without waiting for user input.
        au_player.play();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
}
