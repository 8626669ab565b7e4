// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of clip tasks (taskYspjq).
 */
class TaskYspjqApi {
    static void register(StubServer server) {
        Store store = server.store();
    }
}
