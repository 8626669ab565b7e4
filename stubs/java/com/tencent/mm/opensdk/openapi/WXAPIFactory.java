/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt): no payment is made;
 * the answer, unpaid unless a test asks otherwise, goes to the app's .wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static boolean answerPaid;

    /**
     * For tests only: makes the stand-in answer the next payments as paid (true) or unpaid.
     */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                String name = app.getPackageName();
                app.startActivity(new Intent().setComponent(new ComponentName(name, name + ".wxapi.WXPayEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_ERR_CODE, answerPaid ? 0 : -2));
                return true;
            }
        };
    }
}
