// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Endpoints of clip tasks (taskYspjq). Nothing is cut: refreshTask finishes a running clip with its source.
 */
class TaskYspjqApi {
    static void register(StubServer server) {
        Store store = server.store();
        List<JsonObject> tasks = store.list("taskYspjq");
        server.userRoute("taskYspjq/addTask", (request, user) -> {
            int type = request.getInt("type", 0);
            JsonObject task = new JsonObject();
            task.addProperty("taskid", store.newId("jq"));
            task.addProperty("type", type);
            task.addProperty("statue", 0);
            task.addProperty("name", type == 0 ? "视频片段" : "音频片段");
            task.addProperty("mediaurl", request.get("mediaurl"));
            task.addProperty("starttime", Float.parseFloat(request.get("starttime")));
            task.addProperty("endtime", Float.parseFloat(request.get("endtime")));
            task.addProperty("createtime", Store.now());
            task.addProperty("userid", user.userid);
            tasks.add(0, task);
            return Reply.ok(task);
        });
        server.route("taskYspjq/getTasks", request -> {
            List<JsonObject> mine = store.mine("taskYspjq", request.get("userid"));
            return Reply.ok(Store.page(mine, request.getInt("page", 1), 20)).total(mine.size());
        });
        server.route("taskYspjq/getTaskInfo", request -> find(tasks, request));
        server.route("taskYspjq/refreshTask", request -> {
            Reply reply = find(tasks, request);
            JsonObject task = (JsonObject) reply.data;
            if (task != null && task.get("statue").getAsInt() == 0) {
                task.addProperty("statue", 1);
                task.add("resulturl", task.get("mediaurl"));
            }
            return reply;
        });
    }

    /**
     * The request's task (taskid) if it is its user's.
     */
    private static Reply find(List<JsonObject> tasks, StubServer.Request request) {
        for (JsonObject task : tasks) {
            if (task.get("taskid").getAsString().equals(request.get("taskid")) && task.get("userid").getAsString().equals(request.get("userid"))) {
                return Reply.ok(task);
            }
        }
        return Reply.fail("任务不存在");
    }
}
