package com.ralrevel.dspbyg.bean;

/**
 * A cloud-drive upgrade option: kongjian more bytes for shopnumber coins.
 */
public class YunpanPriceBean {
    private String priceid;
    private long kongjian;
    private int shopnumber;

    public String getPriceid() {
        return priceid;
    }

    public long getKongjian() {
        return kongjian;
    }

    public int getShopnumber() {
        return shopnumber;
    }
}
