// Part of the replacement server (see StubServer).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * The server's state, in memory, loaded from the seed file: users and their coins and cloud
 * space, SMS codes, the seed's settings (prices, version, agreements, ...), lists of records
 * (tasks of each kind, cloud files, orders, feedback) and stored objects (with the sample media in
 * files/ beside the seed). "{server}" in the seed stands for this server's own address.
 */
public class Store {
    private static final Gson gson = new Gson();
    final String baseUrl;
    final JsonObject seed;
    final List<User> users = new ArrayList<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<JsonObject>> records = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    private int nextId = 1;

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
    }

    static Store load(Path seedFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{server}", baseUrl);
        Store store = new Store(baseUrl, JsonParser.parseString(text).getAsJsonObject());
        for (JsonElement user : store.seed.getAsJsonArray("users")) {
            store.users.add(gson.fromJson(user, User.class));
        }
        for (Entry<String, JsonElement> kind : store.seed.getAsJsonObject("records").entrySet()) {
            List<JsonObject> items = store.list(kind.getKey());
            for (JsonElement item : kind.getValue().getAsJsonArray()) {
                items.add(item.getAsJsonObject());
            }
        }
        for (Entry<String, JsonElement> object : store.seed.getAsJsonObject("objects").entrySet()) {
            store.objects.put(object.getKey(), object.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        // sample media beside the seed, when there, served as {server}/cos/files/<name>
        try (DirectoryStream<Path> files = Files.newDirectoryStream(seedFile.resolveSibling("files"))) {
            for (Path file : files) {
                store.objects.put("files/" + file.getFileName(), Files.readAllBytes(file));
            }
        } catch (NoSuchFileException e) {
            // a seed kept elsewhere may have none
        }
        return store;
    }

    /**
     * The records of one kind ("taskYspzwz", "yunpanFiles", ...), created empty when new.
     */
    public List<JsonObject> list(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /**
     * The records of kind that belong to userid.
     */
    List<JsonObject> mine(String kind, String userid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject item : list(kind)) {
            if (item.get("userid").getAsString().equals(userid)) {
                mine.add(item);
            }
        }
        return mine;
    }

    /**
     * The coins a unit of the action costs (the seed's taskPrices).
     */
    int price(String actionid) {
        return seed.getAsJsonObject("taskPrices").getAsJsonObject(actionid).get("shopnumber").getAsInt();
    }

    /**
     * Takes coins from the user; false, and nothing taken, when the user has fewer.
     */
    static boolean charge(User user, int coins) {
        if (user.shopnumber < coins) {
            return false;
        }
        user.shopnumber -= coins;
        return true;
    }

    /**
     * Upload credentials for one object of bucket, under the key in objs.
     */
    static Map<String, Object> sts(User user, String bucket, String key) {
        long now = System.currentTimeMillis() / 1000;
        return Map.of("tmpSecretId", "stub", "tmpSecretKey", "stub", "sessionToken", user.token, "startTime", now,
                "expiredTime", now + 1800, "region", "stub", "bucket", bucket, "objs", List.of(key));
    }

    public User user(String userid) {
        for (User user : users) {
            if (user.userid.equals(userid)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The last code sent to phone by SMS, or null.
     */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    User userByPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The user a request names by userid (and token, where it sends one), or null.
     */
    User user(StubServer.Request request) {
        User user = user(request.get("userid"));
        String token = request.get("token");
        if (user == null || (token != null && !token.equals(user.token))) {
            return null;
        }
        return user;
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * One page (1-based) of size items, or all from page's start when size is 0 or less.
     */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        int to = size > 0 ? Math.min(items.size(), from + size) : items.size();
        for (int i = from; i < to; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /**
     * A user with coins (shopnumber) and cloud space in bytes (used / total).
     */
    public static class User {
        public String userid;
        public String token;
        public String phone;
        public String nickname;
        public String headimage;
        public int shopnumber;
        public long zhanyongkongjian;
        public long zongkongjian;
    }
}
