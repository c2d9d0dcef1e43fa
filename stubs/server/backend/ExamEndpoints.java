// Part of the backend stand-in: Mock exams and recitation.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ExamEndpoints {

    private ExamEndpoints() {
    }

    static final String EXAMS = "exam_examinations";
    static final String QUESTIONS = "exam_questions";
    static final String SIGNUPS = "exam_signups";
    static final String ANSWERS = "exam_answers";
    /** Likes as the question part's commonly/like keeps them; object_type 12 is a recite card. */
    static final String LIKES = "commonly_likes";
    static final int LIKE_RECITE = 12;

    static void register(BackendServer s) {
        QuestionEndpoints.LIKEABLE.put(LIKE_RECITE, "recite_cards");
        // commonly/subject-exam-list (the subject filters) and commonly/system (exam_last_join_time) are served by
        // QuestionEndpoints and MineEndpoints

        // ---- mock exams ----------------------------------------------------------------------------------
        s.route("question/examination-list", c -> {
            JsonObject user = c.userOrNull();
            String subject = c.str("subject_id");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list(EXAMS)) {
                if (subject == null || subject.equals(e.getAsJsonObject().get("subject_id").getAsString())) {
                    all.add(view(s, e.getAsJsonObject(), user));
                }
            }
            return paged(all, c);
        });
        s.route("question/my-examination-list", c -> {
            JsonObject user = c.user();
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list(EXAMS)) {
                JsonObject exam = e.getAsJsonObject();
                if (signup(s, exam, user) != null || answer(s, exam, user, -1) != null) {
                    all.add(view(s, exam, user));
                }
            }
            return paged(all, c);
        });
        s.route("question/examination-info", c -> view(s, exam(s, c.need("examination_id")), c.user()));
        s.route("question/examination-signup", c -> {
            JsonObject user = c.user();
            JsonObject exam = exam(s, c.need("examination_id"));
            long now = now();
            if (signup(s, exam, user) != null) {
                throw new BackendServer.Fail("您已报名该模考");
            }
            if (now < at(exam, "signup_start_at") || now > at(exam, "signup_end_at")) {
                throw new BackendServer.Fail("不在报名时间内");
            }
            int max = exam.get("singup_max_number").getAsInt();
            if (max > 0 && signups(s, exam) >= max) {
                throw new BackendServer.Fail("报名人数已满");
            }
            charge(s, user, exam.get("need_point").getAsInt(), "模考报名：" + exam.get("name").getAsString());
            JsonObject row = new JsonObject();
            row.add("examination_id", exam.get("id"));
            row.addProperty("user_id", user.get("id").getAsString());
            s.list(SIGNUPS).add(row);
            return "报名成功";
        });
        s.route("question/examination", c -> {
            JsonObject user = c.user();
            JsonObject exam = exam(s, c.need("examination_id"));
            boolean makeup = c.integer("is_makeup", 0) == 1;
            boolean answering = c.integer("is_check", 1) == 1;
            if (answering) {
                if (makeup) {
                    startMakeup(s, exam, user);
                } else if (buttonStatus(s, exam, user) != 4) {
                    throw new BackendServer.Fail("当前不能进入考试");
                }
            } else if (answer(s, exam, user, -1) == null) {
                throw new BackendServer.Fail("交卷后才能查看解析");
            }
            JsonArray out = new JsonArray();
            for (JsonObject q : questions(s, exam)) {
                JsonObject copy = q.deepCopy();
                copy.remove("examination_ids");
                copy.addProperty("index", String.valueOf(out.size() + 1)); // its number on the answer sheet
                if (answering) {
                    // while sitting, the paper tells neither the right options nor the analysis
                    copy.remove("analysis");
                    for (JsonElement item : copy.getAsJsonArray("item")) {
                        item.getAsJsonObject().addProperty("is_right", 0);
                    }
                }
                out.add(copy);
            }
            return out;
        });
        s.route("question/examination-answer", c -> {
            JsonObject user = c.user();
            JsonObject exam = exam(s, c.need("examination_id"));
            int makeup = c.integer("is_makeup", 0);
            if (answer(s, exam, user, -1) != null) {
                throw new BackendServer.Fail("您已交卷");
            }
            if (makeup == 1) {
                JsonObject row = signup(s, exam, user);
                if (row == null || !row.has("makeup_paid")) {
                    throw new BackendServer.Fail("请先参加补考");
                }
            } else if (signup(s, exam, user) == null) {
                throw new BackendServer.Fail("您未报名该模考");
            } else if (now() < at(exam, "examination_start_at") || now() > at(exam, "examination_end_at") + 300) {
                // a sheet sent when the time runs out may arrive a little after the end
                throw new BackendServer.Fail("不在考试时间内");
            }
            JsonObject sheet = score(s, exam, c.body.has("answer") ? c.body.getAsJsonArray("answer") : new JsonArray());
            sheet.add("examination_id", exam.get("id"));
            sheet.addProperty("user_id", user.get("id").getAsString());
            sheet.addProperty("is_makeup", makeup);
            sheet.addProperty("start_at", c.str("start_at"));
            sheet.addProperty("end_at", c.str("end_at"));
            s.list(ANSWERS).add(sheet);
            return "提交成功";
        });
        s.route("question/examination-report", c -> {
            JsonObject user = c.user();
            JsonObject exam = exam(s, c.need("examination_id"));
            JsonObject sheet = answer(s, exam, user, -1);
            if (sheet == null) {
                throw new BackendServer.Fail("您还没有交卷");
            }
            int objective = 0;
            int subjective = 0;
            for (JsonObject q : questions(s, exam)) {
                if (q.get("classify").getAsInt() <= 3) {
                    objective += q.get("point").getAsInt();
                } else {
                    subjective += q.get("point").getAsInt();
                }
            }
            int point = sheet.get("point").getAsInt();
            int right = 0;
            JsonArray answers = sheet.getAsJsonArray("answers");
            for (JsonElement a : answers) {
                right += "1".equals(a.getAsJsonObject().get("right").getAsString()) ? 1 : 0;
            }
            JsonObject r = new JsonObject();
            r.add("name", exam.get("name"));
            r.addProperty("point", point);
            r.addProperty("is_pass", point >= exam.get("pass_point").getAsInt() ? 1 : 0);
            r.add("is_makeup", sheet.get("is_makeup"));
            r.addProperty("objective_total_point", objective);
            r.addProperty("subjective_total_point", subjective);
            r.addProperty("examination_end_at", at(exam, "examination_end_at"));
            r.addProperty("html", "<p>答对 " + right + " / " + answers.size() + " 题，得分 " + point + " 分</p>");
            r.add("answers", answers);
            r.add("classhour", classhour(exam));
            return r;
        });
        s.route("question/examination-answer-info", c -> {
            JsonObject sheet = answer(s, exam(s, c.need("examination_id")), c.user(), -1);
            JsonObject r = new JsonObject();
            r.add("answers", sheet == null ? new JsonArray() : sheet.getAsJsonArray("answers"));
            return r;
        });
        s.route("question/examination-rank", c -> {
            JsonObject user = c.user();
            JsonObject exam = exam(s, c.need("examination_id"));
            // the ranking holds those who sat the exam itself, best score first, earlier hand-in first on a tie
            List<JsonObject> sat = new ArrayList<>();
            for (JsonElement e : s.list(ANSWERS)) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("examination_id").getAsString().equals(exam.get("id").getAsString()) && a.get("is_makeup").getAsInt() == 0) {
                    sat.add(a);
                }
            }
            sat.sort((a, b) -> a.get("point").getAsInt() != b.get("point").getAsInt()
                    ? b.get("point").getAsInt() - a.get("point").getAsInt()
                    : Long.compare(number(a, "end_at"), number(b, "end_at")));
            JsonArray list = new JsonArray();
            JsonObject own = person(user);
            own.addProperty("is_makeup", 0);
            for (int i = 0; i < sat.size(); i++) {
                JsonObject a = sat.get(i);
                JsonObject row = person(s.find("users", a.get("user_id").getAsString()));
                row.addProperty("rank", i + 1);
                row.addProperty("point", a.get("point").getAsString());
                list.add(row);
                if (a.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                    own.addProperty("rank", String.valueOf(i + 1));
                    own.addProperty("point", a.get("point").getAsString());
                }
            }
            JsonObject makeup = answer(s, exam, user, 1);
            if (!own.has("rank") && makeup != null) {
                own.addProperty("is_makeup", 1);
                own.addProperty("makeup_point", makeup.get("point").getAsString());
            }
            JsonObject r = new JsonObject();
            r.add("list", BackendServer.page(list, c.integer("page", 1), c.integer("page_number", 8)));
            r.add("own", own);
            r.addProperty("total", list.size());
            return r;
        });

        // ---- recitation ----------------------------------------------------------------------------------
        s.route("question/recite-subject-list", c -> {
            String subject = c.need("subject_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("recite_textbooks")) {
                JsonObject book = e.getAsJsonObject();
                if (!subject.equals(book.get("subject_id").getAsString())) {
                    continue;
                }
                Set<String> cards = cardIds(s, book.get("textbook_id").getAsString(), null);
                Set<String> people = new HashSet<>();
                for (JsonElement r : s.list("recite_remembers")) {
                    if (cards.contains(r.getAsJsonObject().get("card_id").getAsString())) {
                        people.add(r.getAsJsonObject().get("user_id").getAsString());
                    }
                }
                JsonObject row = new JsonObject();
                row.add("textbook_id", book.get("textbook_id"));
                row.add("name", book.get("name"));
                row.addProperty("recite_total", cards.size());
                row.addProperty("rectie_number", people.size());
                out.add(row);
            }
            return out;
        });
        s.route("question/recite-total", c -> {
            String userId = c.user().get("id").getAsString();
            Set<String> cards = cardIds(s, c.need("textbook_id"), null);
            int remembered = 0;
            int liked = 0;
            for (String card : cards) {
                remembered += remembered(s, userId, card) ? 1 : 0;
                liked += liked(s, userId, card) ? 1 : 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", cards.size());
            r.addProperty("recite_total", remembered);
            r.addProperty("recite_like_total", liked);
            r.addProperty("right_rate", (cards.isEmpty() ? 0 : remembered * 100 / cards.size()) + "%");
            return r;
        });
        s.route("question/recite-list", c -> {
            String userId = c.user().get("id").getAsString();
            String book = c.need("textbook_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("recite_nodes")) {
                JsonObject node = e.getAsJsonObject();
                if (!book.equals(node.get("textbook_id").getAsString())) {
                    continue;
                }
                Set<String> cards = cardIds(s, book, node.get("id").getAsString());
                int remembered = 0;
                for (String card : cards) {
                    remembered += remembered(s, userId, card) ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.add("id", node.get("id"));
                row.add("pid", node.get("pid"));
                row.add("name", node.get("name"));
                row.addProperty("total", String.valueOf(cards.size()));
                row.addProperty("recite_total", String.valueOf(remembered));
                out.add(row);
            }
            return out;
        });
        s.route("question/recite", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject node = s.find("recite_nodes", c.need("textbook_id"));
            if (node == null) {
                throw new BackendServer.Fail("章节不存在");
            }
            Set<String> cards = cardIds(s, node.get("textbook_id").getAsString(), node.get("id").getAsString());
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("recite_cards")) {
                JsonObject card = e.getAsJsonObject();
                String id = card.get("id").getAsString();
                if (cards.contains(id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", id);
                    row.add("title", card.get("title"));
                    row.addProperty("is_remmeber", remembered(s, userId, id) ? 1 : 0);
                    row.addProperty("like", liked(s, userId, id) ? 1 : 0);
                    out.add(row);
                }
            }
            return out;
        });
        s.route("question/remember", c -> {
            String userId = c.user().get("id").getAsString();
            String card = card(s, c.need("question_id"));
            if (!remembered(s, userId, card)) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", userId);
                row.addProperty("card_id", card);
                s.list("recite_remembers").add(row);
            }
            return "标记成功";
        });
        s.route("question/forget", c -> {
            String userId = c.user().get("id").getAsString();
            String card = card(s, c.need("question_id"));
            s.list("recite_remembers").remove(remembrance(s, userId, card));
            return "标记成功";
        });
    }

    // ---- mock exams --------------------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The exam, its times (seeded as minutes from the moment the state was loaded: *_in) fixed on first use. */
    static JsonObject exam(BackendServer s, String id) {
        JsonObject exam = s.find(EXAMS, id);
        if (exam == null) {
            throw new BackendServer.Fail("模考不存在");
        }
        return timed(exam);
    }

    private static JsonObject timed(JsonObject exam) {
        if (!exam.has("examination_start_at")) {
            long now = now();
            for (String f : new String[]{"signup_start", "signup_end", "examination_start", "examination_end"}) {
                exam.addProperty(f + "_at", now + exam.get(f + "_in").getAsLong() * 60);
            }
            JsonElement hour = exam.get("classhour");
            if (hour != null && hour.isJsonObject() && hour.getAsJsonObject().has("start_time_in")) {
                long start = now + hour.getAsJsonObject().get("start_time_in").getAsLong() * 60;
                hour.getAsJsonObject().addProperty("start_time", String.valueOf(start));
            }
        }
        return exam;
    }

    private static long at(JsonObject exam, String field) {
        return timed(exam).get(field).getAsLong();
    }

    private static long number(JsonObject o, String field) {
        try {
            return Long.parseLong(o.get(field).getAsString());
        } catch (RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }

    private static JsonObject paged(JsonArray all, BackendServer.Call c) {
        int page = c.integer("page", 1);
        int size = c.integer("page_number", 8);
        JsonObject r = new JsonObject();
        r.addProperty("page", String.valueOf(page));
        r.addProperty("page_number", String.valueOf(size));
        r.addProperty("total", all.size());
        r.add("list", BackendServer.page(all, page, size));
        return r;
    }

    private static boolean same(JsonObject row, JsonObject exam, JsonObject user) {
        return row.get("examination_id").getAsString().equals(exam.get("id").getAsString())
                && row.get("user_id").getAsString().equals(user.get("id").getAsString());
    }

    static JsonObject signup(BackendServer s, JsonObject exam, JsonObject user) {
        for (JsonElement e : s.list(SIGNUPS)) {
            if (same(e.getAsJsonObject(), exam, user)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int signups(BackendServer s, JsonObject exam) {
        int n = 0;
        for (JsonElement e : s.list(SIGNUPS)) {
            n += e.getAsJsonObject().get("examination_id").getAsString().equals(exam.get("id").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The user's answer sheet for the exam (makeup 0 or 1; -1: either). */
    static JsonObject answer(BackendServer s, JsonObject exam, JsonObject user, int makeup) {
        for (JsonElement e : s.list(ANSWERS)) {
            JsonObject a = e.getAsJsonObject();
            if (same(a, exam, user) && (makeup < 0 || a.get("is_makeup").getAsInt() == makeup)) {
                return a;
            }
        }
        return null;
    }

    /**
     * 1 sign-up open, 2 sign-up closed (not started), 3 signed up (not started), 4 enter the exam, 5 over,
     * 6 make-up open, 7 view the result, 8 waiting for the make-up (exam running, not signed up).
     */
    static int buttonStatus(BackendServer s, JsonObject exam, JsonObject user) {
        if (user != null && answer(s, exam, user, -1) != null) {
            return 7;
        }
        boolean signed = user != null && signup(s, exam, user) != null;
        long now = now();
        boolean signupOpen = now >= at(exam, "signup_start_at") && now <= at(exam, "signup_end_at");
        if (now < at(exam, "examination_start_at")) {
            return signed ? 3 : signupOpen ? 1 : 2;
        }
        boolean makeup = exam.get("is_makeup").getAsInt() == 1;
        if (now <= at(exam, "examination_end_at")) {
            return signed ? 4 : signupOpen ? 1 : makeup ? 8 : 2;
        }
        return makeup ? 6 : 5;
    }

    /** The exam as the list and the detail show it, for this user (null: nobody logged in). */
    private static JsonObject view(BackendServer s, JsonObject exam, JsonObject user) {
        timed(exam);
        JsonObject v = new JsonObject();
        for (String f : new String[]{"id", "name", "describe", "shrot_describe", "need_point", "total_point", "pass_point",
                "is_makeup", "reward", "status", "singup_max_number", "index", "is_statis", "need_course_id", "is_note",
                "signup_start_at", "signup_end_at", "examination_start_at", "examination_end_at"}) {
            v.add(f, exam.get(f));
        }
        long now = now();
        v.addProperty("exam_status", now < at(exam, "examination_start_at") ? 1 : now <= at(exam, "examination_end_at") ? 2 : 3);
        v.addProperty("signup_number", signups(s, exam));
        v.addProperty("is_signup", user != null && signup(s, exam, user) != null ? 1 : 0);
        v.addProperty("button_status", buttonStatus(s, exam, user));
        v.addProperty("user_point", user == null ? 0 : user.get("point").getAsInt());
        v.addProperty("have_exam", user != null && answer(s, exam, user, -1) != null ? 1 : 0);
        v.add("attachment", new JsonObject());
        v.add("classhour", classhour(exam));
        return v;
    }

    private static JsonElement classhour(JsonObject exam) {
        JsonElement hour = timed(exam).get("classhour");
        if (hour == null || !hour.isJsonObject()) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        JsonObject copy = hour.getAsJsonObject().deepCopy();
        copy.remove("start_time_in");
        return copy;
    }

    static List<JsonObject> questions(BackendServer s, JsonObject exam) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(QUESTIONS)) {
            JsonObject q = e.getAsJsonObject();
            for (JsonElement id : q.getAsJsonArray("examination_ids")) {
                if (id.getAsString().equals(exam.get("id").getAsString())) {
                    out.add(q);
                }
            }
        }
        return out;
    }

    /** Takes {@code need} coins from the user, refused when the balance is short; the coin log shows it. */
    private static void charge(BackendServer s, JsonObject user, int need, String title) {
        if (need <= 0) {
            return;
        }
        int balance = user.get("point").getAsInt();
        if (balance < need) {
            throw new BackendServer.Fail("学币不足，需要" + need + "学币，当前" + balance + "学币");
        }
        MineEndpoints.addPoints(s, user, -need, title);
    }

    /** The make-up is open once the exam is over to a user with no sheet; sitting it costs the exam's coins, once. */
    private static void startMakeup(BackendServer s, JsonObject exam, JsonObject user) {
        if (buttonStatus(s, exam, user) != 6) {
            throw new BackendServer.Fail("当前不能参加补考");
        }
        JsonObject row = signup(s, exam, user);
        if (row == null) {
            row = new JsonObject();
            row.add("examination_id", exam.get("id"));
            row.addProperty("user_id", user.get("id").getAsString());
        }
        if (!row.has("makeup_paid")) {
            charge(s, user, exam.get("need_point").getAsInt(), "模考补考：" + exam.get("name").getAsString());
            row.addProperty("makeup_paid", 1);
            if (!s.list(SIGNUPS).contains(row)) {
                s.list(SIGNUPS).add(row);
            }
        }
    }

    /**
     * Scores a sheet against the exam's questions: a question earns its points when the chosen labels are
     * exactly its right options. Every question of the exam gets an entry; unanswered ones are wrong.
     */
    static JsonObject score(BackendServer s, JsonObject exam, JsonArray submitted) {
        JsonArray answers = new JsonArray();
        int total = 0;
        for (JsonObject q : questions(s, exam)) {
            Set<String> right = new HashSet<>();
            for (JsonElement item : q.getAsJsonArray("item")) {
                if (item.getAsJsonObject().get("is_right").getAsInt() == 1) {
                    right.add(item.getAsJsonObject().get("label").getAsString());
                }
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement e : submitted) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("question_id") && a.get("question_id").getAsString().equals(q.get("id").getAsString())
                        && a.has("item") && a.get("item").isJsonArray()) {
                    chosen = a.getAsJsonArray("item");
                }
            }
            Set<String> labels = new HashSet<>();
            for (JsonElement label : chosen) {
                labels.add(label.getAsString());
            }
            boolean ok = !labels.isEmpty() && labels.equals(right);
            int point = ok ? q.get("point").getAsInt() : 0;
            total += point;
            JsonObject row = new JsonObject();
            row.add("question_id", q.get("id"));
            row.add("classify", q.get("classify"));
            row.add("item", chosen);
            row.addProperty("right", ok ? "1" : "0");
            row.addProperty("point", point);
            row.add("list", new JsonArray());
            answers.add(row);
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("point", total);
        sheet.add("answers", answers);
        return sheet;
    }

    private static JsonObject person(JsonObject user) {
        JsonObject p = new JsonObject();
        p.add("nickname", user.get("nickname"));
        p.add("head", user.get("head"));
        return p;
    }

    // ---- recitation --------------------------------------------------------------------------------------

    /** The cards of a textbook, or of one of its chapters and the chapters below it. */
    private static Set<String> cardIds(BackendServer s, String book, String node) {
        Set<String> nodes = new HashSet<>();
        if (node != null) {
            nodes.add(node);
            for (boolean grew = true; grew; ) {
                grew = false;
                for (JsonElement e : s.list("recite_nodes")) {
                    JsonObject n = e.getAsJsonObject();
                    if (nodes.contains(n.get("pid").getAsString()) && nodes.add(n.get("id").getAsString())) {
                        grew = true;
                    }
                }
            }
        }
        Set<String> out = new HashSet<>();
        for (JsonElement e : s.list("recite_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (book.equals(card.get("textbook_id").getAsString()) && (node == null || nodes.contains(card.get("node_id").getAsString()))) {
                out.add(card.get("id").getAsString());
            }
        }
        return out;
    }

    private static String card(BackendServer s, String id) {
        if (s.find("recite_cards", id) == null) {
            throw new BackendServer.Fail("卡片不存在");
        }
        return id;
    }

    private static JsonObject remembrance(BackendServer s, String userId, String card) {
        for (JsonElement e : s.list("recite_remembers")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsString().equals(userId) && r.get("card_id").getAsString().equals(card)) {
                return r;
            }
        }
        return null;
    }

    private static boolean remembered(BackendServer s, String userId, String card) {
        return remembrance(s, userId, card) != null;
    }

    private static boolean liked(BackendServer s, String userId, String card) {
        for (JsonElement e : s.list(LIKES)) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("user_id").getAsString().equals(userId) && l.get("object_type").getAsInt() == LIKE_RECITE
                    && l.get("object_id").getAsString().equals(card)) {
                return true;
            }
        }
        return false;
    }
}
