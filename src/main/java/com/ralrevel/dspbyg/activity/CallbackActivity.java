/*
 * Feedback screen: it checks the text, shows the waiting dialog and posts userid, appid and
 * content to URL_CALLBACK, parsed as a plain BaseBean. The answer returns through the netSuccess
 * and netFail overrides, which recognise this request by its URL. Both hide the dialog, and the
 * screen closes only when statue is 0.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.net.RequestAddress;

import java.util.Map;

/**
 * Feedback: the text is sent with addCallback2, then the screen closes.
 */
public class CallbackActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.et_neirong)
    EditText et_neirong;

    @Override
    protected int setContentView() {
        return R.layout.activity_callback;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("意见反馈");
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.bt_submit)
    void tijiao() {
        // Trimmed before checking and sending, so surrounding spaces are not submitted.
        String neirong = et_neirong.getText().toString().trim();
        if (StringUtil.isEmpty(neirong)) {
            ToastUtil.showToast(getCurrentContext(), "请输入反馈内容");
            return;
        }
        showNetDialog("正在提交");
        // Needs a logged-in user; getLoginUser returns null after setUser(null).
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .addParams("content", neirong).createParams(), NetType.POST, RequestAddress.URL_CALLBACK, BaseBean.class);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        // The base class's handling runs before this screen's own.
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // Comparing with the constant works because the callback carries the URL as written, not
        // its toServer form.
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            hideNetDialog();
            // A nonzero statue leaves the screen open with the text kept for another try.
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "提交成功");
                finish();
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            // Hidden on failure too; the typed text stays for a retry.
            hideNetDialog();
        }
    }
}
