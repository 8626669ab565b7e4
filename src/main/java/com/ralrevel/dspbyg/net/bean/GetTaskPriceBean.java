/*
 * Adds one TaskPriceBean payload field, data, to BaseBean; it stays null until setData is called.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TaskPriceBean;
import com.gy.mbaselibrary.net.BaseBean;

public class GetTaskPriceBean extends BaseBean {
    private TaskPriceBean data;

    public TaskPriceBean getData() {
        return data;
    }

    public void setData(TaskPriceBean data) {
        this.data = data;
    }
}
