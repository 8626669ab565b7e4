// Part of the replacement server (see StubServer): the cloud object store stand-in.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * PUT /cos/{key} stores the body; GET /cos/{key} gives it back.
 */
class ObjectStore {
    static void handle(Store store, HttpExchange exchange, String key) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (store) {
                store.objects.put(key, body);
            }
            StubServer.send(exchange, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] body;
        synchronized (store) {
            body = store.objects.get(key);
        }
        if (body == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            StubServer.send(exchange, 200, "application/octet-stream", body);
        }
    }
}
