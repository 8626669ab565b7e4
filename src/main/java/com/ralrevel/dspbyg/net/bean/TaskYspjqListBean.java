/*
 * Adds a data field holding a list of TaskYspjqBean to BaseBean; the getter returns the stored
 * list itself, null until set.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TaskYspjqBean;
import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class TaskYspjqListBean extends BaseBean {
    private List<TaskYspjqBean> data;

    public List<TaskYspjqBean> getData() {
        return data;
    }

    public void setData(List<TaskYspjqBean> data) {
        this.data = data;
    }
}
