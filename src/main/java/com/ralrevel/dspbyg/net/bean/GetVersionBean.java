package com.ralrevel.dspbyg.net.bean;

import com.gy.mbaselibrary.net.BaseBean;

/**
 * The newest version of the app: vcode above the installed one means an update.
 */
public class GetVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int vcode;
        private String downloadurl;

        public int getVcode() {
            return vcode;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
