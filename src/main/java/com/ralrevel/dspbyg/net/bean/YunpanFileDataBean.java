/*
 * Adds one YunpanFileBean payload field, data, to BaseBean; it stays null until setData is called.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.gy.mbaselibrary.net.BaseBean;

public class YunpanFileDataBean extends BaseBean {
    private YunpanFileBean data;

    public YunpanFileBean getData() {
        return data;
    }

    public void setData(YunpanFileBean data) {
        this.data = data;
    }
}
