/*
 * Stand-in for the WeChat open SDK's payment (a billing service, not rebuilt here): no payment
 * is made; the answer, unpaid unless a test asks otherwise, goes to the app's
 * .wxapi.WXPayEntryActivity as WeChat's would.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
