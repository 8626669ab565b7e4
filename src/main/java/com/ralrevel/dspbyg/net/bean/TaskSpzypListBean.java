/*
 * Adds a data field holding a list of TaskSpzypBean to BaseBean; the getter returns the stored
 * list itself, null until set.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.TaskSpzypBean;
import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class TaskSpzypListBean extends BaseBean {
    private List<TaskSpzypBean> data;

    public List<TaskSpzypBean> getData() {
        return data;
    }

    public void setData(List<TaskSpzypBean> data) {
        this.data = data;
    }
}
