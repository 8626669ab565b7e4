/*
 * Shows the settings screen and loads an agreement text on demand. Each of the two taps calls
 * getXieyi with its leixing, which sends a GET carrying the app id. netSuccess then fills tv_xieyi
 * with the returned title, a blank line and the content.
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
import com.ralrevel.dspbyg.net.bean.XieyiInfoBean;

import java.util.Map;

/**
 * Settings: the user agreement (leixing 1) and the privacy policy (leixing 2), shown on tap.
 */
public class SetActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @Override
    protected int setContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("设置");
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi() {
        getXieyi(1);
    }

    @OnClick(R.id.tv_yinsizhengce)
    void yinsizhengce() {
        getXieyi(2);
    }

    private void getXieyi(int leixing) {
        // The two requests differ only in leixing and share one URL, so netSuccess cannot tell
        // them apart and whichever reply arrives last sets the text.
        startNet(new BaseParams().addParams("appid", ProjectApp.getInstance().getAppid())
                .addParams("leixing", leixing).createParams(), NetType.GET, RequestAddress.URL_GETXIEYI, XieyiInfoBean.class);
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_GETXIEYI.equals(url)) {
            XieyiInfoBean xieyiInfoBean = (XieyiInfoBean) bean;
            // A statue of 0 marks success; any other status or a missing data object leaves the
            // text already shown in place.
            if (xieyiInfoBean.getStatue() == 0 && xieyiInfoBean.getData() != null) {
                tv_xieyi.setText(StringUtil.getUIStr(xieyiInfoBean.getData().getTitle()) + "\n\n" + StringUtil.getUIStr(xieyiInfoBean.getData().getContent()));
            }
        }
    }
}
