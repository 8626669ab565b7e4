/*
 * Adds a TbTaskYspzwz data field to BaseBean; the field is declared after its accessors, which
 * Java allows.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TbTaskYspzwz;
import com.gy.mbaselibrary.net.BaseBean;

public class TaskDeleteBean extends BaseBean {

    public TbTaskYspzwz getData() {
        return data;
    }

    public void setData(TbTaskYspzwz data) {
        this.data = data;
    }

    private TbTaskYspzwz data;
}
