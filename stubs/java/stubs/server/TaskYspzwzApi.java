// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of video/audio-to-text tasks (taskYspzwz).
 */
class TaskYspzwzApi {
    static void register(StubServer server) {
        Store store = server.store();
    }
}
