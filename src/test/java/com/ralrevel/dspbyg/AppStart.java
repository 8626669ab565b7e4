/*
 * Starts the app's launcher activity under Robolectric and checks that it shows text: the activity
 * answering MAIN with LAUNCHER in the app's own package is resolved from the manifest and built
 * through setup(), and then its window's view tree is walked for visible texts or hints, which are
 * printed and must not be empty.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gy.mbaselibrary.net.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The start: the host creates the launcher activity that the manifest names and prints its visible
 * texts. Against a running replacement server with -Ddspbyg.server=http://127.0.0.1:8800, else
 * against one of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void launcherShowsItsScreen() throws Exception {
        StubServer own = null;
        // An already set property names an outside server that is used and left alone; own stays
        // null, so the finally block does nothing.
        if (System.getProperty(NetUtil.SERVER_PROPERTY) == null) {
            own = StubServer.start(0, Paths.get("stubs/seed.json"));
            System.setProperty(NetUtil.SERVER_PROPERTY, own.baseUrl());
        }
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first match is taken; with no launcher activity get(0) throws
            // IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() runs create, start, postCreate and resume and makes the window visible
            // before the tree is read.
            Activity activity = Robolectric.buildActivity(start).setup().get();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(start.getSimpleName() + ": " + String.join(" | ", texts));
            assertFalse(texts.isEmpty());
        } finally {
            if (own != null) {
                System.clearProperty(NetUtil.SERVER_PROPERTY);
                own.stop();
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so an empty input still counts by its prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
