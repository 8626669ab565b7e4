// Part of the replacement server (see StubServer).
package stubs.server;

import java.util.Random;
import java.util.UUID;

/**
 * Login by SMS code, the user's coins and cloud space, and the action prices.
 */
class UserApi {
    private static final Random random = new Random();

    static void register(StubServer server) {
        Store store = server.store();
        // The code is printed, as an SMS would bring it to the phone.
        server.route("user/sendSms", request -> {
            String phone = request.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return Reply.ok(null);
        });
        server.route("user/smsloginnew", request -> {
            String phone = request.get("phone");
            String code = request.get("code");
            if (phone == null || code == null || !code.equals(store.smsCodes.get(phone))) {
                return Reply.fail("验证码错误");
            }
            store.smsCodes.remove(phone);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                user = new Store.User();
                user.userid = store.newId("u");
                user.phone = phone;
                user.nickname = "用户" + phone.substring(7);
                user.headimage = "";
                user.shopnumber = store.seed.getAsJsonObject("newUser").get("shopnumber").getAsInt();
                user.zongkongjian = store.seed.getAsJsonObject("newUser").get("zongkongjian").getAsLong();
                store.users.add(user);
            }
            user.token = UUID.randomUUID().toString();
            return Reply.ok(user);
        });
        server.userRoute("user/getShop", (request, user) -> Reply.ok(null).shop(user));
        server.userRoute("common/getYunpanAndShop", (request, user) -> Reply.ok(null).shop(user).yunpan(user));
        server.userRoute("taskPrice/getActionPrice2", (request, user) -> {
            com.google.gson.JsonElement price = store.seed.getAsJsonObject("taskPrices").get(String.valueOf(request.get("actionid")));
            return price == null ? Reply.fail("没有该操作的价格") : Reply.ok(price).shop(user);
        });
    }
}
