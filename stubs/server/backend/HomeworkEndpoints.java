// Part of the backend stand-in: Homework (do and submit, reservation homework, analysis, classmates' answers).
package backend;

final class HomeworkEndpoints {

    private HomeworkEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
