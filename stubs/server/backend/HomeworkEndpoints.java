// Part of the backend stand-in: Homework (do and submit, reservation homework, analysis, classmates' answers).
// Seed keys: homework_list (one per class hour), homework_questions, homework_students (classmates who are not app
// users), homework_answers (one submission per user and homework), homework_media_answers (answers to the questions
// of a media homework, shown to classmates, liked per user).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HomeworkEndpoints {

    private HomeworkEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("question/homework-info", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject h = homework(s, c.str("homework_id"));
            JsonObject out = new JsonObject();
            out.addProperty("id", h.get("id").getAsString());
            out.addProperty("name", h.get("name").getAsString());
            out.addProperty("describe", h.get("describe").getAsString());
            out.addProperty("start_at", h.get("start_at").getAsString());
            out.addProperty("end_at", h.get("end_at").getAsString());
            out.addProperty("have_media", h.get("have_media").getAsInt());
            out.addProperty("is_view_reserva", h.get("is_reserva").getAsInt());
            out.addProperty("status", status(s, h, userId));
            int submitted = 0;
            for (JsonElement e : s.list("homework_answers")) {
                if (e.getAsJsonObject().get("homework_id").getAsString().equals(h.get("id").getAsString())) {
                    submitted++;
                }
            }
            out.addProperty("submit_number", String.valueOf(submitted));
            out.addProperty("total_number", String.valueOf(questions(s, h).size()));
            return out;
        });
        s.route("question/homework", c -> {
            c.user();
            JsonObject h = homework(s, c.str("homework_id"));
            JsonArray out = new JsonArray();
            int index = 1;
            for (JsonObject q : questions(s, h)) {
                JsonObject o = q.deepCopy();
                o.remove("homework_id");
                o.addProperty("index", String.valueOf(index++));
                o.add("question_statis", statis(s, q));
                out.add(o);
            }
            return out;
        });
        s.route("question/homework-answer", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject h = homework(s, c.str("homework_id"));
            int state = status(s, h, userId);
            if (state == 1) {
                throw new BackendServer.Fail("作业还未开始");
            } else if (state == 3) {
                throw new BackendServer.Fail("作业已提交");
            } else if (state == 4) {
                throw new BackendServer.Fail("作业已截止");
            }
            JsonArray sent = c.body.has("answer") && c.body.get("answer").isJsonArray() ? c.body.getAsJsonArray("answer") : new JsonArray();
            if (sent.size() == 0 && h.get("is_reserva").getAsInt() != 1) {
                throw new BackendServer.Fail("请先作答");
            }
            JsonArray graded = new JsonArray();
            int score = 0;
            for (JsonObject q : questions(s, h)) {
                JsonObject a = grade(q, answerFor(sent, q.get("id").getAsString()));
                score += a.get("point").getAsInt();
                graded.add(a);
                if (h.get("have_media").getAsInt() == 1 && q.get("classify").getAsInt() == 8) {
                    addMediaAnswer(s, h, q, userId, a);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("user_id", userId);
            record.addProperty("homework_id", h.get("id").getAsString());
            record.addProperty("takeup_time", String.valueOf(c.str("takeup_time")));
            record.addProperty("submit_at", System.currentTimeMillis() / 1000);
            record.addProperty("score", score);
            record.add("answers", graded);
            s.list("homework_answers").add(record);
            return String.valueOf(score);
        });
        s.route("question/homework-answer-info", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject h = homework(s, c.str("homework_id"));
            JsonObject record = submission(s, h.get("id").getAsString(), userId);
            JsonObject out = new JsonObject();
            out.add("answers", record == null ? new JsonArray() : record.getAsJsonArray("answers"));
            if (record != null) {
                out.addProperty("score", record.get("score").getAsInt());
            }
            return out;
        });
        s.route("question/media-list-for-android", c -> {
            c.user();
            JsonObject h = homework(s, c.str("homework_id"));
            JsonArray ids = new JsonArray();
            for (JsonObject q : questions(s, h)) {
                if (q.get("classify").getAsInt() == 8) {
                    ids.add(q.get("id").getAsString());
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", ids);
            return out;
        });
        s.route("question/media-by-id", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject q = question(s, c.str("homework_id"), c.str("question_id"));
            JsonObject question = new JsonObject();
            question.add("title", q.get("title"));
            question.add("title_attachment", q.has("title_attachment") ? q.get("title_attachment") : new JsonArray());
            question.add("analysis", q.has("analysis") ? q.get("analysis") : JsonNull.INSTANCE);
            JsonObject own = null;
            for (JsonObject m : mediaAnswers(s, q)) {
                if (m.get("user_id").getAsString().equals(userId)) {
                    own = m;
                }
            }
            JsonObject out = new JsonObject();
            out.add("question", question);
            out.add("own", own == null ? JsonNull.INSTANCE : row(s, own, userId));
            out.addProperty("is_zan_own", own != null && liked(own, userId) ? 1 : 0);
            return out;
        });
        s.route("question/media-list-by-id", c -> {
            String userId = c.user().get("id").getAsString();
            JsonObject q = question(s, c.str("homework_id"), c.str("question_id"));
            // classmates' answers: pinned ones first, then the most liked
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject m : mediaAnswers(s, q)) {
                if (!m.get("user_id").getAsString().equals(userId)) {
                    others.add(m);
                }
            }
            others.sort((a, b) -> a.get("is_top").getAsInt() != b.get("is_top").getAsInt()
                    ? b.get("is_top").getAsInt() - a.get("is_top").getAsInt()
                    : b.getAsJsonArray("zans").size() - a.getAsJsonArray("zans").size());
            JsonArray rows = new JsonArray();
            for (JsonObject m : others) {
                rows.add(row(s, m, userId));
            }
            JsonObject out = new JsonObject();
            out.add("list", BackendServer.page(rows, c.integer("page", 1), c.integer("page_number", 8)));
            out.addProperty("total", rows.size());
            return out;
        });
        // like / unlike a classmate's homework answer (object_type 5)
        s.route("commonly/zan", c -> {
            String userId = c.user().get("id").getAsString();
            if (c.integer("object_type", 0) != 5) {
                throw new BackendServer.Fail("不支持的点赞类型");
            }
            JsonObject m = s.find("homework_media_answers", c.need("object_id"));
            if (m == null) {
                throw new BackendServer.Fail("作答不存在");
            }
            JsonArray zans = m.getAsJsonArray("zans");
            boolean was = liked(m, userId);
            if (was) {
                zans.remove(new JsonPrimitive(userId));
            } else {
                zans.add(userId);
            }
            return was ? "取消点赞" : "点赞成功";
        });
    }

    private static JsonObject homework(BackendServer s, String id) {
        JsonObject h = id == null ? null : s.find("homework_list", id);
        if (h == null) {
            throw new BackendServer.Fail("作业不存在");
        }
        return h;
    }

    private static List<JsonObject> questions(BackendServer s, JsonObject h) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("homework_questions")) {
            if (e.getAsJsonObject().get("homework_id").getAsString().equals(h.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject question(BackendServer s, String homeworkId, String questionId) {
        for (JsonObject q : questions(s, homework(s, homeworkId))) {
            if (q.get("id").getAsString().equals(questionId)) {
                return q;
            }
        }
        throw new BackendServer.Fail("题目不存在");
    }

    private static JsonObject submission(BackendServer s, String homeworkId, String userId) {
        for (JsonElement e : s.list("homework_answers")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("homework_id").getAsString().equals(homeworkId) && r.get("user_id").getAsString().equals(userId)) {
                return r;
            }
        }
        return null;
    }

    /** 1 not started, 2 to do, 3 submitted, 4 missed (ended without a submission). */
    static int status(BackendServer s, JsonObject h, String userId) {
        long now = System.currentTimeMillis() / 1000;
        if (submission(s, h.get("id").getAsString(), userId) != null) {
            return 3;
        }
        if (now < h.get("start_at").getAsLong()) {
            return 1;
        }
        return now > h.get("end_at").getAsLong() ? 4 : 2;
    }

    private static JsonObject answerFor(JsonArray sent, String questionId) {
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("question_id") && a.get("question_id").getAsString().equals(questionId)) {
                return a;
            }
        }
        return new JsonObject();
    }

    private static List<String> labels(JsonObject a) {
        List<String> out = new ArrayList<>();
        if (a.has("item") && a.get("item").isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray("item")) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    /**
     * Scores one answer against the seed: a choice question (classify 1, 2, 3) is right when the chosen labels are
     * exactly the right ones and then earns its points; a material question (6) earns the points of the option chosen
     * in each sub-question; a subjective one (8) keeps its text and attachments for the teacher and earns nothing here.
     */
    static JsonObject grade(JsonObject q, JsonObject a) {
        int classify = q.get("classify").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("question_id", q.get("id").getAsString());
        out.addProperty("classify", classify);
        List<String> chosen = labels(a);
        out.add("item", strings(chosen));
        int point = 0;
        boolean right = false;
        if (classify == 6) {
            JsonArray list = new JsonArray();
            for (JsonElement se : q.getAsJsonArray("list")) {
                JsonObject sub = se.getAsJsonObject();
                JsonObject subAnswer = answerFor(a.has("list") && a.get("list").isJsonArray() ? a.getAsJsonArray("list") : new JsonArray(),
                        sub.get("id").getAsString());
                List<String> subChosen = labels(subAnswer);
                for (JsonElement oe : sub.getAsJsonArray("item")) {
                    JsonObject option = oe.getAsJsonObject();
                    if (subChosen.contains(option.get("label").getAsString())) {
                        point += option.get("point").getAsInt();
                    }
                }
                JsonObject subOut = new JsonObject();
                subOut.addProperty("question_id", sub.get("id").getAsString());
                subOut.add("item", strings(subChosen));
                list.add(subOut);
            }
            out.add("list", list);
            right = point > 0 && point == q.get("point").getAsInt();
        } else if (classify == 8) {
            out.addProperty("content", a.has("content") && !a.get("content").isJsonNull() ? a.get("content").getAsString() : "");
            out.add("attachments", a.has("attachments") && a.get("attachments").isJsonArray() ? a.getAsJsonArray("attachments") : new JsonArray());
        } else {
            List<String> rightLabels = new ArrayList<>();
            for (JsonElement oe : q.getAsJsonArray("item")) {
                if (oe.getAsJsonObject().get("is_right").getAsInt() == 1) {
                    rightLabels.add(oe.getAsJsonObject().get("label").getAsString());
                }
            }
            right = !chosen.isEmpty() && chosen.size() == rightLabels.size() && chosen.containsAll(rightLabels);
            point = right ? q.get("point").getAsInt() : 0;
        }
        out.addProperty("right", right ? "1" : "0");
        out.addProperty("point", point);
        out.addProperty("total_point", q.get("point").getAsInt());
        return out;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    /** How many answered the question, how many got it right, and the wrong option chosen most (1 = A). */
    private static JsonObject statis(BackendServer s, JsonObject q) {
        int total = 0;
        int right = 0;
        Map<String, Integer> wrong = new TreeMap<>();
        for (JsonElement e : s.list("homework_answers")) {
            for (JsonElement ae : e.getAsJsonObject().getAsJsonArray("answers")) {
                JsonObject a = ae.getAsJsonObject();
                if (!a.get("question_id").getAsString().equals(q.get("id").getAsString())) {
                    continue;
                }
                total++;
                if ("1".equals(a.get("right").getAsString())) {
                    right++;
                } else {
                    for (String label : labels(a)) {
                        wrong.merge(label, 1, Integer::sum);
                    }
                }
            }
        }
        String most = null;
        for (Map.Entry<String, Integer> e : wrong.entrySet()) {
            if (most == null || e.getValue() > wrong.get(most)) {
                most = e.getKey();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", total);
        out.addProperty("right_number", right);
        out.addProperty("easy_error_item", most == null ? 0 : most.charAt(0) - 'A' + 1);
        return out;
    }

    private static List<JsonObject> mediaAnswers(BackendServer s, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("homework_media_answers")) {
            if (e.getAsJsonObject().get("question_id").getAsString().equals(q.get("id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A subjective answer of a media homework becomes visible to the classmates, with its uploads. */
    private static void addMediaAnswer(BackendServer s, JsonObject h, JsonObject q, String userId, JsonObject graded) {
        JsonArray attachments = new JsonArray();
        for (JsonElement id : graded.getAsJsonArray("attachments")) {
            JsonObject file = id.isJsonNull() ? null : s.find("attachments", id.getAsString());
            if (file != null) {
                JsonObject a = new JsonObject();
                a.addProperty("type", Integer.parseInt(String.valueOf(file.get("type").isJsonNull() ? "1" : file.get("type").getAsString())));
                a.add("url", file.get("url"));
                attachments.add(a);
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("homework_id", h.get("id").getAsString());
        m.addProperty("question_id", q.get("id").getAsString());
        m.addProperty("user_id", userId);
        m.add("content", graded.get("content"));
        m.add("attachment_list", attachments);
        m.addProperty("is_top", 0);
        m.add("zans", new JsonArray());
        s.list("homework_media_answers").add(m);
    }

    private static boolean liked(JsonObject m, String userId) {
        return m.getAsJsonArray("zans").contains(new JsonPrimitive(userId));
    }

    /** One answer as the classmates' list shows it, with the like count and whether this user liked it. */
    private static JsonObject row(BackendServer s, JsonObject m, String userId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", m.get("id").getAsString());
        out.add("content", m.get("content"));
        out.add("attachment_list", m.get("attachment_list"));
        out.addProperty("is_top", String.valueOf(m.get("is_top").getAsInt()));
        out.addProperty("zan", String.valueOf(m.getAsJsonArray("zans").size()));
        out.addProperty("is_zan", liked(m, userId) ? 1 : 0);
        JsonObject author = s.find("users", m.get("user_id").getAsString());
        if (author == null) {
            author = s.find("homework_students", m.get("user_id").getAsString());
        }
        JsonObject user = new JsonObject();
        user.add("nickname", author == null ? JsonNull.INSTANCE : author.get("nickname"));
        user.add("head", author == null ? JsonNull.INSTANCE : author.get("head"));
        out.add("user", user);
        out.add("reply_content", m.has("reply_content") ? m.get("reply_content") : new JsonPrimitive(""));
        out.add("reply_attach", m.has("reply_attach") ? m.get("reply_attach") : JsonNull.INSTANCE);
        if (m.has("teacher_name")) {
            JsonObject teacher = new JsonObject();
            teacher.add("name", m.get("teacher_name"));
            out.add("teacher", teacher);
        } else {
            out.add("teacher", JsonNull.INSTANCE);
        }
        return out;
    }
}
