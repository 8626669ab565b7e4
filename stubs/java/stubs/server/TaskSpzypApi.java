// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Endpoints of video-to-audio tasks (taskSpzyp).
 */
class TaskSpzypApi {
    static void register(StubServer server) {
        Store store = server.store();
        server.route("taskSpzyp/getTasks", request -> {
            List<JsonObject> tasks = store.list("taskSpzyp").stream()
                    .filter(task -> task.get("userid").getAsString().equals(request.get("userid"))).collect(Collectors.toList());
            return Reply.ok(Store.page(tasks, request.getInt("page", 1), 20)).total(tasks.size());
        });
        server.route("taskSpzyp/addTask", request -> add(store, request, request.get("audiourl"), ""));
        server.route("taskSpzyp/addLocationTask", request -> add(store, request, "", request.get("filepath")));
    }

    /**
     * Charges the SHIPINZHUANYINPIN price for an audio the app made (filepath) or one of a cloud
     * file (audiourl), and keeps it as a task.
     */
    private static Reply add(Store store, StubServer.Request request, String audiourl, String filepath) {
        Store.User user = store.user(request);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        int price = store.seed.getAsJsonObject("taskPrices").getAsJsonObject("SHIPINZHUANYINPIN").get("shopnumber").getAsInt();
        if (user.shopnumber < price) {
            return Reply.fail("您的搬运币不足");
        }
        user.shopnumber -= price;
        String source = filepath.isEmpty() ? audiourl : filepath;
        JsonObject task = new JsonObject();
        task.addProperty("taskid", store.newId("spzyp"));
        task.addProperty("userid", user.userid);
        task.addProperty("statue", 1);
        task.addProperty("name", source.substring(source.lastIndexOf('/') + 1));
        task.addProperty("audiourl", audiourl);
        task.addProperty("filepath", filepath);
        task.addProperty("createtime", Store.now());
        store.list("taskSpzyp").add(0, task);
        return Reply.ok(task);
    }
}
