/*
 * Adds one TbTaskYspzwz payload field, data, to BaseBean, the same shape as
 * TaskYspzwzAddAndEditBean.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TbTaskYspzwz;
import com.gy.mbaselibrary.net.BaseBean;

public class TaskYspzwzInfoBean extends BaseBean {
    private TbTaskYspzwz data;

    public TbTaskYspzwz getData() {
        return data;
    }

    public void setData(TbTaskYspzwz data) {
        this.data = data;
    }
}
