// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * The answer envelope the app reads as BaseBean: statue 0 success, else message says why.
 */
class Reply {
    int statue;
    String message;
    Object data;
    Integer total;
    Object shop;
    Object yunpan;

    static Reply ok(Object data) {
        Reply reply = new Reply();
        reply.message = "成功";
        reply.data = data;
        return reply;
    }

    static Reply fail(String message) {
        Reply reply = new Reply();
        reply.statue = 1;
        reply.message = message;
        return reply;
    }

    Reply total(int total) {
        this.total = total;
        return this;
    }

    /**
     * Adds the user's coins as shop.shopnumber.
     */
    Reply shop(Store.User user) {
        this.shop = java.util.Map.of("shopnumber", user.shopnumber);
        return this;
    }

    /**
     * Adds the user's cloud space as yunpan.zhanyongkongjian / zongkongjian.
     */
    Reply yunpan(Store.User user) {
        this.yunpan = java.util.Map.of("zhanyongkongjian", user.zhanyongkongjian, "zongkongjian", user.zongkongjian);
        return this;
    }
}
