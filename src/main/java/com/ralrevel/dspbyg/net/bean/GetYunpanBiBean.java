/*
 * Adds a data field holding a list of YunpanPriceBean to BaseBean; the getter returns the stored
 * list itself, null until set.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.YunpanPriceBean;
import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class GetYunpanBiBean extends BaseBean {
    private List<YunpanPriceBean> data;

    public List<YunpanPriceBean> getData() {
        return data;
    }

    public void setData(List<YunpanPriceBean> data) {
        this.data = data;
    }
}
