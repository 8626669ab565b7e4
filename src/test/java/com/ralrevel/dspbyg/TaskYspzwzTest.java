/*
 * Drives the task list in MainActivity and the detail, search and export screens against the stub
 * server's seed tasks for u1. Helpers find a fragment by class, reach a RecyclerView row after
 * idling the main looper, count adapter items, read the clipboard and build TaskActionEvents from
 * JSON; open() waits until a detail screen has loaded, and assertStarted checks the next started
 * screen, its url and its time range. The h2000dp qualifier gives a tall screen so that more list
 * rows are laid out and get view holders.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrevel.dspbyg.activity.MainActivity;
import com.ralrevel.dspbyg.activity.SpjqActivity;
import com.ralrevel.dspbyg.activity.SpzwzJisuXiangqingActivity;
import com.ralrevel.dspbyg.activity.SpzwzXiangqingActivity;
import com.ralrevel.dspbyg.activity.YpzwzXiangqingActivity;
import com.ralrevel.dspbyg.activity.ZwzSousuoActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.bean.TaskBean;
import com.ralrevel.dspbyg.bean.TbTaskYspzwz;
import com.ralrevel.dspbyg.event.TaskActionEvent;
import com.ralrevel.dspbyg.fragment.TaskFragment;
import com.ralrevel.dspbyg.fragment.VideoChangjingFragment;
import com.ralrevel.dspbyg.fragment.VideoNeirongFragment;
import com.ralrevel.dspbyg.fragment.VideoRenwuFragment;
import com.ralrevel.dspbyg.fragment.VideoZimuFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The task lists and the task detail screen with its tabs, on the seed's tasks of u1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskYspzwzTest extends AppTest {

    static Fragment fragment(FragmentActivity activity, Class<?> clazz) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment with no arguments or with type 0 matches, so where one class serves
            // several task types the type-0 instance is picked; null when none matches.
            if (clazz.isInstance(fragment) && (fragment.getArguments() == null || fragment.getArguments().getInt("type") == 0)) {
                return fragment;
            }
        }
        return null;
    }

    static View row(Fragment fragment, int position, int id) {
        // Idling first lets pending adapter updates and layout run; a position that is not laid
        // out has no holder, and the next line then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_data);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row.
        return id == 0 ? item : item.findViewById(id);
    }

    static int count(Fragment fragment) {
        return ((RecyclerView) fragment.getView().findViewById(R.id.rv_data)).getAdapter().getItemCount();
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With nothing copied there is no primary clip, and this line throws NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static TaskActionEvent event(String json, int action) {
        // The JSON goes through TbTaskYspzwz and TaskBean.toTask as a server task would; Gson's
        // lenient parsing accepts the unquoted keys.
        return new TaskActionEvent(TaskBean.toTask(new Gson().fromJson(json, TbTaskYspzwz.class)), action);
    }

    @Test
    public void listPagesRefreshesAndFinishesRunningTask() {
        login("u1");
        // The seed already holds two tasks for u1, so the list has 22: a first page of 20 and 2
        // left for load-more.
        for (int i = 0; i < 20; i++) {
            server.store().list("taskYspzwz").add(JsonParser.parseString("{taskid:p" + i + ",userid:u1,type:0,statue:1,createtime:'2024-01-01'}").getAsJsonObject());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment list = fragment(activity, TaskFragment.class);
        waitFor(() -> count(list) == 20);
        SmartRefreshLayout srl = list.getView().findViewById(R.id.srl_data);
        // The first load-more fails against the closed port, and the retry must still fetch page
        // two, the last 2 rows.
        loadMoreAfterAFailure(srl);
        waitFor(() -> count(list) == 22);
        // After the last page load-more is no longer offered, so autoLoadMore refuses; the refresh
        // then goes back to the first 20.
        assertFalse(srl.autoLoadMore());
        assertTrue(srl.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> count(list) == 20);

        // the running task on top is finished by refreshTask, then opens its type's detail
        TextView action = (TextView) row(list, 0, R.id.tv_action);
        assertEquals("进行中", action.getText().toString());
        click(action);
        // The label changes only when the server's answer arrives, so the test waits for 查看.
        waitFor(() -> "查看".equals(((TextView) row(list, 0, R.id.tv_action)).getText().toString()));
        click(row(list, 0, R.id.tv_action));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpzwzJisuXiangqingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("zwz-5", intent.getStringExtra("taskid"));

        // events of another type leave the list alone
        EventBus.getDefault().post(event("{taskid:x,type:3}", 0));
        // Counts are read right after post, so the list handles the event within post; type 3 is
        // ignored and type 0 adds a row, 20 to 21.
        assertEquals(20, count(list));
        EventBus.getDefault().post(event("{taskid:x,type:0}", 0));
        assertEquals(21, count(list));
    }

    static <T extends Activity> T open(Class<T> clazz, String taskid) {
        T activity = Robolectric.buildActivity(clazz, new Intent().putExtra("taskid", taskid)).setup().get();
        // tv_shanchutixing turning visible is taken as the sign that the task has loaded and the
        // screen is filled.
        waitFor(() -> activity.findViewById(R.id.tv_shanchutixing).getVisibility() == View.VISIBLE);
        return activity;
    }

    void assertStarted(Activity activity, Class<?> clazz, float starttime, float endtime) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(clazz.getName(), intent.getComponent().getClassName());
        // SpjqActivity takes the url as mediaurl and the player as playurl; both get the seed's
        // sample file on the stub server.
        assertEquals(server.baseUrl() + "/cos/files/sample.mp4", intent.getStringExtra(clazz == SpjqActivity.class ? "mediaurl" : "playurl"));
        // An absent extra reads as the default -1, so -1 expects no range, as for the whole-video
        // play.
        assertEquals(starttime, intent.getFloatExtra("starttime", -1), 0);
        assertEquals(endtime, intent.getFloatExtra("endtime", -1), 0);
    }

    @Test
    public void tabsFromContentPlayAndClipTheirRanges() {
        login("u1");
        SpzwzXiangqingActivity activity = open(SpzwzXiangqingActivity.class, "zwz-1");
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_data);
        ViewPager pager = activity.findViewById(R.id.vp_data);
        assertEquals(4, tabs.getTabCount());
        assertEquals("场景", tabs.getTitleView(3).getText().toString());
        // Tapping the video itself plays it whole, without time extras.
        click(activity.findViewById(R.id.video_view));
        assertStarted(activity, ShipinBofangActivity.class, -1, -1);

        // Row 1 of VideoNeirongFragment plays its span, 2.5 to 5 seconds.
        click(row(fragment(activity, VideoNeirongFragment.class), 1, 0));
        assertStarted(activity, ShipinBofangActivity.class, 2.5f, 5);
        Fragment zimu = fragment(activity, VideoZimuFragment.class);
        click(row(zimu, 0, R.id.ib_xiazai));
        // Row 0 of VideoZimuFragment clips 1 to 4 seconds, and its ib_itemfuzhi copies the row's
        // text.
        assertStarted(activity, SpjqActivity.class, 1, 4);
        click(row(zimu, 0, R.id.ib_itemfuzhi));
        assertEquals("海边日记", clipboard());

        // persons: one category per group, then the unknown persons
        pager.setCurrentItem(2);
        // Idling after the page change lets the pager create and lay out that page's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment renwu = fragment(activity, VideoRenwuFragment.class);
        RecyclerView fenleis = renwu.getView().findViewById(R.id.rv_fenlei);
        // The seed yields one classified group plus the unknown persons, so two categories; before
        // any choice the list holds 2 rows.
        assertEquals(2, fenleis.getAdapter().getItemCount());
        assertEquals(2, count(renwu));
        click(fenleis.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("未知人物", ((TextView) fenleis.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // Choosing 未知人物 shows its single appearance, 4 to 5 seconds, used both to play and to
        // clip.
        assertEquals(1, count(renwu));
        click(row(renwu, 0, 0));
        assertStarted(activity, ShipinBofangActivity.class, 4, 5);
        click(row(renwu, 0, R.id.ib_xiazai));
        assertStarted(activity, SpjqActivity.class, 4, 5);

        // scenes: only the pairs with AppearIndex 3, in the tag's order
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment changjing = fragment(activity, VideoChangjingFragment.class);
        // Row 0 at 5 to 7 seconds comes before row 1 at 2 to 4, so the rows are not sorted by
        // time.
        assertEquals(2, count(changjing));
        click(row(changjing, 0, 0));
        assertStarted(activity, ShipinBofangActivity.class, 5, 7);
        click(row(changjing, 1, R.id.ib_xiazai));
        assertStarted(activity, SpjqActivity.class, 2, 4);
    }

    @Test
    public void deleteRemovesTheRowAndCloses() {
        login("u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment list = fragment(main, TaskFragment.class);
        // The seed holds two tasks for u1.
        waitFor(() -> count(list) == 2);
        SpzwzJisuXiangqingActivity activity = open(SpzwzJisuXiangqingActivity.class, "zwz-0");
        click(activity.findViewById(R.id.ib_shanchu));
        // Deleting needs confirming in a dialog before the request goes out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        waitFor(activity::isFinishing);
        assertEquals(1, count(list));
        // The row is gone from the open list and zwz-0 from the server's store.
        assertFalse(server.store().list("taskYspzwz").toString().contains("zwz-0"));
    }

    @Test
    public void copyAndExportTheText() throws Exception {
        login("u1");
        YpzwzXiangqingActivity activity = open(YpzwzXiangqingActivity.class, "zwz-4");
        click(activity.findViewById(R.id.ib_fuzhi));
        // Each line of the text ends in a newline, the last one included.
        assertEquals("大家好\n今天去海边\n", clipboard());

        // nothing is shared when the file can't be written
        File dir = new File(Environment.getExternalStorageDirectory(), "spbyg");
        // A plain file named spbyg takes the folder's place, so writing the export fails.
        assertTrue(dir.createNewFile());
        click(activity.findViewById(R.id.ib_daochu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_weixin));
        assertEquals("文件导出失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dir.delete());

        click(activity.findViewById(R.id.ib_daochu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_weixin));
        // Without WeChat the file is still written before the 微信未安装 toast, holding the same text
        // as the copy.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        File[] files = dir.listFiles();
        assertEquals("大家好\n今天去海边\n", new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));

        // WeChat takes the file as plain text
        ComponentName weixin = new ComponentName("com.tencent.mm", "Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(weixin);
        // A com.tencent.mm activity taking ACTION_SEND of text/plain makes WeChat resolvable, so
        // the share is started.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(weixin, filter);
        click(activity.findViewById(R.id.ib_daochu));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_weixin));
        assertEquals("text/plain", shadowOf(activity).getNextStartedActivity().getType());

        // a task without content has nothing to copy
        click(open(SpzwzJisuXiangqingActivity.class, "zwz-5").findViewById(R.id.ib_fuzhi));
        // zwz-5 has no content, so the copy reports failure.
        assertEquals("内容获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchShowsAndCopiesMatchingRows() {
        login("u1");
        SpzwzXiangqingActivity detail = open(SpzwzXiangqingActivity.class, "zwz-1");
        click(detail.findViewById(R.id.ib_sousuo));
        ZwzSousuoActivity activity = Robolectric.buildActivity(ZwzSousuoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        click(activity.findViewById(R.id.bt_sousuo));
        // An empty keyword is refused before any search.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_sousuo)).setText("海边");
        click(activity.findViewById(R.id.bt_sousuo));
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_itemfuzhi));
        assertEquals("海边日记", clipboard());
        // Search rows keep ib_itemfuzhi working but hide ib_xiazai.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_xiazai).getVisibility());
    }
}
