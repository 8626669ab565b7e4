/*
 * Login screen: getting a code POSTs phone and appid to URL_SENDSMS, and logging in POSTs phone,
 * code and appid to URL_SMSLOGIN, parsed as LoginBean. Both answers arrive in netSuccess and are
 * told apart by their URL. A successful login stores the user in ProjectApp, which persists it,
 * and moves to MainActivity. On the next start intScreen sees isLogin and goes straight there.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.widget.EditText;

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
import com.ralrevel.dspbyg.net.bean.LoginBean;

import java.util.Map;

/**
 * The start: SMS-code login (get a code for the phone, log in with it) → MainActivity. A user who
 * is still logged in goes to MainActivity directly.
 */
public class LoginActivity extends ProjectBaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void intScreen() {
        // isLogin reads the user that ProjectApp restored from preferences in its onCreate.
        if (ProjectApp.getInstance().isLogin()) {
            goToAndFinish(MainActivity.class);
        }
    }

    @OnClick(R.id.bt_getcode)
    void getcode() {
        String phone = et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号");
            return;
        }
        // No waiting dialog for the code request, so only the login branches hide one.
        startNet(new BaseParams().addParams("phone", phone).addParams("appid", ProjectApp.getInstance().getAppid())
                .createParams(), NetType.POST, RequestAddress.URL_SENDSMS, BaseBean.class);
    }

    @OnClick(R.id.bt_login)
    void login() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Input made only of spaces is rejected too, since isEmpty trims.
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(code)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号和验证码");
            return;
        }
        showNetDialog("正在登录");
        startNet(new BaseParams().addParams("phone", phone).addParams("code", code)
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .createParams(), NetType.POST, RequestAddress.URL_SMSLOGIN, LoginBean.class);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_SENDSMS.equals(url)) {
            if (bean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "验证码已发送");
            }
        } else if (RequestAddress.URL_SMSLOGIN.equals(url)) {
            // Hidden before statue is checked, so a rejected code also clears the dialog.
            hideNetDialog();
            LoginBean loginBean = (LoginBean) bean;
            if (loginBean.getStatue() == 0 && loginBean.getData() != null) {
                // setUser saves the user to preferences before leaving, so the next start skips
                // this screen.
                ProjectApp.getInstance().setUser(loginBean.getData());
                goToAndFinish(MainActivity.class);
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                           Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // Only the login request opened a dialog, so only its failure hides one.
        if (RequestAddress.URL_SMSLOGIN.equals(url)) {
            hideNetDialog();
        }
    }
}
