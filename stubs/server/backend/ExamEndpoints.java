// Part of the backend stand-in: Mock exams and recitation.
package backend;

final class ExamEndpoints {

    private ExamEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
