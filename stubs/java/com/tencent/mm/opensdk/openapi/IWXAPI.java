/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt): no payment is made;
 * the answer, unpaid unless a test asks otherwise, goes to the app's .wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    /**
     * The extra of WXPayEntryActivity's intent that holds the answer: 0 paid, -2 cancelled.
     */
    String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
