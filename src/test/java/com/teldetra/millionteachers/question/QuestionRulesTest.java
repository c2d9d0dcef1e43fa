package com.teldetra.millionteachers.question;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The rules the question-bank jobs rest on: how a practice is scored and counted, and the wrong-question book. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {

    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
        QuestionHost.login(b);
    }

    private JsonObject get(String path) {
        JsonObject answer = QuestionHost.call(b, "GET", path, null);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** The server scores from the stored right option, whatever the app claims; skipped questions are not done. */
    @Test
    public void practiceIsScoredByTheServerAndCounted() {
        QuestionHost.practise(b, "1011", "1001", "3", "1002", "2", "1003", ""); // right, wrong (claimed right), skipped
        QuestionHost.practise(b, "1011", "1002", "1"); // now right
        JsonObject first = b.list("question_practise_records").get(0).getAsJsonObject();
        assertEquals(3, first.get("total").getAsInt());
        assertEquals(1, first.get("right").getAsInt());
        JsonObject total = get("question/practise-total?textbook_id=101").getAsJsonObject("data");
        assertEquals(5, total.get("question_total").getAsInt());
        assertEquals(2, total.get("user_question_total").getAsInt()); // 1001 and 1002
        assertEquals(3, total.get("practise_total").getAsInt()); // answers given
        assertEquals(2, total.get("right_total").getAsInt()); // latest answers right
        assertEquals("2", get("question/practise-list?textbook_id=2").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("answer").getAsString());
        assertEquals(400, QuestionHost.practise(b, "1021", "1001", "1").get("code").getAsInt()); // not in that set
    }

    /** A question enters the book once however often it is missed, stays when later right, and leaves when deleted. */
    @Test
    public void wrongBookKeepsEachMissedQuestionOnceUntilDeleted() {
        QuestionHost.practise(b, "1011", "1001", "1");
        QuestionHost.practise(b, "1011", "1001", "2", "1002", "1");
        QuestionHost.practise(b, "1011", "1001", "3");
        JsonObject book = get("question/practise-error?textbook_id=101&page=1&page_number=15").getAsJsonObject("data");
        assertEquals(1, book.get("total").getAsInt());
        String errorId = book.getAsJsonArray("list").get(0).getAsJsonObject().get("error_id").getAsString();
        assertEquals(1, get("question/practise-error-list?textbook_id=2").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("total").getAsInt());
        QuestionHost.call(b, "POST", "question/delete-practise-error", "{\"error_id\":\"" + errorId + "\"}");
        assertEquals(0, get("question/practise-error-list?textbook_id=2").getAsJsonArray("data").size());
        assertEquals(400, QuestionHost.call(b, "POST", "question/delete-practise-error", "{\"error_id\":\"" + errorId + "\"}")
                .get("code").getAsInt());
    }

    /** Collecting toggles per user and type; a past paper that costs coins takes them once, and not without them. */
    @Test
    public void collectTogglesAndPaidPaperNeedsCoins() {
        QuestionHost.call(b, "POST", "commonly/like", "{\"object_type\":7,\"object_id\":\"1001\"}");
        assertEquals(1, get("question/like-list?textbook_id=2&page=1&page_number=15").getAsJsonObject("data").get("total").getAsInt());
        QuestionHost.call(b, "POST", "commonly/like", "{\"object_type\":7,\"object_id\":\"1001\"}");
        assertEquals(0, get("question/like-list?textbook_id=2&page=1&page_number=15").getAsJsonObject("data").get("total").getAsInt());

        JsonObject user = b.findBy("users", "mobile", "13800000001"); // 120 coins; paper 3 costs 50
        get("question/real?real_id=3&is_check=1");
        get("question/real?real_id=3&is_check=1");
        get("question/real?real_id=3&is_check=0");
        assertEquals(70, user.get("point").getAsInt());
        user.addProperty("point", 10);
        b.list("question_real_unlocks").remove(0);
        assertEquals(400, QuestionHost.call(b, "GET", "question/real?real_id=3&is_check=1", null).get("code").getAsInt());
        assertEquals(10, user.get("point").getAsInt());
    }
}
