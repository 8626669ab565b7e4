package com.ralrevel.dspbyg.bean;

/**
 * The price of one unit of an action, in coins.
 */
public class TaskPriceBean {
    private String actionid;
    private String actionname;
    private Integer shopnumber;

    public String getActionid() {
        return actionid;
    }

    public String getActionname() {
        return actionname;
    }

    public Integer getShopnumber() {
        return shopnumber;
    }
}
