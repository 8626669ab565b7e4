/*
 * Robolectric tests that drive the app's screens against the `server` inherited from AppTest. They
 * cover the price and payment screen, the page shown at index 5 of the main ViewPager, the update
 * download and install hand-off, logout, feedback, the QQ-group screen and the agreement texts.
 * `open`, `next` and `text` wrap activity setup, the application's queue of started intents and
 * reading a TextView. `pay` chains a submit click, a wait for a started intent and opening
 * WXPayEntryActivity with that intent. Tests change `server.store()` and the NetUtil server
 * property between screen openings to alter what the next load receives.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gy.mbaselibrary.net.NetUtil;
import com.gy.mbaselibrary.utils.PermissionUtil;
import com.ralrevel.dspbyg.activity.*;
import com.ralrevel.dspbyg.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WdTest extends AppTest {
    /**
     * setup() runs the activity through create, start and resume. Its views exist and its start-up
     * requests are under way before the caller begins waiting; a null intent opens the screen
     * without extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Pops the next intent started through the application, so each call consumes one. It returns
     * null when nothing is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pay(ZhifuActivity zhifu) {
        click(zhifu.findViewById(R.id.bt_submit));
        // The launch only happens after the submit's work completes, so the test polls. `peek`
        // leaves the intent queued so `next()` on the following line can take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, next());
    }

    @Test
    public void zhifuChoosesAPriceAndOrdersItUnpaidAnswerKeepsThePage() {
        login("u1");
        ZhifuActivity zhifu = open(ZhifuActivity.class, null);
        // Both the price and the balance must be loaded before asserting; the first price shown
        // belongs to the preselected first row.
        waitFor(() -> text(zhifu, R.id.tv_price).length() > 0 && text(zhifu, R.id.tv_xianzai).endsWith("500"));
        assertEquals("￥6.0", text(zhifu, R.id.tv_price));
        RecyclerView rv = zhifu.findViewById(R.id.rv_jiage);
        // The second row is identified by its label before the click, so the change to ￥19.9 is
        // tied to that item.
        assertEquals("220搬运币\n超值充值", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_shopnumber)).getText().toString());
        click(rv.getChildAt(1));
        assertEquals("￥19.9", text(zhifu, R.id.tv_price));
        // Selection is exclusive: choosing row 1 clears row 0.
        assertTrue(rv.getChildAt(1).isSelected() && !rv.getChildAt(0).isSelected());

        pay(zhifu);
        // The stored order carries the chosen row's price id, showing that the selection reached
        // the request.
        assertEquals("p2", server.store().list("orders").get(0).get("priceid").getAsString());
        // With the unpaid answer, the dialog is dismissed but the page stays open; compare the
        // paid test, where ZhifuActivity finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(zhifu.isFinishing());

        // Removing index 1 twice drops the two entries after the first; the wait below for a
        // single row confirms that one remains.
        server.store().list("prices").remove(1);
        server.store().list("prices").remove(1);
        ZhifuActivity one = open(ZhifuActivity.class, null);
        waitFor(() -> ((RecyclerView) one.findViewById(R.id.rv_jiage)).getAdapter().getItemCount() == 1);
        click(one.findViewById(R.id.bt_submit));
        assertEquals("价格未获取到", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(one, R.id.tv_price));

        // Points NetUtil at a local port that nothing listens on, so the price request fails and
        // the screen toasts and closes itself.
        System.setProperty(NetUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
        ZhifuActivity none = open(ZhifuActivity.class, null);
        waitFor(none::isFinishing);
        assertTrue(ShadowToast.showedToast("价格获取失败"));
    }

    /**
     * Opens the main screen on page 5 and waits for both the coin balance and the visible update
     * hint that the update test taps through.
     */
    private MainActivity wd() {
        login("u1");
        MainActivity main = open(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(5);
        waitFor(() -> text(main, R.id.tv_bi).endsWith("500") && main.findViewById(R.id.v_banbentishi).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void paidAnswerClosesZhifuAndReloadsTheCoins() {
        MainActivity main = wd();
        click(main.findViewById(R.id.rl_huiyuanchongzhi));
        ZhifuActivity zhifu = open(ZhifuActivity.class, next());
        waitFor(() -> text(zhifu, R.id.tv_price).length() > 0);
        // Raises u1's coins before paying, so the value shown after closing must come from a fresh
        // request rather than the old 500.
        server.store().user("u1").shopnumber = 560;
        // Makes WeChat answer "paid"; the finally block restores the unpaid answer so later tests
        // are unaffected even if `pay` throws.
        WXAPIFactory.answerPaidForTest(true);
        try {
            pay(zhifu);
        } finally {
            WXAPIFactory.answerPaidForTest(false);
        }
        assertTrue(zhifu.isFinishing());
        waitFor(() -> text(main, R.id.tv_bi).equals("我的搬运币:560"));
    }

    @Test
    public void wdShowsCoinsAndSpaceUpdatesTheAppAndLogsOut() throws Exception {
        MainActivity main = wd();
        assertEquals("云盘空间:0B/1.0G", text(main, R.id.tv_yunpankongjian));
        // Storage permissions are granted up front so the download starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.storagePermissions());
        click(main.findViewById(R.id.rl_banben));
        Intent download = next();
        DownloadActivity downloadActivity = open(DownloadActivity.class, download);
        waitFor(downloadActivity::isFinishing);
        // Because the app cannot yet install packages, main first asks for the unknown-sources
        // settings screen for a result.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        // Allowing installs and returning RESULT_OK lets main go on to start the install intent
        // with the APK MIME type.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        Intent install = next();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file lives under files/download and is named after the downloadid extra.
        File apk = new File(main.getFilesDir(), "download/" + download.getStringExtra("downloadid") + ".apk");
        assertEquals("stand-in apk of version 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));

        // A second open screen checks that logout finishes every activity, not just main, before
        // LoginActivity starts.
        KefuActivity other = open(KefuActivity.class, null);
        click(main.findViewById(R.id.tv_tuichudenglu));
        assertFalse(ProjectApp.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing() && other.isFinishing());
    }

    @Test
    public void downloadFailureIsToldAndCloses() {
        // The extra key is spelled as the screen reads it; a path the server has no file for makes
        // the download fail.
        DownloadActivity download = open(DownloadActivity.class, new Intent().putExtra("downladurl", server.baseUrl() + "/cos/none"));
        waitFor(download::isFinishing);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsNot() {
        login("u1");
        CallbackActivity callback = open(CallbackActivity.class, null);
        // Submitting with empty text only toasts; the later size of 1 shows that this attempt
        // stored nothing.
        click(callback.findViewById(R.id.bt_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) callback.findViewById(R.id.et_neirong)).setText("希望支持更多格式");
        click(callback.findViewById(R.id.bt_submit));
        waitFor(callback::isFinishing);
        assertEquals(1, server.store().list("callbacks").size());
        assertEquals("希望支持更多格式", server.store().list("callbacks").get(0).get("content").getAsString());
    }

    @Test
    public void kefuShowsTheQQGroup() {
        KefuActivity kefu = open(KefuActivity.class, null);
        waitFor(() -> text(kefu, R.id.tv_qqqun).equals("QQ群：123456789"));
    }

    @Test
    public void setShowsTheAgreementAndThePrivacyPolicyOnTap() {
        // Each tap replaces tv_xieyi's text, which is why the second wait can use startsWith on
        // the privacy text.
        SetActivity set = open(SetActivity.class, null);
        click(set.findViewById(R.id.tv_yonghuxieyi));
        waitFor(() -> text(set, R.id.tv_xieyi).startsWith("用户协议\n\n欢迎"));
        click(set.findViewById(R.id.tv_yinsizhengce));
        waitFor(() -> text(set, R.id.tv_xieyi).startsWith("隐私政策"));
    }
}
