/*
 * Adds one QQinfoBean payload field, data, to BaseBean, with a plain getter and setter.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.QQinfoBean;
import com.gy.mbaselibrary.net.BaseBean;

public class GetQquninfoBean extends BaseBean {
    private QQinfoBean data;

    public QQinfoBean getData() {
        return data;
    }

    public void setData(QQinfoBean data) {
        this.data = data;
    }
}
