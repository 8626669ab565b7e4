package com.ralrevel.dspbyg.net.bean;

import com.gy.mbaselibrary.net.BaseBean;
import com.ralrevel.dspbyg.bean.TaskBean;
import java.util.List;

/**
 * A page of tasks; the list's total is BaseBean's total.
 */
public class TaskYspzwzListBean extends BaseBean {
    private List<TaskBean> data;

    public List<TaskBean> getData() {
        return data;
    }
}
