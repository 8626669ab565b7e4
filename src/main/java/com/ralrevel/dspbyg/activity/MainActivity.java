/*
 * Builds the home screen's six pages and routes its three entry buttons. initView makes five
 * TaskFragment pages, each told its task type through the "type" argument, then adds a WdFragment
 * page. It hands them with TITLES to the sliding tab bar, which pairs title i with page i.
 * onActivityResult passes each result on to every fragment the manager holds.
 */
package com.ralrevel.dspbyg.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.spzyp.SpzypActivity;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.fragment.TaskFragment;
import com.ralrevel.dspbyg.fragment.WdFragment;

import java.util.ArrayList;

/**
 * The home screen: entries to 视频极速转文字, 视频转文字 and 视频转音频, and pages with the task
 * lists of types 0..4 and 我的.
 */
public class MainActivity extends ProjectBaseActivity {
    /**
     * One title per page, in page order: entries 0 to 4 label the task pages of types 0 to 4 and
     * the last labels WdFragment, so a new page needs a title at the same index.
     */
    private static final String[] TITLES = {"极速转文字", "视频转文字", "视频解析", "链接转文字", "音频转文字", "我的"};
    @BindView(R.id.stl_main)
    SlidingTabLayout stl_main;
    @BindView(R.id.vp_main)
    ViewPager vp_main;

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The bound is inclusive, giving five task pages before the final one.
        for (int type = 0; type <= 4; type++) {
            TaskFragment taskFragment = new TaskFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            taskFragment.setArguments(bundle);
            fragments.add(taskFragment);
        }
        fragments.add(new WdFragment());
        stl_main.setViewPager(vp_main, TITLES, this, fragments);
    }

    @OnClick(R.id.bt_jisuzwz)
    void jisuzwz() {
        Bundle bundle = new Bundle();
        // Both text buttons open the same submit screen; only this flag picks the fast mode (true)
        // or the normal one (false).
        bundle.putBoolean("sfjisuzwz", true);
        goTo(SpzwzJisuTijiaoActivity.class, bundle);
    }

    @OnClick(R.id.bt_zwz)
    void zwz() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("sfjisuzwz", false);
        goTo(SpzwzJisuTijiaoActivity.class, bundle);
    }

    @OnClick(R.id.bt_zyp)
    void zyp() {
        goTo(SpzypActivity.class);
    }

    /**
     * Results of screens that a page started through this activity (the installer permission of
     * WdFragment) are handed on to the pages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each page has to check requestCode itself to ignore
        // results started by another.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
