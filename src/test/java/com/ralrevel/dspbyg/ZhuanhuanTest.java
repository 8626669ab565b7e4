/*
 * Tests SpzwzJisuTijiaoActivity in fast and normal mode, SpzypActivity with local and cloud-drive
 * input, and SpzypJiluActivity. `start` sets u1's coins and logs in. When given a duration, it
 * makes a real two-second clip with the ffmpeg binary, registers the given duration for it and
 * grants storage permission. It then opens the screen and waits for price and balance. `pick`
 * completes the EasyPhotos video picker and feeds its result back. The class subscribes itself to
 * EventBus around a submission to capture the TaskActionEvent, and the coins left in
 * `server.store()` show what each submission cost.
 */
package com.ralrevel.dspbyg;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gy.mbaselibrary.utils.PermissionUtil;
import com.huantansheng.easyphotos.VideoPickerActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.ralrevel.dspbyg.activity.SpzwzJisuTijiaoActivity;
import com.ralrevel.dspbyg.activity.ZhifuActivity;
import com.ralrevel.dspbyg.activity.common.ShipinBofangActivity;
import com.ralrevel.dspbyg.activity.common.YinpinBofangActivity;
import com.ralrevel.dspbyg.activity.spzyp.SpzypActivity;
import com.ralrevel.dspbyg.activity.spzyp.SpzypJiluActivity;
import com.ralrevel.dspbyg.activity.yunpan.YunpanGuanliActivity;
import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.ralrevel.dspbyg.event.TaskActionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ZhuanhuanTest extends AppTest {
    /**
     * Holds the last event received; it is only set while the test is registered on EventBus.
     */
    private TaskActionEvent event;

    @Subscribe
    public void onTask(TaskActionEvent event) {
        this.event = event;
    }

    @Test
    public void fastModeUploadsTheAudioAndAddsTheTask() throws Exception {
        // 500 coins, a reported length of 2000 ms, fast mode.
        SpzwzJisuTijiaoActivity activity = start(SpzwzJisuTijiaoActivity.class, 500, 2000, true);
        click(activity.findViewById(R.id.bt_kaishizhuanhuan));
        // Starting before any video is picked only toasts.
        assertEquals("请选择正确的视频", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.bt_xuanzewenjian));
        pick(activity);
        // Fast mode prices this 2 s clip at 10 coins, and 500 − 10 gives the 490 checked at the
        // end.
        assertEquals("消耗搬运币:10", text(activity, R.id.tv_xiaohao));

        // Registered only around this submission, so `onTask` catches this task's event.
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.bt_kaishizhuanhuan).performClick(); // ffmpeg's end waits for the looper
        // The extracted audio's path is read by reflection after the click. Its duration is then
        // registered so the screen's lookup on that file returns 2000.
        String audio = ReflectionHelpers.getField(activity, "audiopath");
        ShadowMediaMetadataRetriever.addMetadata(audio, METADATA_KEY_DURATION, "2000");
        waitFor(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        // Fast mode reports action 0 and task type 0; compare normal mode's stored type 1.
        assertEquals(0, event.getAction());
        assertEquals(0, event.getTask().getType());
        // The bytes served at the task's media URL equal the local audio file, so the extracted
        // audio was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(new File(audio).toPath()), new URL(event.getTask().getMediaurl()).openStream().readAllBytes());
        assertEquals(490, server.store().user("u1").shopnumber);
    }

    @Test
    public void normalModeCostsPerStartedMinuteAndTheServerRefusesShortCoins() throws Exception {
        // 61000 ms in normal mode counts as two started minutes, 20 coins, more than the 15 held.
        SpzwzJisuTijiaoActivity activity = start(SpzwzJisuTijiaoActivity.class, 15, 61000, false);
        click(activity.findViewById(R.id.bt_xuanzewenjian));
        pick(activity);
        assertEquals("消耗搬运币:20", text(activity, R.id.tv_xiaohao));
        click(activity.findViewById(R.id.bt_kaishizhuanhuan));
        // This refusal comes from the server reply, so the test must wait for it; the screen stays
        // open and no coins are taken.
        waitFor(() -> "您的搬运币不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(15, server.store().user("u1").shopnumber);

        // After a top-up, the same screen resubmits: 100 − 20 leaves 80.
        server.store().user("u1").shopnumber = 100;
        click(activity.findViewById(R.id.bt_kaishizhuanhuan));
        waitFor(activity::isFinishing);
        JsonObject task = server.store().list("taskYspzwz").get(0);
        assertEquals(1, task.get("type").getAsInt());
        assertTrue(task.get("mediaurl").getAsString().endsWith(".mp4"));
        assertEquals(80, server.store().user("u1").shopnumber);
    }

    @Test
    public void spzypShortCoinsGoToPayAndALocalVideoBecomesAnAudioTask() throws Exception {
        // With 3 coins the shortage is caught on the screen itself: the toast is immediate and
        // ZhifuActivity is started.
        SpzypActivity poor = start(SpzypActivity.class, 3, 0, false);
        click(poor.findViewById(R.id.bt_kaishizhuanhuan));
        assertEquals("您的搬运币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(ZhifuActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());

        SpzypActivity activity = start(SpzypActivity.class, 500, 2000, false);
        click(activity.findViewById(R.id.bt_xuanzewenjian));
        // The chooser dialog's local-video entry opens the picker that `pick` completes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bendishipin));
        String video = pick(activity);
        // Tapping the preview passes the picked path to the player as playurl.
        click(activity.findViewById(R.id.video_view));
        assertEquals(video, shadowOf(activity).getNextStartedActivity().getStringExtra("playurl"));
        click(activity.findViewById(R.id.bt_kaishizhuanhuan));
        waitFor(() -> "任务提交成功,音频已保存到本地".equals(ShadowToast.getTextOfLatestToast()));
        // The task records where the audio was saved; the file is non-empty, handed to the media
        // scanner, and 5 coins are charged (500 → 495).
        String audio = server.store().list("taskSpzyp").get(0).get("filepath").getAsString();
        assertTrue(new File(audio).length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(audio));
        assertEquals(495, server.store().user("u1").shopnumber);
        click(activity.findViewById(R.id.ib_right));
        assertEquals(SpzypJiluActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spzypCloudFileIsChosenInTheDriveAndBecomesATask() throws Exception {
        // No duration, so no local video is created; the input comes from the drive.
        SpzypActivity activity = start(SpzypActivity.class, 500, 0, false);
        click(activity.findViewById(R.id.bt_xuanzewenjian));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yunpanwenjian));
        // The drive screen is started for a result and is opened with that intent, so it acts as a
        // chooser.
        IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        YunpanGuanliActivity yunpan = Robolectric.buildActivity(YunpanGuanliActivity.class, choose.intent).setup().get();
        RecyclerView files = yunpan.findViewById(R.id.rv_data);
        // The waited count of 2 is where the existing comment applies.
        waitFor(() -> files.getChildCount() == 2); // the videos only
        // Picking the second row finishes the drive screen and returns the file in the "file"
        // extra.
        click(files.getChildAt(1));
        assertTrue(yunpan.isFinishing());
        Intent result = shadowOf(yunpan).getResultIntent();
        assertEquals("课堂.mp4", ((YunpanFileBean) result.getSerializableExtra("file")).getName());

        // Returning the drive's result makes the chosen file the screen's input; its server URL
        // becomes the task's audiourl.
        shadowOf(activity).receiveResult(choose.intent, shadowOf(yunpan).getResultCode(), result);
        click(activity.findViewById(R.id.bt_kaishizhuanhuan));
        waitFor(() -> "任务提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.baseUrl() + "/cos/files/sample.mp4", server.store().list("taskSpzyp").get(0).get("audiourl").getAsString());
        assertEquals(495, server.store().user("u1").shopnumber);
    }

    @Test
    public void spzypRecordsListTheTasksAndPlayTheAudio() {
        login("u1");
        SpzypJiluActivity activity = Robolectric.buildActivity(SpzypJiluActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.rv_data);
        // Two stored tasks for u1; the second opens the audio player with its saved path and name.
        waitFor(() -> tasks.getChildCount() == 2);
        click(tasks.getChildAt(1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(YinpinBofangActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/spbyg/旅行.aac", play.getStringExtra("playurl"));
        assertEquals("旅行.aac", play.getStringExtra("audioname"));
    }

    /** u1 with coins, a video of durationMs (if > 0) in shared storage, the screen with its price loaded. */
    private <T extends Activity> T start(Class<T> screen, int coins, long durationMs, boolean fast) throws Exception {
        // Coins are set before login so the balance loaded by the screen matches `coins`.
        server.store().user("u1").shopnumber = coins;
        login("u1");
        if (durationMs > 0) {
            File video = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
            video.getParentFile().mkdirs();
            // Needs ffmpeg on the PATH: it writes 2 s of sine audio and colour video, cut to the
            // shorter stream, with AAC audio. Output goes to target/ffmpeg.log, and exit code 0 is
            // asserted.
            assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=d=2", "-f", "lavfi", "-i", "color=d=2",
                    "-shortest", "-c:a", "aac", video.getPath()).redirectErrorStream(true).redirectOutput(new File("target/ffmpeg.log")).start().waitFor());
            // The duration the app reads is `durationMs`, not the file's real 2 s; this is what
            // drives the price, e.g. 61000 gives 20.
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), METADATA_KEY_DURATION, String.valueOf(durationMs));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.storagePermissions());
        }
        // The sfjisuzwz extra carries the fast-mode flag.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("sfjisuzwz", fast)).setup().get();
        // Polls the private taskPrice field until the price request has answered, and the balance
        // text until it ends in ":" plus the coins.
        waitFor(() -> ReflectionHelpers.getField(activity, "taskPrice") != null && text(activity, R.id.tv_wodebi).endsWith(":" + coins));
        return activity;
    }

    /** Picks the video in the picker the screen opened; returns its path. */
    private static String pick(Activity activity) {
        IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class, open.intent).setup().get();
        // The picker's list is the first child of its content view; item 0 is the clip `start`
        // created.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        // Passes back the picker's own result code and intent, as the system would after
        // startActivityForResult.
        shadowOf(activity).receiveResult(open.intent, shadowOf(picker).getResultCode(), result);
        return ((Photo) result.getParcelableArrayListExtra(VideoPickerActivity.RESULT_KEY).get(0)).path;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
