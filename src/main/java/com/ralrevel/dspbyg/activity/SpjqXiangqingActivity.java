/*
 * Loads one clip task by the taskid extra and lets the user play its result. initData sends a GET
 * with the login user's id and token. On a zero status netSuccess stores the task, shows its name
 * and description, and shows bt_bofang only when the task's statue is 1. bofang passes the result
 * URL and name to the class bofangqi returns, which a subclass overrides to pick another player.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.adapter.TaskYspjqAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.TaskYspjqBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskYspjqDataBean;

import java.util.Map;

/**
 * A video clip task (extra taskid): name, range and state; bt_bofang plays the finished clip.
 */
public class SpjqXiangqingActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_bofang)
    Button bt_bofang;
    /**
     * Null until a successful detail reply sets it; bofang reads its result URL and name.
     */
    private TaskYspjqBean task;

    @Override
    protected int setContentView() {
        return R.layout.activity_yspjq_xiangqing;
    }

    @Override
    protected void initView() {
        tv_middle.setText("截取详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                .addParams("taskid", getIntent().getStringExtra("taskid")).createParams(), NetType.GET, RequestAddress.URL_TASKYSPJIEQUXIANGQING, TaskYspjqDataBean.class);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_TASKYSPJIEQUXIANGQING.equals(url) && bean.getStatue() == 0) {
            task = ((TaskYspjqDataBean) bean).getData();
            tv_name.setText(task.getName());
            tv_time.setText(TaskYspjqAdapter.miaoshu(task));
            // Only a statue of 1 shows the play button; any other value hides it with GONE, which
            // also removes its space from the layout.
            bt_bofang.setVisibility(task.getStatue() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_bofang)
    void bofang() {
        Bundle bundle = new Bundle();
        // playurl and audioname are the extra keys the player screens read; ShipinBofangActivity
        // reads playurl as its source.
        bundle.putString("playurl", task.getResulturl());
        bundle.putString("audioname", task.getName());
        goTo(bofangqi(), bundle);
    }

    /**
     * The player of this clip's type.
     */
    protected Class<?> bofangqi() {
        return ShipinBofangActivity.class;
    }
}
