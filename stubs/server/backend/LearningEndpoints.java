// Part of the backend stand-in: Learning (live, replay, on-demand, my courses, course services, ratings, seats, calendar, history).
package backend;

final class LearningEndpoints {

    private LearningEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
