// Part of the backend stand-in: Question bank (practise, parsing, wrong questions, collections, history, error reports, past papers).
package backend;

final class QuestionEndpoints {

    private QuestionEndpoints() {
    }

    static void register(BackendServer s) {
    }
}
