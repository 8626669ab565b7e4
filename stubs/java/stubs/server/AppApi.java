// Part of the replacement server (see StubServer).
package stubs.server;

/**
 * Endpoints of recharge (price, order), version, QQ group, agreements and feedback.
 */
class AppApi {
    static void register(StubServer server) {
        Store store = server.store();
    }
}
