/*
 * Adds one TaskSpzypBean payload field, data, to BaseBean; it stays null until setData is called.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TaskSpzypBean;
import com.gy.mbaselibrary.net.BaseBean;

public class TaskSpzypDataBean extends BaseBean {
    private TaskSpzypBean data;

    public TaskSpzypBean getData() {
        return data;
    }

    public void setData(TaskSpzypBean data) {
        this.data = data;
    }
}
