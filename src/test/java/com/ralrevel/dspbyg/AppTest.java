package com.ralrevel.dspbyg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.gy.mbaselibrary.net.NetUtil;
import com.ralrevel.dspbyg.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Starts the replacement server from the seed on a free port of 127.0.0.1 and points the app at
 * it through the dspbyg.server setting.
 */
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/seed.json"));
        System.setProperty(NetUtil.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // runs what a last tap left queued, such as ButterKnife's re-enabling of taps
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty(NetUtil.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Logs the seed's user in, as a finished login would.
     */
    protected void login(String userid) {
        Gson gson = new Gson();
        ProjectApp.getInstance().setUser(gson.fromJson(gson.toJson(server.store().user(userid)), UserBean.class));
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from other threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not reached in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Loads more while the server can't be reached, then again with it.
     */
    protected void loadMoreAfterAFailure(SmartRefreshLayout srl) {
        System.setProperty(NetUtil.SERVER_PROPERTY, "http://127.0.0.1:1");
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.setProperty(NetUtil.SERVER_PROPERTY, server.baseUrl());
        assertTrue(srl.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Taps a view and lets the tap's work on the main looper run.
     */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
