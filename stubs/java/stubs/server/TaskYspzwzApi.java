// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of video/audio-to-text tasks (taskYspzwz).
 */
class TaskYspzwzApi {
    static void register(StubServer server) {
        Store store = server.store();
        List<JsonObject> tasks = store.list("taskYspzwz");
        // "{content}" in a seeded content or result stands for the seed's shared taskYspzwzContent
        String shared = String.valueOf(store.seed.get("taskYspzwzContent"));
        for (JsonObject task : tasks) {
            for (String key : new String[]{"content", "result"}) {
                if (task.has(key) && "{content}".equals(task.get(key).getAsString())) {
                    task.addProperty(key, shared);
                }
            }
        }
        // newest first
        server.route("taskYspzwz/getUserTasks", request -> {
            List<JsonObject> mine = store.mine("taskYspzwz", request.get("userid"));
            mine.removeIf(task -> task.get("type").getAsInt() != request.getInt("type", -1));
            mine.sort(Comparator.comparing((JsonObject task) -> task.get("createtime").getAsString()).reversed());
            return Reply.ok(Store.page(mine, request.getInt("page", 1), request.getInt("size", 20))).total(mine.size());
        });
        server.route("taskYspzwz/getTaskInfo", request -> {
            JsonObject task = find(tasks, request.get("taskid"), null);
            return task == null ? Reply.fail("任务不存在") : Reply.ok(task);
        });
        // the analysis is a stand-in: a running task is finished here with the seed's result
        server.userRoute("taskYspzwz/refreshTask", (request, user) -> {
            JsonObject task = find(tasks, request.get("taskid"), user.userid);
            if (task == null) {
                return Reply.fail("任务不存在");
            }
            if (task.get("statue").getAsInt() == 0) {
                task.addProperty("statue", 1);
                if (task.has("result")) {
                    task.add("content", task.get("result"));
                }
            }
            return Reply.ok(task);
        });
        server.userRoute("taskYspzwz/deleteTask", (request, user) -> {
            JsonObject task = find(tasks, request.get("taskid"), user.userid);
            if (task == null) {
                return Reply.fail("任务不存在");
            }
            tasks.remove(task);
            return Reply.ok(task);
        });
        // A new task runs (statue 0); it costs the YINSHIPINZHUANWENZI price per started minute.
        server.userRoute("taskYspzwz/addTask", (request, user) -> {
            long mediatime = request.getLong("mediatime", 0);
            if (!Store.charge(user, (int) (mediatime / 60000 + 1) * store.price("YINSHIPINZHUANWENZI"))) {
                return Reply.fail("您的搬运币不足");
            }
            JsonObject task = new JsonObject();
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
            tasks.add(0, task);
            return Reply.ok(task);
        });
    }

    /**
     * The task with taskid (and of userid, when given), or null.
     */
    private static JsonObject find(List<JsonObject> tasks, String taskid, String userid) {
        for (JsonObject task : tasks) {
            if (task.get("taskid").getAsString().equals(taskid)
                    && (userid == null || userid.equals(task.get("userid").getAsString()))) {
                return task;
            }
        }
        return null;
    }
}
