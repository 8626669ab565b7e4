/*
 * Tests the video and audio player screens, uploading and saving a video, and buying more cloud
 * space, with u1 logged in. ShadowMediaPlayer simulates playback: each url gets a duration
 * registered before its screen opens, and the create listener keeps the player the screen builds
 * so that its state and position can be read.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.*;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrevel.dspbyg.activity.common.*;
import com.ralrevel.dspbyg.activity.yunpan.YunpanShengjiActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BofangYunpanTest extends AppTest {
    private MediaPlayer player;

    @Before
    public void setUp() {
        login("u1");
        // Each MediaPlayer built during a test replaces the one kept before.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    private static Intent media(String playurl, int duration) {
        // MediaInfo(duration, 0) gives the source its length in ms and no preparation delay, so
        // the shadow can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playurl), new ShadowMediaPlayer.MediaInfo(duration, 0));
        return new Intent().putExtra("playurl", playurl);
    }

    private static ShipinBofangActivity video(String playurl) {
        // A 1 ms length serves screens whose playback is not checked.
        return Robolectric.buildActivity(ShipinBofangActivity.class, media(playurl, 1)).setup().get();
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoPlaysFromStarttimeAndStopsAtEndtime() {
        // The extras are seconds as floats; the player works in ms, from 10000 to 12500.
        Intent intent = media("/sdcard/v.mp4", 60000).putExtra("starttime", 10f).putExtra("endtime", 12.5f);
        var screen = Robolectric.buildActivity(ShipinBofangActivity.class, intent).setup().get();
        waitFor(() -> player.isPlaying());
        assertEquals(10000, player.getCurrentPosition());
        // Five simulated seconds pass the end, yet the position rests at 12500 because the last
        // tick is timed to land there and pauses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(12500, player.getCurrentPosition());
        // 播放 after the range has ended plays it again
        click(screen.findViewById(R.id.bt_play));
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(12500, player.getCurrentPosition());
    }

    @Test
    public void uploadIsRefusedPastTheTotalSaveDownloads() throws Exception {
        var user = server.store().user("u1");
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        Files.write(local.toPath(), new byte[3000]);
        click(video(local.getPath()).findViewById(R.id.bt_shangchuanyunpan));
        waitForToast("已上传到云盘");
        var file = server.store().list("yunpanFiles").get(0);
        // The upload adds the file's 3000 bytes to the user's used space.
        assertEquals(3000, user.zhanyongkongjian);

        // the stored video counts by its stored size
        user.zongkongjian = 5000;
        String url = file.get("mediaurl").getAsString();
        ShipinBofangActivity remote = video(url);
        // 3000 used plus 3000 more makes 6000, above the 5000 total, so the second upload is
        // refused and the used space stays at 3000.
        click(remote.findViewById(R.id.bt_shangchuanyunpan));
        waitForToast("云盘空间不足");
        assertEquals(3000, user.zhanyongkongjian);
        click(remote.findViewById(R.id.bt_baocunshipin));
        waitForToast("视频已保存");
        // Saving puts the video in the public Movies folder under the url's file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(url).getName());
        assertEquals(3000, saved.length());
        // a video already in Movies stays whole
        ShadowToast.reset();
        click(video(saved.getPath()).findViewById(R.id.bt_baocunshipin));
        waitForToast("视频已保存");
        assertEquals(3000, saved.length());
    }

    @Test
    public void audioPlaysUnderItsNameUntilTheScreenCloses() {
        Intent intent = media(server.baseUrl() + "/cos/a.aac", 5000).putExtra("audioname", "录音");
        var screen = Robolectric.buildActivity(YinpinBofangActivity.class, intent).setup();
        waitFor(() -> player.isPlaying());
        assertEquals("录音", ((TextView) screen.get().findViewById(R.id.tv_name)).getText().toString());
        screen.pause().stop().destroy();
        // Destroying the screen releases the player, which the shadow reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void upgradeChargesCoinsAndIsRefusedWhenCoinsAreShort() {
        var user = server.store().user("u1");
        ViewGroup rows = Robolectric.buildActivity(YunpanShengjiActivity.class).setup().get().findViewById(R.id.ll_data);
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1));
        waitForToast("升级成功");
        assertEquals(400, user.shopnumber);
        // Row 1 took u1's 500 coins down to 400 and set the total to 11L << 30, which is 11 GiB or
        // 11811160064 bytes.
        assertEquals(11L << 30, user.zongkongjian);
        // 99 coins is below the row's price of 100, so the upgrade fails and nothing is charged.
        user.shopnumber = 99;
        click(rows.getChildAt(1));
        waitForToast("您的搬运币不足");
        assertEquals(99, user.shopnumber);
    }
}
