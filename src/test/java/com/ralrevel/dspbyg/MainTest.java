/*
 * Tests MainActivity for u1: the tab strip holds six pages ending in 我的, and three entry buttons
 * start their screens, with bt_jisuzwz and bt_zwz differing in the sfjisuzwz extra.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrevel.dspbyg.activity.MainActivity;
import com.ralrevel.dspbyg.activity.SpzwzJisuTijiaoActivity;
import com.ralrevel.dspbyg.activity.spzyp.SpzypActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {
    @Test
    public void entriesOpenTheirScreensAndPagesHoldTheTaskTypesAndMine() {
        login("u1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_main);
        assertEquals(6, tabs.getTabCount());
        assertEquals("我的", tabs.getTitleView(5).getText().toString());

        click(activity.findViewById(R.id.bt_jisuzwz));
        // getNextStartedActivity takes the intent off the queue, so each later check sees only the
        // start from its own click.
        Intent fast = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpzwzJisuTijiaoActivity.class.getName(), fast.getComponent().getClassName());
        assertTrue(fast.getBooleanExtra("sfjisuzwz", false));
        click(activity.findViewById(R.id.bt_zwz));
        // A default of true makes the check fail when the extra is missing, so bt_zwz must pass
        // false explicitly.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("sfjisuzwz", true));
        click(activity.findViewById(R.id.bt_zyp));
        assertEquals(SpzypActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
