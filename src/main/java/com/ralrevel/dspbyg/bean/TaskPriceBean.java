package com.ralrevel.dspbyg.bean;

/**
 * The price of one unit of an action, in coins.
 */
public class TaskPriceBean {
    private Integer shopnumber;

    public Integer getShopnumber() {
        return shopnumber;
    }
}
