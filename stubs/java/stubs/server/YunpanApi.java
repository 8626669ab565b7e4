// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Endpoints of the cloud drive (yunpan) and upload credentials (stsobject).
 */
class YunpanApi {
    static void register(StubServer server) {
        Store store = server.store();
        // Store.sts fills tmpSecretId, tmpSecretKey and region with the fixed text "stub" and puts
        // the user's login token in sessionToken. Tencent Cloud STS instead issues temporary keys
        // and a session token of its own.
        server.userRoute("stsobject/getYunpanCosSts", (request, user) ->
                Reply.ok(Store.sts(user, "yunpan", user.userid + "/" + store.newId("y"))));
        // the server's own objects count by their stored size
        server.userRoute("yunpan/upfile", (request, user) -> {
            String mediaurl = request.get("mediaurl");
            if (mediaurl == null) {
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
        server.userRoute("yunpan/upgradeYunpan", (request, user) -> {
            for (JsonElement price : store.seed.getAsJsonArray("yunpanPrices")) {
                JsonObject option = price.getAsJsonObject();
                if (option.get("priceid").getAsString().equals(request.get("priceid"))) {
                    if (!Store.charge(user, option.get("shopnumber").getAsInt())) {
                        return Reply.fail("您的搬运币不足");
                    }
                    user.zongkongjian += option.get("kongjian").getAsLong();
                    return Reply.ok(null).shop(user).yunpan(user);
                }
            }
            return Reply.fail("参数错误");
        });
        server.route("yunpan/getYunpanFiles", request -> {
            int type = request.getInt("type", -1);
            List<JsonObject> files = store.mine("yunpanFiles", request.get("userid"));
            files.removeIf(file -> type >= 0 && file.get("type").getAsInt() != type);
            return Reply.ok(Store.page(files, request.getInt("page", 1), 20)).total(files.size());
        });
        // Credentials for one upload of the user's media, under the key prefix in objs.
        server.userRoute("stsobject/getDspbygCosSts", (request, user) ->
                Reply.ok(Store.sts(user, "dspbyg", "spzwz/" + user.userid + "/" + UUID.randomUUID())));
    }
}
