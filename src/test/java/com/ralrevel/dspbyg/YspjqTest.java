/*
 * Tests the clip task list and the screens around it against AppTest's server. `openList` logs in
 * as u1, opens the list and waits for its three tasks, so each test starts from a fresh `list` and
 * `rv`. `row` forces a fixed-size layout before looking a row up, because positions are only found
 * once laid out. `xiangqing` follows a finished row through its detail screen to the player intent
 * and returns that intent for further checks.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrevel.dspbyg.activity.SpjqActivity;
import com.ralrevel.dspbyg.activity.SpjqXiangqingActivity;
import com.ralrevel.dspbyg.activity.YpjqXiangqingActivity;
import com.ralrevel.dspbyg.activity.YspjqLiebiaoActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YspjqTest extends AppTest {
    private YspjqLiebiaoActivity list;
    private RecyclerView rv;

    @Before
    public void openList() {
        login("u1");
        list = Robolectric.buildActivity(YspjqLiebiaoActivity.class).setup().get();
        rv = list.findViewById(R.id.rv_data);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    private TextView row(int position, int id) {
        // Measuring with EXACTLY 2000×2000 and laying out makes the layout manager bind rows.
        // `findViewByPosition` returns null for unbound positions, so this gives the rows room to
        // bind; every call lays out again, picking up adapter changes.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 2000, 2000);
        return rv.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void listRefreshesARunningClip() {
        click(row(0, R.id.tv_action));
        // Polling goes through `row`, so each check re-lays out and sees the rebound label.
        waitFor(() -> "查看".equals(row(0, R.id.tv_action).getText().toString()));
        JsonObject task = server.store().list("taskYspjq").get(0);
        // Refreshing makes the server mark the task's statue as 1 and copy its mediaurl into
        // resulturl.
        assertEquals(1, task.get("statue").getAsInt());
        assertEquals(task.get("mediaurl"), task.get("resulturl"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // Adds 20 u1 tasks to the 3 already stored, 23 in all. The first load shows 20, so the
        // remaining 3 can only arrive by loading more.
        for (int i = 0; i < 20; i++) {
            server.store().list("taskYspjq").add(JsonParser.parseString("{taskid:p" + i + ",userid:u1,type:0,statue:1}").getAsJsonObject());
        }
        YspjqLiebiaoActivity activity = Robolectric.buildActivity(YspjqLiebiaoActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_data);
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // The AppTest helper drives a load-more that fails and is then retried on srl_data.
        // Reaching 23 rows shows that the retry fetched the last 3.
        loadMoreAfterAFailure(activity.findViewById(R.id.srl_data));
        waitFor(() -> rows.getAdapter().getItemCount() == 23);
    }

    @Test
    public void submittedClipTopsTheList() {
        // Start and end are float extras; tv_time prints them with one decimal, so 9f shows as
        // 9.0.
        Intent intent = new Intent().putExtra("mediaurl", "http://v/a.mp4").putExtra("starttime", 3.5f).putExtra("endtime", 9f);
        SpjqActivity spjq = Robolectric.buildActivity(SpjqActivity.class, intent).setup().get();
        assertEquals("3.5秒 - 9.0秒", ((TextView) spjq.findViewById(R.id.tv_time)).getText().toString());
        // bt_yinpin submits an audio clip, which the server stores with type 1.
        click(spjq.findViewById(R.id.bt_yinpin));
        waitFor(spjq::isFinishing);
        assertEquals("任务添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject task = server.store().list("taskYspjq").get(0);
        assertEquals("http://v/a.mp4 1 9.0", task.get("mediaurl").getAsString() + " " + task.get("type") + " " + task.get("endtime"));
        // The list opened in @Before now shows the new task on top, so it refreshes after a
        // submission.
        assertEquals("音频片段", row(0, R.id.tv_name).getText().toString());
    }

    @Test
    public void finishedClipsPlayInThePlayerOfTheirType() {
        // Row 2 is a finished video clip and row 1 an audio clip; the audio detail screen must be
        // a subclass of SpjqXiangqingActivity to pass the parameter type.
        xiangqing(2, SpjqXiangqingActivity.class, ShipinBofangActivity.class, "sample.mp4");
        assertEquals("音频片段", xiangqing(1, YpjqXiangqingActivity.class, YinpinBofangActivity.class, "sample.aac").getStringExtra("audioname"));
    }

    private Intent xiangqing(int position, Class<? extends SpjqXiangqingActivity> detail, Class<?> player, String result) {
        click(row(position, R.id.tv_action));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        SpjqXiangqingActivity activity = Robolectric.buildActivity(detail, intent).setup().get();
        View bofang = activity.findViewById(R.id.bt_bofang);
        // The play button appears only once the detail screen has loaded the task.
        waitFor(() -> bofang.getVisibility() == View.VISIBLE);
        click(bofang);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(player.getName(), play.getComponent().getClassName());
        // The player gets the server's file URL for the clip's result.
        assertEquals(server.baseUrl() + "/cos/files/" + result, play.getStringExtra("playurl"));
        return play;
    }
}
