// Part of the backend stand-in: Home and courses (issue: dashboard, QR, community, catalogue, collections, course page, search, free classes).
package backend;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
