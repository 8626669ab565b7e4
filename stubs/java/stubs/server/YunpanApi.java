// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of the cloud drive (yunpan) and upload credentials (stsobject).
 */
class YunpanApi {
    static void register(StubServer server) {
        Store store = server.store();
    }
}
