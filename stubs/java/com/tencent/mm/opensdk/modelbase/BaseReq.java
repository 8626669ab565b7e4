/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt here): no payment
 * is made; the answer, unpaid unless a test asks otherwise, goes to the app's
 * .wxapi.WXPayEntryActivity as WeChat's would.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
