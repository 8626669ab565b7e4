/*
 * Lets a logged-in user pick a price option and pay for it through the WeChat open SDK. initData
 * shows the user's name and avatar, requests the price list and the shop balance, and registers
 * the SDK api. netSuccess fills the three-column price grid, preselects the first option and shows
 * its amount. Submit posts an order for the chosen price id, and the order reply is turned into a
 * PayReq and sent to WeChat. A PayEvent on the bus then closes the dialog and, after a successful
 * payment, the screen.
 */
package com.ralrevel.dspbyg.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.adapter.JiageAdapter;
import com.ralrevel.dspbyg.base.ProjectBaseActivity;
import com.ralrevel.dspbyg.bean.PriceShopBean;
import com.ralrevel.dspbyg.event.PayEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetPriceBean;
import com.ralrevel.dspbyg.net.bean.OrderCreateBean;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhifuActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_huiyuanneirong)
    TextView tv_huiyuanneirong;
    @BindView(R.id.rv_jiage)
    RecyclerView rv_jiage;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_xianzai)
    TextView tv_xianzai;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private List<PriceShopBean> prices=new ArrayList<>();
    private JiageAdapter jiageAdapter;
    private RequestOptions headOptions;
    private IWXAPI api;
    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置渲染屏，将状态栏文字颜色改为黑色的
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Dark status bar text on the translucent bar. v_bar is sized to match in initView.
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_zhifu;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Sized on every API level, although the translucent bar is only set on API 21 and up.
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        rv_jiage.setLayoutManager(new GridLayoutManager(getCurrentContext(),3));
        tv_huiyuanneirong.setText(StringUtil.getResourceString(R.string.huiyuanneirong));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Caches on disk and crops to a circle. It shows the default head image while loading and
        // on error.
        headOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                .error(R.mipmap.dheadimage).skipMemoryCache(false).placeholder(R.mipmap.dheadimage);
        // Without a login the screen closes through finish().
        if (ProjectApp.getInstance().isLogin()) {
            tv_nickname.setText(StringUtil.getUIStr(ProjectApp.getInstance().getLoginUser().getNickname()));
            Glide.with(getCurrentContext()).load(ProjectApp.getInstance().getLoginUser().getHeadimage())
                    .placeholder(R.mipmap.dheadimage).error(R.mipmap.dheadimage)
                    .apply(headOptions).into(iv_head);
        } else {
            finish();
        }
        // Sends type 1 and devicetype 0, and the reply fills prices in netSuccess. Neither this
        // request nor the shop request carries a tag, so their replies are told apart by URL.
        startNet(new BaseParams().addParams("type", 1)
                .addParams("devicetype", 0)
                .createParams(), NetType.GET, RequestAddress.URL_GETPRICELIST, GetPriceBean.class);
        startNet(new BaseParams().addParams("userid",ProjectApp.getInstance().getLoginUser().getUserid()).createParams(), NetType.GET, RequestAddress.URL_GETSHOP, BaseBean.class);
        // The same app id is used both to create the api and to register it, and sendReq later
        // goes through this api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        jiageAdapter=new JiageAdapter(getCurrentContext(),prices,this,this);
        rv_jiage.setAdapter(jiageAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
    }
    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    @OnClick(R.id.iv_pay)
    void jihuoma(){
    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);
        if (RequestAddress.URL_GETPRICELIST.equals(url)) {
            GetPriceBean getPriceBean=(GetPriceBean)bean;
            // A non-zero statue or null data keeps the previous prices.
            if (getPriceBean.getStatue() == 0&&getPriceBean.getData()!=null) {
                prices.clear();
                prices.addAll(getPriceBean.getData());
                jiageAdapter.notifyDataSetChanged();
                // With more than one option, the first is marked chosen and its price shown. The
                // amount is divided by 100f before display, so 1990 becomes 19.9.
                if (prices.size()>1){
                    jiageAdapter.setChoseposition(0);
                    jiageAdapter.notifyDataSetChanged();
                    tv_price.setText("￥"+StringUtil.getUIStr(prices.get(0).getPrice()/100f));
                }
            }
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) {
            //订单获取成功
            OrderCreateBean orderCreateBean=(OrderCreateBean)bean;
            if (orderCreateBean.getStatue() == 0) {
                // The dialog stays up while the SDK is called, until payChange hides it.
                showNetDialog("正在调用微信支付", true);
                // Every PayReq field is copied from the order reply except packageValue, which is
                // the fixed "Sign=WXPay".
                PayReq request = new PayReq();
                request.appId = orderCreateBean.getData().getAppId();
                request.partnerId = orderCreateBean.getData().getPartnerId();
                request.prepayId = orderCreateBean.getData().getPrepayId();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = orderCreateBean.getData().getNonceStr();
                request.timeStamp = orderCreateBean.getData().getTimeStamp();
                request.sign = orderCreateBean.getData().getSign();
                api.sendReq(request);
            } else {
                // A failed order closes the dialog without showing a message.
                hideNetDialog();
            }
        }else if(RequestAddress.URL_GETSHOP.equals(url)){
            if (bean.getStatue()==0){
                // The balance is read from the shop object on the base bean itself.
                tv_xianzai.setText("我的搬运币:"+StringUtil.getUIStr(bean.getShop().getShopnumber()));
            }
        }
    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        super.netFail(url, message, e, tag, params, headers, tags);
        // A failed price request shows a toast and closes the screen. A failed balance request is
        // ignored.
        if (RequestAddress.URL_GETPRICELIST.equals(url)) {
            ToastUtil.showToast(getCurrentContext(), "价格获取失败");
            finish();
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) {
            hideNetDialog();
        }else if(RequestAddress.URL_GETSHOP.equals(url)){

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payChange(PayEvent payEvent) {
        // Hides the payment dialog for any result. Only a successful payment (isPay) closes the
        // screen, so after any other result the user can submit again.
        hideNetDialog();
        if (payEvent.isPay()) {
            finish();
        }
    }

    @OnClick(R.id.tv_kefu)
    void kefu(){
        goTo(KefuActivity.class);
    }
    @OnClick(R.id.ll_id)
    void fuzhiid(){
        // Copies the user id to the clipboard as plain text, and only when logged in.
        if (ProjectApp.getInstance().isLogin()){
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("simple text", ProjectApp.getInstance().getLoginUser().getUserid()));
            ToastUtil.showToast(getCurrentContext(),"复制成功");
        }
    }
    @OnClick(R.id.bt_submit)
    void confirm(){
        // Needs at least two price options; with one or none it shows a toast instead. The
        // adapter's chosen position selects the priceid that is sent.
        if (prices.size() >= 2) {
            showNetDialog("正在创建订单");
            startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                    .addParams("token", ProjectApp.getInstance().getLoginUser().getToken())
                    .addParams("type", 1)
                    .addParams("priceid", prices.get(jiageAdapter.getChoseposition()).getPriceid()).createParams(), NetType.POST, RequestAddress.URL_CREATEORDER, OrderCreateBean.class);
        } else {
            ToastUtil.showToast(getCurrentContext(), "价格未获取到");
        }
    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object ex) {
        // Marks the tapped option as chosen, redraws the grid and shows its price with the same
        // divide-by-100 as netSuccess. confirm() later reads this position back from the adapter.
        jiageAdapter.setChoseposition(position);
        jiageAdapter.notifyDataSetChanged();
        tv_price.setText("￥"+StringUtil.getUIStr(prices.get(position).getPrice()/100f));
    }
}
