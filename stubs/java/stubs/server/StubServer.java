/*
 * The replacement server (the real one is not available here): plain JDK HttpServer + Gson, state
 * in memory, started from the seed file. Run on its own with
 *   mvn -q compile exec:java -Dexec.mainClass=stubs.server.StubServer [-Dstubs.port=8800] [-Dstubs.seed=stubs/seed.json]
 * (or java ... stubs.server.StubServer [port [seed]]), or inside tests through start(0, seed).
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes a request by the two path segments after the first (/app/user/getShop → user/getShop),
 * whatever host and first segment the app wrote; /cos/... is the object store.
 */
public class StubServer {
    private static final Gson gson = new Gson();
    private final HttpServer http;
    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        UserApi.register(this);
        TaskYspzwzApi.register(this);
        TaskSpzypApi.register(this);
        TaskYspjqApi.register(this);
        YunpanApi.register(this);
        AppApi.register(this);
    }

    public static StubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        StubServer server = new StubServer(http, Store.load(seed, base));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubs.port", "8800"));
        Path seed = Paths.get(args.length > 1 ? args[1] : System.getProperty("stubs.seed", "stubs/seed.json"));
        StubServer server = start(port, seed);
        System.out.println("replacement server on " + server.baseUrl() + " (set -Ddspbyg.server=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Api api) {
        routes.put(path, api);
    }

    /**
     * An endpoint for the user that the request names (userid, and token where it sends one).
     */
    void userRoute(String path, UserEndpoint api) {
        route(path, request -> {
            Store.User user = store.user(request);
            return user == null ? Reply.fail("用户不存在") : api.handle(request, user);
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] segments = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/", 2);
            if (segments[0].equals("cos")) {
                ObjectStore.handle(store, exchange, segments.length > 1 ? segments[1] : "");
                return;
            }
            Api api = segments.length > 1 ? routes.get(segments[1]) : null;
            if (api == null) {
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(params(exchange));
            Object answer;
            synchronized (store) {
                answer = api.handle(request);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * An endpoint: answers a request with a Reply (or any object Gson can write).
     */
    interface Api {
        Object handle(Request request);
    }

    interface UserEndpoint {
        Object handle(Request request, Store.User user);
    }

    /**
     * A request's parameters (query and form together).
     */
    static class Request {
        final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        String get(String key) {
            return params.get(key);
        }

        int getInt(String key, int fallback) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        long getLong(String key, long fallback) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}
