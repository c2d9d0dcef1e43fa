// Part of the backend stand-in: The promotion programme.
package backend;

final class ShareEndpoints {

    private ShareEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
