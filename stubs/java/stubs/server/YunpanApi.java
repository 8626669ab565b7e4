// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of the cloud drive (yunpan) and upload credentials (stsobject).
 */
class YunpanApi {
    static void register(StubServer server) {
        Store store = server.store();
        server.route("yunpan/getYunpanFiles", request -> {
            int type = request.getInt("type", -1);
            java.util.List<com.google.gson.JsonObject> files = store.list("yunpanFiles").stream()
                    .filter(file -> file.get("userid").getAsString().equals(request.get("userid")) && (type < 0 || file.get("type").getAsInt() == type))
                    .collect(java.util.stream.Collectors.toList());
            return Reply.ok(Store.page(files, request.getInt("page", 1), 20)).total(files.size());
        });
        // Credentials for one upload of the user's media, under the key prefix in objs.
        server.route("stsobject/getDspbygCosSts", request -> {
            Store.User user = store.user(request);
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            long now = System.currentTimeMillis() / 1000;
            String key = "spzwz/" + user.userid + "/" + java.util.UUID.randomUUID();
            return Reply.ok(java.util.Map.of("tmpSecretId", "stub-id", "tmpSecretKey", "stub-key", "sessionToken", user.token,
                    "startTime", now, "expiredTime", now + 1800, "region", "stub", "bucket", "dspbyg", "objs", java.util.List.of(key)));
        });
    }
}
