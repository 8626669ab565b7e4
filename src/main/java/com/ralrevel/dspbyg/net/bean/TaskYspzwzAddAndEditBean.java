/*
 * Adds one TbTaskYspzwz payload field, data, to BaseBean; it stays null until setData is called.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TbTaskYspzwz;
import com.gy.mbaselibrary.net.BaseBean;

public class TaskYspzwzAddAndEditBean extends BaseBean {
    private TbTaskYspzwz data;

    public TbTaskYspzwz getData() {
        return data;
    }

    public void setData(TbTaskYspzwz data) {
        this.data = data;
    }
}
