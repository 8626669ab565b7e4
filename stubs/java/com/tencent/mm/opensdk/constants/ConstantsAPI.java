/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt here): no payment
 * is made; the answer, unpaid unless a test asks otherwise, goes to the app's
 * .wxapi.WXPayEntryActivity as WeChat's would.
 */
package com.tencent.mm.opensdk.constants;

public class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
