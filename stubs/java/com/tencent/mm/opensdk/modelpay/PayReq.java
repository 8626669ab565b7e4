/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt): no payment is made;
 * the answer, unpaid unless a test asks otherwise, goes to the app's .wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
