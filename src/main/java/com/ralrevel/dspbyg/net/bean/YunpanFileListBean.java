/*
 * Adds a data field holding a list of YunpanFileBean to BaseBean; the getter returns the stored
 * list itself, null until set.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.YunpanFileBean;
import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class YunpanFileListBean extends BaseBean {
    private List<YunpanFileBean> data;

    public List<YunpanFileBean> getData() {
        return data;
    }

    public void setData(List<YunpanFileBean> data) {
        this.data = data;
    }
}
