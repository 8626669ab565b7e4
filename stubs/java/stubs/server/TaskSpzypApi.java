// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Endpoints of video-to-audio tasks (taskSpzyp).
 */
class TaskSpzypApi {
    static void register(StubServer server) {
        Store store = server.store();
        server.route("taskSpzyp/getTasks", request -> {
            List<JsonObject> tasks = store.mine("taskSpzyp", request.get("userid"));
            return Reply.ok(Store.page(tasks, request.getInt("page", 1), 20)).total(tasks.size());
        });
        server.userRoute("taskSpzyp/addTask", (request, user) -> add(store, user, request.get("audiourl"), ""));
        server.userRoute("taskSpzyp/addLocationTask", (request, user) -> add(store, user, "", request.get("filepath")));
    }

    /**
     * Charges the SHIPINZHUANYINPIN price for an audio the app made (filepath) or one of a cloud
     * file (audiourl), and keeps it as a task.
     */
    private static Reply add(Store store, Store.User user, String audiourl, String filepath) {
        if (!Store.charge(user, store.price("SHIPINZHUANYINPIN"))) {
            return Reply.fail("您的搬运币不足");
        }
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
