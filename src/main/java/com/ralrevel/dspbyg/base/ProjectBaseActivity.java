/*
 * Screens extend this class and fill hooks that onCreate calls in a fixed order, while the class
 * owns the shared pieces. These are network calls whose replies are dropped once the screen is
 * destroyed, a waiting dialog created on first use, navigation helpers, and storage permission
 * requests whose answer comes back with the caller's data. Requests from startNet return through
 * netSuccess or netFail. An override that calls super first keeps the refusal toast. Paging fields
 * and actionid are kept here for subclasses.
 */
package com.ralrevel.dspbyg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.gy.mbaselibrary.dialog.NetDialog;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetCallback;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.PermissionUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.ralrevel.dspbyg.ProjectApp;
import com.ralrevel.dspbyg.net.RequestAddress;
import com.ralrevel.dspbyg.net.bean.GetTaskPriceBean;

import java.util.Map;

/**
 * The template of every screen: intScreen, the layout of setContentView, the bound views,
 * initTitle, initView, initData and initListener, in that order; EventBus for screens that
 * subscribe; startNet answered in netSuccess / netFail (a refusal's message is shown); the waiting
 * dialog, navigation and the storage permissions.
 */
public abstract class ProjectBaseActivity extends FragmentActivity {
    /**
     * Paging state for subclasses: pages start at 1 with 20 rows each.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;
    /**
     * Set by getActionPrice, so the price reply can be tied to the action asked about.
     */
    protected String actionid;
    protected BaseBean.ShopBean shop;
    private NetDialog netDialog;
    /**
     * Held across the system permission dialog so onRequestPermissionsResult can hand it back; a
     * second request before the first is answered overwrites it.
     */
    private Object permissionData;

    protected abstract int setContentView();

    protected void intScreen() {
    }

    protected void initTitle() {
    }

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intScreen runs before the layout is set, which is where window features must be
        // requested.
        intScreen();
        setContentView(setContentView());
        // Binding needs the inflated layout, so it follows setContentView and comes before every
        // hook that touches views.
        ViewBinder.bind(this, getWindow().getDecorView());
        // Registration happens after binding, so any handler EventBus delivers finds the views
        // already set.
        EventBusHelper.register(this);
        initTitle();
        initView();
        initData(savedInstanceState);
        initListener();
    }

    /**
     * The bound views stay set: subclasses use them after super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, which avoids a leaked-window error.
        hideNetDialog();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    public Context getCurrentContext() {
        return this;
    }

    protected void startNet(Map<String, Object> params, NetType type, String url, Class<? extends BaseBean> beanClass) {
        startNet(params, type, url, beanClass, null);
    }

    protected void startNet(Map<String, Object> params, NetType type, String url, Class<? extends BaseBean> beanClass, Object tag) {
        NetUtil.request(params, type, url, beanClass, tag, new NetCallback() {
            @Override
            public void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                                   Map<String, String> headers, Map<String, String> tags) {
                // Replies that arrive after the screen is destroyed are dropped, so subclasses
                // never update a dead screen.
                if (!isDestroyed()) {
                    ProjectBaseActivity.this.netSuccess(url, body, bean, message, tag, params, headers, tags);
                }
            }

            @Override
            public void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                                Map<String, String> headers, Map<String, String> tags) {
                if (!isDestroyed()) {
                    ProjectBaseActivity.this.netFail(url, message, e, tag, params, headers, tags);
                }
            }
        });
    }

    protected void netSuccess(String url, String body, BaseBean bean, String message, Object tag, Map<String, Object> params,
                              Map<String, String> headers, Map<String, String> tags) {
        // statue 0 is success. Any other value shows the server's message when there is one, and
        // subclasses still check statue themselves.
        if (bean.getStatue() != 0 && message != null) {
            ToastUtil.showToast(this, message);
        }
    }

    protected void netFail(String url, String message, Exception e, Object tag, Map<String, Object> params,
                           Map<String, String> headers, Map<String, String> tags) {
        // Transport failures always toast their message.
        ToastUtil.showToast(this, message);
    }

    /**
     * The price of a unit of the action: a GetTaskPriceBean under RequestAddress.URL_ACTIONPRICE,
     * with the user's coins in shop.
     */
    protected void getActionPrice(String actionid) {
        // Stored before the request, so the reply, matched by URL_ACTIONPRICE, can be tied to this
        // action.
        this.actionid = actionid;
        // The user id is read from ProjectApp at call time, so a user must be logged in.
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .addParams("actionid", actionid).createParams(), NetType.GET, RequestAddress.URL_ACTIONPRICE, GetTaskPriceBean.class);
    }

    /**
     * The user's coins, in shop under RequestAddress.URL_GETSHOP.
     */
    protected void getUserShop() {
        startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getLoginUser().getUserid())
                .createParams(), NetType.GET, RequestAddress.URL_GETSHOP, BaseBean.class);
    }

    protected void showNetDialog() {
        showNetDialog("加载中...");
    }

    protected void showNetDialog(String message) {
        showNetDialog(message, false);
    }

    protected void showNetDialog(String message, boolean cancelable) {
        // A finishing screen shows no dialog, because its window can no longer host one.
        if (!isFinishing()) {
            // One dialog is created on first use and reused for every later message.
            if (netDialog == null) {
                netDialog = new NetDialog(this);
            }
            netDialog.show(message, cancelable);
        }
    }

    protected void hideNetDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (netDialog != null && netDialog.isShowing()) {
            netDialog.dismiss();
        }
    }

    /**
     * Static and package-wide, so ProjectBaseFragment builds its intents the same way; a null
     * bundle adds no extras.
     */
    static Intent intent(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        return bundle == null ? intent : intent.putExtras(bundle);
    }

    protected void goTo(Class<?> clazz) {
        goTo(clazz, null);
    }

    protected void goTo(Class<?> clazz, Bundle bundle) {
        startActivity(intent(this, clazz, bundle));
    }

    protected void goTo(Class<?> clazz, int requestCode, Bundle bundle) {
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent(this, clazz, bundle), requestCode);
    }

    protected void goToAndFinish(Class<?> clazz) {
        // finish follows startActivity, so this screen leaves the back stack once the next one
        // starts.
        goTo(clazz);
        finish();
    }

    /**
     * Asks for the storage permissions (message tells why); permissionSuccess or permissionFail
     * follows with requestCode and data.
     */
    protected void requestPermission(int requestCode, String message, Object data) {
        // Stored first, because onRequestPermissionsResult gets only the code and must find the
        // data here.
        permissionData = data;
        if (PermissionUtil.granted(this)) {
            // When the permissions are already held, permissionSuccess runs at once inside this
            // call.
            permissionSuccess(requestCode, data);
        } else {
            ToastUtil.showToast(this, message);
            ActivityCompat.requestPermissions(this, PermissionUtil.storagePermissions(), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outcome depends on grantResults only; requestCode is passed on so a screen with
        // several requests can tell them apart.
        if (PermissionUtil.allGranted(grantResults)) {
            permissionSuccess(requestCode, permissionData);
        } else {
            permissionFail(requestCode, permissionData);
        }
    }

    protected void permissionSuccess(int requestCode, Object data) {
    }

    protected void permissionFail(int requestCode, Object data) {
    }

    /**
     * Dark status bar text and icons when dark is true.
     */
    protected void changeStatusBarTextImgColor(boolean dark) {
        View decor = getWindow().getDecorView();
        // Only the light-status-bar bit is cleared and set again, so other system UI flags are
        // kept; the system honours the bit from Android 6.0 (API 23).
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
