// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of video-to-audio tasks (taskSpzyp).
 */
class TaskSpzypApi {
    static void register(StubServer server) {
        Store store = server.store();
    }
}
