/*
 * Holds the answer to creating an order: BaseBean's common fields plus a DataBean with the six
 * string values that a WeChat Pay request is built from.
 */
package com.ralrevel.dspbyg.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * A created order with what WeChat Pay needs to pay it.
 */
public class OrderCreateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field, the timestamp included, is a String and has only a getter, so each value is
     * read as it came in the response.
     */
    public static class DataBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
