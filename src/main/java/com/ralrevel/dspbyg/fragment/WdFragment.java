/*
 * Profile screen for the logged-in user: it shows avatar, nickname, app version, coin balance and
 * cloud storage usage, and links to other screens. lazyLoadData starts a version check and a
 * combined coin/storage request, and netSuccess updates the views by matching the request URL. The
 * update flow runs in order: banben asks for storage permission (code 11100), permissionSuccess
 * opens DownloadActivity with a fresh downloadId, and the matching DownSuccessEvent records
 * apkpath and starts installation. onActivityResult retries the install with that apkpath once
 * unknown sources are allowed. A successful PayEvent reloads the coin balance.
 */
package com.ralrevel.dspbyg.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.R;
import com.ralrevel.dspbyg.activity.CallbackActivity;
import com.ralrevel.dspbyg.activity.DownloadActivity;
import com.ralrevel.dspbyg.activity.KefuActivity;
import com.ralrevel.dspbyg.activity.LoginActivity;
import com.ralrevel.dspbyg.activity.SetActivity;
import com.ralrevel.dspbyg.activity.YspjqLiebiaoActivity;
import com.ralrevel.dspbyg.activity.ZhifuActivity;
import com.ralrevel.dspbyg.activity.yunpan.YunpanGuanliActivity;
import com.ralrevel.dspbyg.activity.yunpan.YunpanShengjiActivity;
import com.ralrevel.dspbyg.base.ProjectBaseFragment;
import com.ralrevel.dspbyg.event.DownSuccessEvent;
import com.ralrevel.dspbyg.event.PayEvent;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetVersionBean;
import com.ralrevel.dspbyg.util.YunpanUtil;
import com.gy.mbaselibrary.dialog.QuerenDialog;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.AppUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WdFragment extends ProjectBaseFragment implements OnItemClickListener,  View.OnClickListener {


    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bi)
    TextView tv_bi;
    @BindView(R.id.tv_yunpankongjian)
    TextView tv_yunpankongjian;
    @BindView(R.id.v_banbentishi)
    View v_banbentishi;
    @BindView(R.id.tv_banben)
    TextView tv_banben;

    private RequestOptions headOptions;

    /**
     * Set only when the server reports a higher version code than the installed one; banben and
     * permissionSuccess rely on it being non-null.
     */
    private GetVersionBean.DataBean version;

    /**
     * Path of the downloaded APK, written by downloadSuccess and read by onActivityResult to retry
     * installation.
     */
    private String apkpath;

    /**
     * Random id of the download this screen started, so download events from other sources are
     * ignored.
     */
    private String downloadId;


    private QuerenDialog tuichuquerenDialog;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        // On Lollipop and later the content is drawn under a translucent status bar with dark
        // icons, and v_bar is sized to the status bar height so it fills the space the bar covers.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            v_bar.getLayoutParams().height=ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    public void setData(Bundle savedInstanceState) {

        // Avatar is cropped to a circle, cached on disk in every form, and falls back to the
        // default image while loading and on error.
        headOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang);
        Glide.with(getCurrentContext()).load(ProjectApp.getInstance().getLoginUser().getHeadimage()).apply(headOptions).into(iv_head);
        tv_name.setText(StringUtil.getUIStr(ProjectApp.getInstance().getLoginUser().getNickname()));

        // The version label is prefixed with "V".
        tv_banben.setText("V"+StringUtil.getUIStr(ProjectApp.getInstance().getVersionName()));

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_wd;
    }

    @Override
    public void lazyLoadData() {
        // Both requests run independently; their results come back through netSuccess, told apart
        // by URL.
        startNet(new BaseParams().createParams(), NetType.GET, RequestAddress.URL_GETVERSION, GetVersionBean.class);

        // Coin and storage data are fetched together for the current user id and app id.
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("appid", ProjectApp.getInstance().getAppid())
                .createParams(),NetType.GET, RequestAddress.URL_GETSHOPANDYUNPAN, BaseBean.class);
    }

    @Override
    public void setListeners() {

    }

    @Override
    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag
            , Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        // The base handling runs first; the branches below only update views.
        super.netSuccess(url, body, bean, message, tag, params, headers, tags);

        // URL_GETSHOP is requested only from payChange, after a payment.
        if (RequestAddress.URL_GETSHOP.equals(url)) {//获取搬运币

            // Status 0 is the only case that updates the text; any other status leaves the old
            // value shown.
            if (bean.getStatue() == 0) {
                tv_bi.setText("我的搬运币:" + StringUtil.getUIStr(bean.getShop().getShopnumber()));
            }

        }else if (RequestAddress.URL_GETVERSION.equals(url)) {//获取版本号

            GetVersionBean getVersionBean = (GetVersionBean) bean;

            if (getVersionBean.getStatue() == 0 && getVersionBean.getData()!= null) {

                // For example, a server code of 12 against an installed 11 shows the update hint
                // and keeps the version; an equal or lower code leaves the hint hidden and version
                // unchanged.
                if (getVersionBean.getData().getVcode() > ProjectApp.getInstance().getVersionCode()) {
                    v_banbentishi.setVisibility(View.VISIBLE);
                    version = getVersionBean.getData();
                }
            }

        }else if (RequestAddress.URL_GETUSERYUNPAN.equals(url)) {//获取云盘

            if (bean.getStatue() == 0) {

                // Shown as used over total, each formatted by YunpanUtil.getFileSizeStr.
                tv_yunpankongjian.setText("云盘空间:"+ YunpanUtil.getFileSizeStr(bean.getYunpan().getZhanyongkongjian())+"/"+YunpanUtil.getFileSizeStr(bean.getYunpan().getZongkongjian()));
            }

        }else if (RequestAddress.URL_GETSHOPANDYUNPAN.equals(url)) {//获取云盘和搬运币

            // The combined response carries both the shop and yunpan objects, so both labels
            // update from one request.
            if (bean.getStatue() == 0) {
                tv_bi.setText("我的搬运币:" + StringUtil.getUIStr(bean.getShop().getShopnumber()));
                tv_yunpankongjian.setText("云盘空间:"+ YunpanUtil.getFileSizeStr(bean.getYunpan().getZhanyongkongjian())+"/"+YunpanUtil.getFileSizeStr(bean.getYunpan().getZongkongjian()));
            }

        }

    }

    @Override
    protected void netFail(String url, String message, Exception e, Object tag
            , Map<String, Object> params, Map<String, String> headers, Map<String, String> tags) {
        // Failures get only the base handling; no branch changes the views.
        super.netFail(url, message, e, tag, params, headers, tags);

        if (RequestAddress.URL_GETSHOP.equals(url)) {//获取搬运币

        }else if (RequestAddress.URL_GETVERSION.equals(url)) {//获取版本号

        }else if (RequestAddress.URL_GETUSERYUNPAN.equals(url)) {//获取云盘

        }else if (RequestAddress.URL_GETSHOPANDYUNPAN.equals(url)) {//获取云盘和搬运币

        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        // 11100 is the request code passed by banben, so this runs after the user grants storage
        // access for an update.
        if (11100 == requestCode) {//储存权限
            Bundle bundle = new Bundle();
            bundle.putString("downladurl", version.getDownloadurl());
            // Download type 2 with file type apk.
            bundle.putInt("type", 2);
            bundle.putString("filetype", "apk");
            // A new id for each download means an event from an earlier download no longer matches
            // in downloadSuccess.
            downloadId = UUID.randomUUID().toString();
            bundle.putString("downloadid", downloadId);

            goTo(DownloadActivity.class, bundle);
        }
    }

    @Override
    protected void permissionFail(int requestCode, Object data) {
        super.permissionFail(requestCode, data);
        if (11100 == requestCode) {//储存权限
            ToastUtil.showToast(getCurrentContext(), "权限获取失败");
        }
    }

    /**
     * Butter Knife wires these handlers to their layout views; each opens its screen with goTo.
     */
    @OnClick({R.id.ll_wodeyunpan})
    void wodeyunpan(){

        goTo(YunpanGuanliActivity.class);
    }

    @OnClick({R.id.tv_shengji})
    void yunpanshengji(){

        goTo(YunpanShengjiActivity.class);
    }
    @OnClick({R.id.v_yijianfankui})
    void yijianfankui(){

        goTo(CallbackActivity.class);
    }

    @OnClick({R.id.v_chongzhi})
    void chongzhi(){

        goTo(ZhifuActivity.class);
    }

    @OnClick({R.id.v_banben})
    void banben(){

       // version is non-null only after a newer version was found, so a tap does nothing until the
       // version check succeeds.
       if(version!=null&& version.getVcode() > ProjectApp.getInstance().getVersionCode()){
           // Permission results arrive in permissionSuccess or permissionFail with the same code.
           requestPermission(11100
                   , "更新版本需要获取文件管理及存储权限", "");
       }
    }


    @OnClick({R.id.tv_tuichudenglu})
    void tuichudenglu(){

        // The stored user is cleared first; LoginActivity is then opened and this activity
        // finished, and finally every other activity except LoginActivity is closed.
        ProjectApp.getInstance().setUser(null);
        goToAndFinish(LoginActivity.class);
        ProjectApp.getInstance().destoryOther(LoginActivity.class);
    }

    @OnClick({R.id.v_yspjq})
    void yspjq(){

        goTo(YspjqLiebiaoActivity.class);
    }

    @OnClick({R.id.v_shezhi,})
    void shezhi(){

        goTo(SetActivity.class);
    }
    @OnClick({R.id.v_kefuliaotian})
    void kefu(){
        goTo(KefuActivity.class);
    }

    /**
     * 安装包下载成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadSuccess(DownSuccessEvent event) {

        // downloadId stays null until this screen starts a download, so earlier events never
        // match.
        if (event.getDownloadId().equals(downloadId)) {

            // Kept so onActivityResult can start the install again after the unknown-sources
            // setting is granted.
            apkpath=event.getFilepath();

            AppUtil.installApk(getActivity(), event.getFilepath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the unknown-sources settings request tied to
        // AppUtil.REQUEST_INSTALL_PERMISSION.
        if (requestCode == AppUtil.REQUEST_INSTALL_PERMISSION) {//允许安装未知来源请求

            if (resultCode == Activity.RESULT_OK) {//安装应用

                // Below Android O nothing more happens after a positive result, because the
                // setting is only checked and acted on from O onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getActivity().getPackageManager().canRequestPackageInstalls()) {

                        ToastUtil.showToast(getCurrentContext(), "未打开'安装未知来源'开关,无法安装,请打开后重试");
                    } else {

                        // The authority is the package name plus ".provider", so it must match a
                        // FileProvider declared with that authority; apkpath must already be set
                        // by downloadSuccess.
                        Uri fileUri = FileProvider.getUriForFile(getCurrentContext() , ProjectApp.getInstance().getPackageName() + ".provider", new File(apkpath));

                        Intent mintent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK plus a read grant lets the system installer open the content
                        // URI, and the type marks the file as an APK.
                        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mintent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        startActivity(mintent);
                    }
                }

            } else {
                // A cancelled or refused settings screen only shows a message, and installation is
                // not attempted.
                ToastUtil.showToast(getCurrentContext(), "未打开'安装未知来源'开关,无法安装,请打开后重试");
            }
        }
    }


    /**
     * @param event 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payChange(PayEvent event) {


        // Any payment outcome closes the loading dialog.
        hideNetDialog();

        // Only a completed payment reloads the coin balance, which comes back through the
        // URL_GETSHOP branch of netSuccess.
        if (event.isPay()) {
            startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                    .createParams(), NetType.GET, RequestAddress.URL_GETSHOP, BaseBean.class);
        }

    }



    @Override
    public void itemClickListener(View v, Class cls, int position, Object data) {

    }



    @Override
    public void onClick(View view) {


    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
