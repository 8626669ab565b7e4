/*
 * Adds a data field holding a list of PriceShopBean to BaseBean; the getter returns the stored
 * list itself, null until set.
 */
package com.ralrevel.dspbyg.net.bean;

import com.ralrevel.dspbyg.bean.PriceShopBean;
import com.gy.mbaselibrary.net.BaseBean;

import java.util.List;

public class GetPriceBean extends BaseBean {
    private List<PriceShopBean> data;

    public List<PriceShopBean> getData() {
        return data;
    }

    public void setData(List<PriceShopBean> data) {
        this.data = data;
    }
}
