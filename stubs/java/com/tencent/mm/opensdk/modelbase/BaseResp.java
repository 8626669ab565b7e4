/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt here): no payment
 * is made; the answer, unpaid unless a test asks otherwise, goes to the app's
 * .wxapi.WXPayEntryActivity as WeChat's would.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /**
     * 0 paid, -1 failed, -2 cancelled.
     */
    public int errCode;

    public abstract int getType();
}
