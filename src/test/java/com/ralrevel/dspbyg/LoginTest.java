/*
 * Tests login by phone and SMS code against the stub server: the test requests a code, reads it
 * back from the server's store and logs in, which finishes LoginActivity, starts MainActivity and
 * keeps the user logged in; empty fields or a wrong code leave the screen open with a toast.
 */
package com.ralrevel.dspbyg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ralrevel.dspbyg.activity.LoginActivity;
import com.ralrevel.dspbyg.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    private static final String PHONE = "13900000009";

    @Test
    public void smsCodeLoginLandsOnMainAndIsKept() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        click(activity.findViewById(R.id.bt_getcode));
        // The request completes asynchronously, so the test waits until the store holds the code.
        waitFor(() -> server.store().smsCode(PHONE) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().smsCode(PHONE));
        click(activity.findViewById(R.id.bt_login));
        waitFor(activity::isFinishing);

        assertTrue(ProjectApp.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a logged-in start skips the login screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the login kept in ProjectApp, a new LoginActivity finishes itself during setup.
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongCodeOrEmptyFieldsStayOnLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.findViewById(R.id.bt_login));
        // Empty fields are caught before any request, so the toast is there without waiting.
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_code)).setText("000000");
        click(activity.findViewById(R.id.bt_login));
        // No code was requested for this number here, so the server rejects 000000; its answer
        // arrives later, hence waitFor.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!ProjectApp.getInstance().isLogin());
    }
}
