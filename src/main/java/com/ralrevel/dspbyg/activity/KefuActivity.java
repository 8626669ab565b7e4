/*
 * Customer-service screen: on open it sends a GET to URL_GETQQQUNINFO with the appid. When the
 * answer has statue 0 and data, it shows the group's name and QQ group number.
 */
package com.ralrevel.dspbyg.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetQquninfoBean;

import java.util.Map;

/**
 * Customer service: the QQ group (getQQqun).
 */
public class KefuActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_qqqun)
    TextView tv_qqqun;

    @Override
    protected int setContentView() {
        return R.layout.activity_kefu;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("联系客服");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // No waiting dialog is shown for this request, so nothing needs hiding when the answer
        // arrives.
        startNet(new BaseParams().addParams("appid", ProjectApp.getInstance().getAppid()).createParams(),
                NetType.GET, RequestAddress.URL_GETQQQUNINFO, GetQquninfoBean.class);
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_GETQQQUNINFO.equals(url)) {
            // The cast holds because this URL was requested with GetQquninfoBean.class, the class
            // NetUtil parsed the answer into.
            GetQquninfoBean getQquninfoBean = (GetQquninfoBean) bean;
            if (getQquninfoBean.getStatue() == 0 && getQquninfoBean.getData() != null) {
                // getUIStr shows "" for a null name or number instead of "null".
                tv_name.setText(StringUtil.getUIStr(getQquninfoBean.getData().getName()));
                tv_qqqun.setText("QQ群：" + StringUtil.getUIStr(getQquninfoBean.getData().getQqqun()));
            }
        }
    }
}
