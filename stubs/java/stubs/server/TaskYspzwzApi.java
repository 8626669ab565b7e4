// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of video/audio-to-text tasks (taskYspzwz).
 */
class TaskYspzwzApi {
    static void register(StubServer server) {
        Store store = server.store();
        // A new task runs (statue 0); it costs the YINSHIPINZHUANWENZI price per started minute.
        server.route("taskYspzwz/addTask", request -> {
            Store.User user = store.user(request);
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            long mediatime = request.getLong("mediatime", 0);
            int cost = (int) (mediatime / 60000 + 1) * store.seed.getAsJsonObject("taskPrices")
                    .getAsJsonObject("YINSHIPINZHUANWENZI").get("shopnumber").getAsInt();
            if (user.shopnumber < cost) {
                return Reply.fail("您的搬运币不足");
            }
            user.shopnumber -= cost;
            com.google.gson.JsonObject task = new com.google.gson.JsonObject();
            task.addProperty("taskid", store.newId("yspzwz"));
            task.addProperty("userid", user.userid);
            task.addProperty("type", request.getInt("type", 0));
            task.addProperty("statue", 0);
            task.addProperty("filename", request.get("filename"));
            task.addProperty("mediaurl", request.get("mediaurl"));
            task.addProperty("coverimageurl", "");
            task.addProperty("mediatime", mediatime);
            task.addProperty("content", "");
            task.addProperty("createtime", Store.now());
            store.list("taskYspzwz").add(0, task);
            return Reply.ok(task);
        });
    }
}
