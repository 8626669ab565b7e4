package com.gy.mbaselibrary.net;

/**
 * The envelope of every answer: statue 0 is success, message tells why not; total counts a paged
 * list; shop and yunpan come with the answers that carry the user's coins and cloud space.
 */
public class BaseBean {
    private int statue;
    private String message;
    private int total;
    private ShopBean shop;
    private YunpanBean yunpan;

    public int getStatue() {
        return statue;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public ShopBean getShop() {
        return shop;
    }

    public YunpanBean getYunpan() {
        return yunpan;
    }

    public static class ShopBean {
        private Integer shopnumber;

        public Integer getShopnumber() {
            return shopnumber;
        }
    }

    public static class YunpanBean {
        private long zhanyongkongjian;
        private long zongkongjian;

        public long getZhanyongkongjian() {
            return zhanyongkongjian;
        }

        public long getZongkongjian() {
            return zongkongjian;
        }
    }
}
