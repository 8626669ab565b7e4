package com.ralrevel.dspbyg.bean;

/**
 * A recharge option: price in fen (1990 is 19.90) for shopnumber coins.
 */
public class PriceShopBean {
    private String priceid;
    private String name;
    private int price;
    private int shopnumber;

    public String getPriceid() {
        return priceid;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getShopnumber() {
        return shopnumber;
    }
}
