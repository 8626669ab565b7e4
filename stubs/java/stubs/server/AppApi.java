// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/**
 * Endpoints of recharge (price, order), version, QQ group, agreements and feedback.
 */
class AppApi {
    static void register(StubServer server) {
        Store store = server.store();
        // The recharge options, kept as records "prices".
        List<JsonObject> prices = store.list("prices");
        for (JsonElement price : store.seed.getAsJsonArray("prices")) {
            prices.add(price.getAsJsonObject());
        }
        server.route("price/pricelist", request -> Reply.ok(prices));
        // An unpaid order for the chosen price, with what WeChat Pay needs to pay it.
        server.userRoute("order/createorder", (request, user) -> {
            JsonObject price = null;
            for (JsonObject p : prices) {
                if (p.get("priceid").getAsString().equals(request.get("priceid"))) {
                    price = p;
                }
            }
            if (price == null) {
                return Reply.fail("价格不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderid", store.newId("o"));
            order.addProperty("userid", user.userid);
            order.addProperty("priceid", price.get("priceid").getAsString());
            order.addProperty("appId", "YOUR_WECHAT_APP_ID");
            order.addProperty("partnerId", "stub-partner");
            order.addProperty("prepayId", "wx" + order.get("orderid").getAsString());
            order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the upper-case hex of the hash code of the order's JSON as built so far,
            // and the prepayId is made from the order id. A WeChat Pay order gets its prepayId
            // from WeChat Pay and is signed with the merchant key, so these values only have the
            // right shape.
            order.addProperty("sign", Integer.toHexString(order.toString().hashCode()).toUpperCase());
            store.list("orders").add(order);
            return Reply.ok(order);
        });
        server.route("version/getversion", request -> Reply.ok(store.seed.get("version")));
        server.route("app/getQQqun", request -> Reply.ok(store.seed.get("qqqun")));
        server.route("xieyi/getByAppAndLeixing", request -> {
            JsonElement xieyi = store.seed.getAsJsonObject("xieyi").get(String.valueOf(request.get("leixing")));
            return xieyi == null ? Reply.fail("协议不存在") : Reply.ok(xieyi);
        });
        server.userRoute("callback/addCallback2", (request, user) -> {
            JsonObject callback = new JsonObject();
            callback.addProperty("userid", user.userid);
            callback.addProperty("content", request.get("content"));
            callback.addProperty("createtime", Store.now());
            store.list("callbacks").add(callback);
            return Reply.ok(null);
        });
    }
}
