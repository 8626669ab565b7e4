/*
 * Submits a clip task for the media in the extras and closes on success. initData reads the start
 * and end seconds once and shows the range. Either button then posts one request with the login
 * user's id and token, the mediaurl extra, the range and a type taken from the button. On a zero
 * status the new task is broadcast on EventBus and the screen finishes.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.adapter.TaskYspjqAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.event.YspjiequActionEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.TaskYspjqDataBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Clips starttime..endtime (seconds) of mediaurl as a video or an audio-only task.
 */
public class SpjqActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private float starttime;
    private float endtime;

    @Override
    protected int setContentView() {
        return R.layout.activity_spjq;
    }

    @Override
    protected void initView() {
        tv_middle.setText("视频截取");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras default to 0, so without them the range sent is 0 to 0.
        starttime = getIntent().getFloatExtra("starttime", 0);
        endtime = getIntent().getFloatExtra("endtime", 0);
        tv_time.setText(TaskYspjqAdapter.fanwei(starttime, endtime));
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick({R.id.bt_shipin, R.id.bt_yinpin})
    void jiequ(View view) {
        // The dialog shown here is hidden only in netSuccess for this URL or in netFail.
        showNetDialog();
        // type is 0 for bt_shipin and 1 for bt_yinpin; mediaurl is read from the intent at send
        // time rather than stored.
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                .addParams("mediaurl", getIntent().getStringExtra("mediaurl"))
                .addParams("starttime", starttime)
                .addParams("endtime", endtime)
                .addParams("type", view.getId() == R.id.bt_shipin ? 0 : 1).createParams(), NetType.POST, RequestAddress.URL_TASKYSPJIEQUADD, TaskYspjqDataBean.class);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_TASKYSPJIEQUADD.equals(url)) {
            hideNetDialog();
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "任务添加成功");
                // On a nonzero status nothing is posted and the screen stays open with the dialog
                // already hidden, so the user can retry.
                EventBus.getDefault().post(new YspjiequActionEvent(((TaskYspjqDataBean) bean).getData(), 0));
                finish();
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        hideNetDialog();
    }
}
