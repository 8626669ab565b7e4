// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Endpoints of the cloud drive (yunpan) and upload credentials (stsobject).
 */
class YunpanApi {
    static void register(StubServer server) {
        Store store = server.store();
        server.route("stsobject/getYunpanCosSts", request -> {
            Store.User user = store.user(request);
            long now = System.currentTimeMillis() / 1000;
            return user == null ? Reply.fail("用户不存在") : Reply.ok(Map.of("tmpSecretId", "stub", "tmpSecretKey", "stub",
                    "sessionToken", user.token, "startTime", now, "expiredTime", now + 1800, "region", "stub", "bucket", "yunpan",
                    "objs", List.of(user.userid + "/" + store.newId("y"))));
        });
        // the server's own objects count by their stored size
        server.route("yunpan/upfile", request -> {
            Store.User user = store.user(request);
            String mediaurl = request.get("mediaurl");
            if (user == null || mediaurl == null) {
                return Reply.fail("参数错误");
            }
            int cos = mediaurl.indexOf("/cos/");
            byte[] object = cos < 0 ? null : store.objects.get(mediaurl.substring(cos + 5));
            long size = object != null ? object.length : request.getLong("size", 0);
            if (user.zhanyongkongjian + size > user.zongkongjian) {
                return Reply.fail("云盘空间不足");
            }
            JsonObject file = new Gson().toJsonTree(Map.of("fileid", store.newId("f"), "name", request.get("name"),
                    "type", request.getInt("type", 0), "mediaurl", mediaurl, "coverimgurl", "", "size", size,
                    "createtime", Store.now(), "userid", user.userid)).getAsJsonObject();
            store.list("yunpanFiles").add(0, file);
            user.zhanyongkongjian += size;
            return Reply.ok(file).yunpan(user);
        });
        server.route("yunpan/getYunpanShengjiBi", request -> Reply.ok(store.seed.get("yunpanPrices")));
        server.route("yunpan/upgradeYunpan", request -> {
            Store.User user = store.user(request);
            for (JsonElement price : store.seed.getAsJsonArray("yunpanPrices")) {
                JsonObject option = price.getAsJsonObject();
                if (user != null && option.get("priceid").getAsString().equals(request.get("priceid"))) {
                    int coins = option.get("shopnumber").getAsInt();
                    if (user.shopnumber < coins) {
                        return Reply.fail("您的搬运币不足");
                    }
                    user.shopnumber -= coins;
                    user.zongkongjian += option.get("kongjian").getAsLong();
                    return Reply.ok(null).shop(user).yunpan(user);
                }
            }
            return Reply.fail("参数错误");
        });
        server.route("yunpan/getYunpanFiles", request -> {
            int type = request.getInt("type", -1);
            List<JsonObject> files = store.list("yunpanFiles").stream()
                    .filter(file -> file.get("userid").getAsString().equals(request.get("userid")) && (type < 0 || file.get("type").getAsInt() == type))
                    .collect(Collectors.toList());
            return Reply.ok(Store.page(files, request.getInt("page", 1), 20)).total(files.size());
        });
        // Credentials for one upload of the user's media, under the key prefix in objs.
        server.route("stsobject/getDspbygCosSts", request -> {
            Store.User user = store.user(request);
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            long now = System.currentTimeMillis() / 1000;
            String key = "spzwz/" + user.userid + "/" + UUID.randomUUID();
            return Reply.ok(Map.of("tmpSecretId", "stub-id", "tmpSecretKey", "stub-key", "sessionToken", user.token,
                    "startTime", now, "expiredTime", now + 1800, "region", "stub", "bucket", "dspbyg", "objs", List.of(key)));
        });
    }
}
