/*
 * Adds one TaskYspjqBean payload field, data, to BaseBean; it stays null until setData is called.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TaskYspjqBean;
import com.gy.mbaselibrary.net.BaseBean;

public class TaskYspjqDataBean extends BaseBean {
    private TaskYspjqBean data;

    public TaskYspjqBean getData() {
        return data;
    }

    public void setData(TaskYspjqBean data) {
        this.data = data;
    }
}
