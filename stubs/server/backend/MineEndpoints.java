// Part of the backend stand-in: The Mine tab (dashboard, sign-in, tasks, coins, medals, profile, card, coupons, orders, messages, service, feedback).
package backend;

final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
