/*
 * Sells cloud storage upgrades. initData fetches the price list, and netSuccess turns each price
 * into a tappable row in ll_data. A tap posts an upgrade request for that price, and its success
 * shows a toast. Both replies come back through the single netSuccess override, told apart by url,
 * after the base class has shown any refusal message.
 */
package com.ralrevel.dspbyg.activity.yunpan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.YunpanPriceBean;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetYunpanBiBean;
import com.ralrevel.dspbyg.util.YunpanUtil;

import java.util.Map;

public class YunpanShengjiActivity extends ProjectBaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        // A non-zero statue is a refusal that super.netSuccess has already toasted, so neither
        // branch runs for it.
        if (bean.getStatue() != 0) {
            return;
        }
        if (RequestAddress.URL_YUNPANSHENGJIBI.equals(url)) {
            for (YunpanPriceBean price : ((GetYunpanBiBean) bean).getData()) {
                // Rows are built in code with R.style.row as their default style, and each
                // price-list reply appends its rows to ll_data.
                TextView row = new TextView(this, null, 0, R.style.row);
                // The space is formatted by YunpanUtil.getFileSizeStr and shown next to its coin
                // cost.
                row.setText("云盘空间+" + YunpanUtil.getFileSizeStr(price.getKongjian()) + "  消耗搬运币:" + price.getShopnumber());
                // The lambda captures this row's price, so each row posts its own priceid with the
                // logged-in user's userid and token. The reply is parsed as a plain BaseBean.
                row.setOnClickListener(v -> startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                        .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                        .addParams("priceid", price.getPriceid())
                        .createParams(), NetType.POST, RequestAddress.URL_YUNPANUPGRADE, BaseBean.class));
                ll_data.addView(row);
            }
        } else if (RequestAddress.URL_YUNPANUPGRADE.equals(url)) {
            // The upgrade reply carries no data to show, only this confirmation.
            ToastUtil.showToast(this, "升级成功");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_yunpan_shengji;
    }

    @Override
    protected void initTitle() {
        tv_middle.setText("云盘升级");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startNet(new BaseParams().createParams(), NetType.GET, RequestAddress.URL_YUNPANSHENGJIBI, GetYunpanBiBean.class);
    }

}
