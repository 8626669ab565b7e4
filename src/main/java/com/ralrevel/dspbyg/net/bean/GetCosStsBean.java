/*
 * Adds one CosStsBean payload field, data, to BaseBean, with a plain getter and setter.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.CosStsBean;
import com.gy.mbaselibrary.net.BaseBean;

public class GetCosStsBean extends BaseBean {
    private CosStsBean data;

    public CosStsBean getData() {
        return data;
    }

    public void setData(CosStsBean data) {
        this.data = data;
    }
}
