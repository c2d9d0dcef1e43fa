// Part of the backend stand-in: Question bank (practise, parsing, wrong questions, collections, history, error reports, past papers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QuestionEndpoints {

    private QuestionEndpoints() {
    }

    /** commonly/like object_type of a practice question. */
    static final int LIKE_QUESTION = 7;

    /**
     * object_type → the state list holding the objects of that type (field "id"), for commonly/like and
     * question/like-list. Other parts add their own types here from their register (e.g. recite cards).
     */
    static final Map<Integer, String> LIKEABLE = new HashMap<>();

    static {
        LIKEABLE.put(LIKE_QUESTION, "question_items");
    }

    static void register(BackendServer s) {
        // ---- practice (刷题) ----------------------------------------------------------------------------
        s.route("/question/practise-list", c -> {
            JsonObject user = c.user();
            String textbook = c.need("textbook_id");
            JsonArray out = new JsonArray();
            for (JsonObject node : objects(s.list("question_nodes"))) {
                if (!node.get("id").getAsString().equals(textbook) && under(s, node.get("id").getAsString(), textbook)) {
                    Set<String> done = answered(s, user, node.get("id").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("id", node.get("id").getAsString());
                    o.addProperty("pid", node.get("pid").getAsString());
                    o.addProperty("name", node.get("name").getAsString());
                    o.addProperty("answer", String.valueOf(done.size()));
                    o.addProperty("total", String.valueOf(questionsUnder(s, node.get("id").getAsString()).size()));
                    out.add(o);
                }
            }
            return out;
        });
        s.route("/question/practise-total", c -> {
            JsonObject user = c.user();
            String textbook = c.need("textbook_id");
            Map<String, Boolean> latest = new HashMap<>();
            int given = 0;
            for (JsonObject record : mine(s, "question_practise_records", user)) {
                for (JsonObject a : objects(record.getAsJsonArray("answer"))) {
                    if (under(s, nodeOf(s, a.get("question_id").getAsString()), textbook)) {
                        given++;
                        latest.put(a.get("question_id").getAsString(), "1".equals(a.get("right").getAsString()));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("question_total", questionsUnder(s, textbook).size());
            o.addProperty("user_question_total", latest.size());
            o.addProperty("practise_total", given);
            o.addProperty("right_total", (int) latest.values().stream().filter(b -> b).count());
            return o;
        });
        s.route("/question/practise", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            for (JsonObject q : questionsUnder(s, c.need("textbook_id"))) {
                out.add(shown(s, user, q));
            }
            return out;
        });
        s.route("question/practise-answer", c -> {
            JsonObject user = c.user();
            String node = c.need("textbook_id");
            if (s.find("question_nodes", node) == null) {
                throw new BackendServer.Fail("练习不存在");
            }
            JsonArray scored = new JsonArray();
            int right = 0;
            for (JsonObject a : objects(c.body.getAsJsonArray("answer"))) {
                JsonObject q = s.find("question_items", str(a, "question_id"));
                JsonArray item = a.has("item") && a.get("item").isJsonArray() ? a.getAsJsonArray("item") : new JsonArray();
                if (q == null || !under(s, q.get("node_id").getAsString(), node)) {
                    throw new BackendServer.Fail("题目不属于该练习");
                }
                if (item.size() == 0) {
                    continue; // not answered
                }
                boolean ok = rightLabels(q).equals(labels(item));
                JsonObject one = new JsonObject();
                one.addProperty("question_id", q.get("id").getAsString());
                one.add("item", item);
                one.addProperty("right", ok ? "1" : "0");
                scored.add(one);
                if (ok) {
                    right++;
                } else if (wrongEntry(s, user, q.get("id").getAsString()) == null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("id", s.newId());
                    error.addProperty("user_id", user.get("id").getAsString());
                    error.addProperty("question_id", q.get("id").getAsString());
                    s.list("question_errors").add(error);
                }
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", s.newId());
            record.addProperty("user_id", user.get("id").getAsString());
            record.addProperty("textbook_id", node);
            record.addProperty("create_at", c.str("answer_at") == null ? String.valueOf(System.currentTimeMillis() / 1000) : c.str("answer_at"));
            record.addProperty("total", c.body.getAsJsonArray("answer").size());
            record.addProperty("right", right);
            record.add("answer", scored);
            s.list("question_practise_records").add(record);
            return record.get("id").getAsString();
        });

        // ---- wrong-question book (错题本) ----------------------------------------------------------------
        s.route("/question/practise-error-list", c -> {
            JsonObject user = c.user();
            String textbook = c.need("textbook_id");
            JsonArray out = new JsonArray();
            for (JsonObject node : objects(s.list("question_nodes"))) {
                String id = node.get("id").getAsString();
                int wrong = wrongUnder(s, user, id).size();
                if (wrong > 0 && !id.equals(textbook) && under(s, id, textbook)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("pid", node.get("pid").getAsString());
                    o.addProperty("name", node.get("name").getAsString());
                    o.addProperty("level", depth(s, id, textbook));
                    o.addProperty("total", wrong);
                    out.add(o);
                }
            }
            return out;
        });
        s.route("question/practise-error", c -> {
            JsonObject user = c.user();
            JsonArray all = new JsonArray();
            for (JsonObject error : wrongUnder(s, user, c.need("textbook_id"))) {
                JsonObject q = shown(s, user, s.find("question_items", error.get("question_id").getAsString()));
                q.addProperty("error_id", error.get("id").getAsString());
                all.add(q);
            }
            return paged(all, c);
        });
        s.route("question/delete-practise-error", c -> {
            JsonObject user = c.user();
            JsonObject error = s.find("question_errors", c.need("error_id"));
            if (error == null || !error.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                throw new BackendServer.Fail("错题不存在");
            }
            s.list("question_errors").remove(error);
            return "移除成功";
        });

        // ---- collections (generic over object_type) and history ----------------------------------------
        s.route("commonly/like", c -> {
            JsonObject user = c.user();
            int type = c.integer("object_type", 0);
            String id = c.need("object_id");
            String list = LIKEABLE.get(type);
            if (list == null || s.find(list, id) == null) {
                throw new BackendServer.Fail("收藏的内容不存在");
            }
            JsonObject like = like(s, user, type, id);
            if (like != null) {
                s.list("commonly_likes").remove(like);
                return "0";
            }
            like = new JsonObject();
            like.addProperty("user_id", user.get("id").getAsString());
            like.addProperty("object_type", type);
            like.addProperty("object_id", id);
            like.addProperty("textbook_id", c.str("textbook_id"));
            s.list("commonly_likes").add(like);
            return "1";
        });
        s.route("question/like-list", c -> {
            JsonObject user = c.user();
            int type = c.integer("object_type", LIKE_QUESTION);
            String textbook = c.str("textbook_id");
            JsonArray all = new JsonArray();
            for (JsonObject like : mine(s, "commonly_likes", user)) {
                JsonObject o = like.get("object_type").getAsInt() == type && LIKEABLE.containsKey(type)
                        ? s.find(LIKEABLE.get(type), like.get("object_id").getAsString()) : null;
                if (o != null && inTextbook(s, o, like, textbook)) {
                    all.add(type == LIKE_QUESTION ? shown(s, user, o) : o.deepCopy());
                }
            }
            return paged(all, c);
        });
        s.route("/question/practise-record-list", c -> {
            JsonObject user = c.user();
            String textbook = c.need("textbook_id");
            JsonArray all = new JsonArray();
            List<JsonObject> records = mine(s, "question_practise_records", user);
            for (int i = records.size() - 1; i >= 0; i--) { // newest first
                JsonObject r = records.get(i);
                if (under(s, r.get("textbook_id").getAsString(), textbook)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.get("id").getAsString());
                    JsonArray name = new JsonArray();
                    name.add(s.find("question_nodes", r.get("textbook_id").getAsString()).get("name").getAsString());
                    o.add("name", name);
                    o.addProperty("total", r.get("total").getAsString());
                    o.addProperty("right", r.get("right").getAsString());
                    o.addProperty("create_at", r.get("create_at").getAsString());
                    all.add(o);
                }
            }
            return paged(all, c);
        });
        s.route("question/practise-record", c -> {
            JsonObject user = c.user();
            JsonObject record = s.find("question_practise_records", c.need("record_id"));
            if (record == null || !record.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                throw new BackendServer.Fail("练习记录不存在");
            }
            Map<String, JsonArray> chosen = new HashMap<>();
            for (JsonObject a : objects(record.getAsJsonArray("answer"))) {
                chosen.put(a.get("question_id").getAsString(), a.getAsJsonArray("item"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject q : questionsUnder(s, record.get("textbook_id").getAsString())) {
                JsonObject o = shown(s, user, q);
                o.addProperty("id", q.get("id").getAsString());
                o.add("select_item", chosen.containsKey(q.get("id").getAsString()) ? chosen.get(q.get("id").getAsString()) : new JsonArray());
                out.add(o);
            }
            return out;
        });

        // ---- error reports (纠错); the report itself goes to commonly/set-feedback (MineEndpoints) -----------
        s.route("question/error-list", c -> {
            JsonObject o = new JsonObject();
            o.add("list", s.list("question_error_categories"));
            return o;
        });
        // ---- past papers (真题) ---------------------------------------------------------------------------
        s.route("commonly/subject-exam-list", c -> {
            String id = c.str("id") == null ? "0" : c.str("id");
            String level = c.str("level") == null ? "0" : c.str("level");
            JsonArray out = new JsonArray();
            for (JsonObject sub : objects(s.list("subjects"))) {
                if (("0".equals(id) || isBelow(s, sub, id)) && ("0".equals(level) || level.equals(sub.get("level").getAsString()))) {
                    out.add(sub);
                }
            }
            JsonObject o = new JsonObject();
            o.add("subject", out);
            return o;
        });
        s.route("question/real-list", c -> {
            JsonObject user = c.user();
            String subject = c.str("subject_id"); // none yet (the subject list is on its way): no papers
            JsonArray all = new JsonArray();
            for (JsonObject real : objects(s.list("question_reals"))) {
                if (real.get("subject_id").getAsString().equals(subject)) {
                    JsonObject o = real.deepCopy();
                    o.remove("question_ids");
                    o.remove("subject_id");
                    o.addProperty("status", realAnswer(s, user, real.get("id").getAsString()) == null ? 0 : 1);
                    Set<String> users = new HashSet<>();
                    for (JsonObject a : objects(s.list("question_real_answers"))) {
                        if (a.get("real_id").getAsString().equals(real.get("id").getAsString())) {
                            users.add(a.get("user_id").getAsString());
                        }
                    }
                    o.addProperty("practise_number", users.size());
                    o.addProperty("total_point", realTotalPoint(s, real));
                    all.add(o);
                }
            }
            JsonObject o = paged(all, c);
            o.addProperty("page", String.valueOf(c.integer("page", 1)));
            o.addProperty("page_number", String.valueOf(c.integer("page_number", 10)));
            return o;
        });
        s.route("question/real", c -> {
            JsonObject user = c.user();
            JsonObject real = real(s, c.need("real_id"));
            int need = real.get("need_point").getAsInt();
            // answering a paper that costs learning coins takes them once; looking at the analysis does not
            if (c.integer("is_check", 0) == 1 && need > 0 && !unlocked(s, user, real)) {
                int point = user.has("point") ? user.get("point").getAsInt() : 0;
                if (point < need) {
                    throw new BackendServer.Fail("学币不足，本套真题需要" + need + "学币");
                }
                user.addProperty("point", point - need);
                JsonObject unlock = new JsonObject();
                unlock.addProperty("user_id", user.get("id").getAsString());
                unlock.addProperty("real_id", real.get("id").getAsString());
                s.list("question_real_unlocks").add(unlock);
            }
            JsonArray out = new JsonArray();
            int index = 1;
            for (JsonElement qid : real.getAsJsonArray("question_ids")) {
                JsonObject q = s.find("question_real_items", qid.getAsString()).deepCopy();
                q.addProperty("index", String.valueOf(index++));
                out.add(q);
            }
            return out;
        });
        s.route("question/real-answer", c -> {
            JsonObject user = c.user();
            JsonObject real = real(s, c.need("real_id"));
            Set<String> ids = new HashSet<>();
            for (JsonElement e : real.getAsJsonArray("question_ids")) {
                ids.add(e.getAsString());
            }
            JsonArray answers = new JsonArray();
            int point = 0;
            for (JsonObject a : objects(c.body.getAsJsonArray("answer"))) {
                String qid = str(a, "question_id");
                if (!ids.contains(qid)) {
                    throw new BackendServer.Fail("题目不属于该真题");
                }
                JsonObject q = s.find("question_real_items", qid);
                JsonObject one = scoreReal(q, a);
                point += one.get("point").getAsInt();
                answers.add(one);
            }
            JsonObject old = realAnswer(s, user, real.get("id").getAsString());
            if (old != null) {
                s.list("question_real_answers").remove(old);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", s.newId());
            record.addProperty("user_id", user.get("id").getAsString());
            record.addProperty("real_id", real.get("id").getAsString());
            record.addProperty("start_at", c.str("start_at"));
            record.addProperty("end_at", c.str("end_at"));
            record.addProperty("point", point);
            record.add("answers", answers);
            s.list("question_real_answers").add(record);
            return String.valueOf(point);
        });
        s.route("question/real-answer-info", c -> {
            JsonObject user = c.user();
            JsonObject record = realAnswer(s, user, real(s, c.need("real_id")).get("id").getAsString());
            if (record == null) {
                throw new BackendServer.Fail("尚未作答该真题");
            }
            JsonObject o = new JsonObject();
            o.addProperty("point", record.get("point").getAsInt());
            o.add("answers", record.get("answers"));
            return o;
        });
    }

    // ---- practice helpers ------------------------------------------------------------------------------

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** True when node {@code id} is {@code root} or lies below it in the practice tree (a textbook id is a root). */
    static boolean under(BackendServer s, String id, String root) {
        for (int guard = 0; id != null && guard < 50; guard++) {
            if (id.equals(root)) {
                return true;
            }
            JsonObject node = s.find("question_nodes", id);
            id = node == null ? null : node.get("pid").getAsString();
        }
        return false;
    }

    private static int depth(BackendServer s, String id, String root) {
        int level = 0;
        for (; id != null && !id.equals(root) && level < 50; level++) {
            JsonObject node = s.find("question_nodes", id);
            id = node == null ? null : node.get("pid").getAsString();
        }
        return level;
    }

    private static String nodeOf(BackendServer s, String questionId) {
        JsonObject q = s.find("question_items", questionId);
        return q == null ? null : q.get("node_id").getAsString();
    }

    static List<JsonObject> questionsUnder(BackendServer s, String node) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : objects(s.list("question_items"))) {
            if (under(s, q.get("node_id").getAsString(), node)) {
                out.add(q);
            }
        }
        return out;
    }

    static List<JsonObject> mine(BackendServer s, String list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(s.list(list))) {
            if (o.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    /** The questions under {@code node} the user has answered in any practice. */
    private static Set<String> answered(BackendServer s, JsonObject user, String node) {
        Set<String> done = new HashSet<>();
        for (JsonObject record : mine(s, "question_practise_records", user)) {
            for (JsonObject a : objects(record.getAsJsonArray("answer"))) {
                if (under(s, nodeOf(s, a.get("question_id").getAsString()), node)) {
                    done.add(a.get("question_id").getAsString());
                }
            }
        }
        return done;
    }

    /** Option numbers ("1" for A …) of the right options. */
    private static Set<String> rightLabels(JsonObject q) {
        Set<String> out = new HashSet<>();
        for (JsonObject item : objects(q.getAsJsonArray("item"))) {
            if (item.get("is_right").getAsInt() == 1) {
                out.add(String.valueOf(item.get("label").getAsString().charAt(0) - 'A' + 1));
            }
        }
        return out;
    }

    private static Set<String> labels(JsonArray item) {
        Set<String> out = new HashSet<>();
        for (JsonElement e : item) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** A question as the practice screens show it: the user's collect flag and everyone's statistics. */
    private static JsonObject shown(BackendServer s, JsonObject user, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.remove("node_id");
        o.addProperty("like", like(s, user, LIKE_QUESTION, q.get("id").getAsString()) == null ? 0 : 1);
        int total = 0;
        int right = 0;
        Map<String, Integer> wrongPicks = new HashMap<>();
        for (JsonObject record : objects(s.list("question_practise_records"))) {
            for (JsonObject a : objects(record.getAsJsonArray("answer"))) {
                if (a.get("question_id").getAsString().equals(q.get("id").getAsString())) {
                    total++;
                    if ("1".equals(a.get("right").getAsString())) {
                        right++;
                    } else {
                        for (JsonElement pick : a.getAsJsonArray("item")) {
                            wrongPicks.merge(pick.getAsString(), 1, Integer::sum);
                        }
                    }
                }
            }
        }
        JsonObject statis = new JsonObject();
        statis.addProperty("total", total);
        statis.addProperty("right_number", right);
        statis.addProperty("right_rate", total == 0 ? "0" : String.valueOf(right * 100 / total));
        // the option most often chosen wrongly (1 for A …), 0 when nobody chose wrongly
        statis.addProperty("easy_error_item", wrongPicks.entrySet().stream()
                .max(Map.Entry.comparingByValue()).map(e -> Integer.parseInt(e.getKey())).orElse(0));
        o.add("question_statis", statis);
        return o;
    }

    private static JsonObject wrongEntry(BackendServer s, JsonObject user, String questionId) {
        for (JsonObject error : mine(s, "question_errors", user)) {
            if (error.get("question_id").getAsString().equals(questionId)) {
                return error;
            }
        }
        return null;
    }

    private static List<JsonObject> wrongUnder(BackendServer s, JsonObject user, String node) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject error : mine(s, "question_errors", user)) {
            if (under(s, nodeOf(s, error.get("question_id").getAsString()), node)) {
                out.add(error);
            }
        }
        return out;
    }

    /** {list: page of the items, total: all items}, from the page and page_number parameters. */
    private static JsonObject paged(JsonArray all, BackendServer.Call c) {
        JsonObject o = new JsonObject();
        o.add("list", BackendServer.page(all, c.integer("page", 1), c.integer("page_number", 10)));
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonObject like(BackendServer s, JsonObject user, int type, String id) {
        for (JsonObject like : mine(s, "commonly_likes", user)) {
            if (like.get("object_type").getAsInt() == type && like.get("object_id").getAsString().equals(id)) {
                return like;
            }
        }
        return null;
    }

    /**
     * Whether a liked object belongs to the textbook asked for: no textbook asked, the textbook sent with the
     * like, the object's own textbook_id, or (questions) its node lying under that textbook.
     */
    private static boolean inTextbook(BackendServer s, JsonObject o, JsonObject like, String textbook) {
        if (textbook == null || textbook.isEmpty() || "null".equals(textbook)) {
            return true;
        }
        return textbook.equals(str(like, "textbook_id")) || textbook.equals(str(o, "textbook_id"))
                || (o.has("node_id") && under(s, o.get("node_id").getAsString(), textbook));
    }

    // ---- past-paper helpers ----------------------------------------------------------------------------

    private static boolean isBelow(BackendServer s, JsonObject subject, String ancestor) {
        for (int guard = 0; subject != null && guard < 10; guard++) {
            String pid = subject.get("pid").getAsString();
            if (pid.equals(ancestor)) {
                return true;
            }
            subject = s.find("subjects", pid);
        }
        return false;
    }

    private static JsonObject real(BackendServer s, String id) {
        JsonObject real = s.find("question_reals", id);
        if (real == null) {
            throw new BackendServer.Fail("真题不存在");
        }
        return real;
    }

    private static boolean unlocked(BackendServer s, JsonObject user, JsonObject real) {
        for (JsonObject u : mine(s, "question_real_unlocks", user)) {
            if (u.get("real_id").getAsString().equals(real.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject realAnswer(BackendServer s, JsonObject user, String realId) {
        for (JsonObject a : mine(s, "question_real_answers", user)) {
            if (a.get("real_id").getAsString().equals(realId)) {
                return a;
            }
        }
        return null;
    }

    /** Full marks of a paper: the objective questions' points plus, per design question, its best branch. */
    private static int realTotalPoint(BackendServer s, JsonObject real) {
        int total = 0;
        Set<String> branches = new HashSet<>();
        for (JsonElement qid : real.getAsJsonArray("question_ids")) {
            JsonObject q = s.find("question_real_items", qid.getAsString());
            if (q.get("classify").getAsInt() == 7) {
                int best = 0;
                for (JsonObject option : objects(q.getAsJsonArray("item"))) {
                    int branch = 0;
                    for (JsonElement to : option.getAsJsonArray("to_question_id")) {
                        branches.add(to.getAsString());
                        branch += s.find("question_real_items", to.getAsString()).get("point").getAsInt();
                    }
                    best = Math.max(best, branch);
                }
                total += best;
            } else if (!branches.contains(qid.getAsString())) {
                total += q.get("point").getAsInt();
            }
        }
        return total;
    }

    /**
     * One scored answer of a past paper. Choice questions: right when the chosen labels are exactly the right
     * ones, then the question's point. Material questions (classify 6): the points of the options chosen in
     * their sub-questions; right when each sub-question got its best option.
     */
    static JsonObject scoreReal(JsonObject q, JsonObject a) {
        JsonObject one = new JsonObject();
        one.addProperty("question_id", q.get("id").getAsInt());
        one.addProperty("classify", q.get("classify").getAsInt());
        JsonArray item = a.has("item") && a.get("item").isJsonArray() ? a.getAsJsonArray("item") : new JsonArray();
        one.add("item", item);
        int point = 0;
        boolean right;
        if (q.get("classify").getAsInt() == 6) {
            Map<String, JsonArray> picks = new HashMap<>();
            for (JsonObject sub : objects(a.has("list") && a.get("list").isJsonArray() ? a.getAsJsonArray("list") : null)) {
                picks.put(str(sub, "question_id"), sub.has("item") ? sub.getAsJsonArray("item") : new JsonArray());
            }
            JsonArray list = new JsonArray();
            right = true;
            for (JsonObject sub : objects(q.getAsJsonArray("list"))) {
                JsonArray pick = picks.getOrDefault(sub.get("id").getAsString(), new JsonArray());
                int got = 0;
                int best = 0;
                for (JsonObject option : objects(sub.getAsJsonArray("item"))) {
                    best = Math.max(best, option.get("point").getAsInt());
                    if (pick.contains(new JsonPrimitive(option.get("label").getAsString()))) {
                        got = option.get("point").getAsInt();
                    }
                }
                point += got;
                right &= got == best;
                JsonObject subAnswer = new JsonObject();
                subAnswer.add("item", pick);
                list.add(subAnswer);
            }
            one.add("list", list);
        } else {
            Set<String> rightLabels = new HashSet<>();
            for (JsonObject option : objects(q.getAsJsonArray("item"))) {
                if (option.get("is_right").getAsInt() == 1) {
                    rightLabels.add(option.get("label").getAsString());
                }
            }
            right = item.size() > 0 && rightLabels.equals(labels(item));
            point = right ? q.get("point").getAsInt() : 0;
        }
        one.addProperty("right", right ? "1" : "0");
        one.addProperty("point", point);
        return one;
    }
}
