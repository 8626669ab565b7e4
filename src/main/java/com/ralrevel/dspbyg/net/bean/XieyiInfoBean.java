/*
 * Adds one XieyiBean payload field, data, to BaseBean, with a plain getter and setter.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.XieyiBean;
import com.gy.mbaselibrary.net.BaseBean;

public class XieyiInfoBean extends BaseBean {
    private XieyiBean data;

    public XieyiBean getData() {
        return data;
    }

    public void setData(XieyiBean data) {
        this.data = data;
    }
}
