// Part of the backend stand-in: The Mine tab (dashboard, sign-in, tasks, coins, medals, profile, card, coupons, orders, messages, service, feedback).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

final class MineEndpoints {

    private MineEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("commonly/system", c -> s.state.getAsJsonObject("mine_system"));

        // ---- dashboard and profile ----
        s.route("user/my-statis", c -> {
            JsonObject user = c.user();
            String uid = id(user);
            JsonObject p = profile(s, uid);
            JsonObject r = new JsonObject();
            int[] coupons = new int[3];
            for (JsonObject uc : mine(s, "mine_user_coupons", uid)) {
                coupons[couponState(uc) - 1]++;
            }
            r.addProperty("coupon_count", String.valueOf(coupons[0]));
            r.addProperty("coupon_used_count", String.valueOf(coupons[1]));
            r.addProperty("coupon_failed_count", String.valueOf(coupons[2]));
            r.addProperty("class_sign", mine(s, "mine_class_cards", uid).size());
            r.add("card_attach_url", p.get("card_attach_url"));
            r.addProperty("order_count", String.valueOf(mine(s, "mine_orders", uid).size()));
            r.addProperty("today_signin", signedDays(s, uid).contains(today()) ? 1 : 0);
            r.addProperty("course_count", String.valueOf(mine(s, "learning_courses", uid).size()));
            r.addProperty("point", point(user));
            r.addProperty("learn_count", mine(s, "learning_records", uid).size());
            r.addProperty("create_day", p.has("created_days_ago") ? p.get("created_days_ago").getAsInt() : 0);
            return r;
        });
        s.route("user/get-attr", c -> {
            JsonObject user = c.user();
            JsonObject r = profile(s, id(user)).deepCopy();
            r.remove("created_days_ago");
            r.addProperty("user_id", id(user));
            r.add("nickname", user.get("nickname"));
            r.add("head", user.get("head"));
            if (!r.has("gender")) {
                r.add("gender", user.get("gender"));
            }
            r.addProperty("perfect_info", perfect(r) ? "1" : "0");
            for (String field : new String[] {"real_name", "qq_number", "real_number", "subject_descri", "alipay_name",
                    "alipay_username", "email", "sign", "school", "majors"}) {
                if (!r.has(field) || r.get(field).isJsonNull()) {
                    r.addProperty(field, ""); // a field never filled in is empty, as the forms show it
                }
            }
            return r;
        });
        s.route("user/set-attr", c -> {
            JsonObject user = c.user();
            JsonObject p = profile(s, id(user));
            if (c.str("card_attach_id") != null) {
                // the class-attendance card photo
                p.add("card_attach_url", attachment(s, c.need("card_attach_id")).get("url"));
                return null;
            }
            String nickname = c.need("nickname").trim();
            if (nickname.isEmpty()) {
                throw new BackendServer.Fail("昵称不能为空");
            }
            user.addProperty("nickname", nickname);
            for (String f : new String[]{"gender", "brithday", "education", "school", "majors", "graduation_year", "is_student", "is_part_time_job"}) {
                if (c.str(f) != null) {
                    p.addProperty(f, c.str(f));
                }
            }
            if (perfect(p)) {
                condition(s, id(user), 4, 1);
            }
            return ""; // the profile screen logs the answer's data, which must not be null
        });
        s.route("user/set-head", c -> {
            JsonObject user = c.user();
            user.add("head", attachment(s, c.need("attachment_id")).get("url"));
            return user.get("head").getAsString();
        });
        s.route("course/class-sign-list", c -> {
            JsonArray out = new JsonArray();
            mine(s, "mine_class_cards", id(c.user())).forEach(out::add);
            return out;
        });

        // ---- daily sign-in ----
        s.route("task/signin-list", c -> {
            String uid = id(c.user());
            JsonObject r = new JsonObject();
            r.addProperty("consecutive_days", String.valueOf(streak(s, uid, today() - 1)));
            r.addProperty("today_signin", signedDays(s, uid).contains(today()) ? 1 : 0);
            r.add("list", s.list("mine_signin_ladder"));
            return r;
        });
        s.route("task/signin", c -> {
            JsonObject user = c.user();
            String uid = id(user);
            if (signedDays(s, uid).contains(today())) {
                throw new BackendServer.Fail("今天已经签到过了");
            }
            // day n of a streak earns the ladder's step n (the last step from then on)
            JsonArray ladder = s.list("mine_signin_ladder");
            int day = Math.min(streak(s, uid, today() - 1) + 1, ladder.size());
            int reward = 0;
            for (JsonElement r : ladder.get(day - 1).getAsJsonObject().getAsJsonArray("reward")) {
                reward += r.getAsJsonObject().get("val").getAsInt();
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", uid);
            row.addProperty("epoch_day", today());
            s.list("mine_signins").add(row);
            addPoints(s, user, reward, "每日签到");
            return String.valueOf(reward);
        });

        // ---- tasks and coins ----
        s.route("task/list", c -> {
            String uid = id(c.user());
            JsonArray out = new JsonArray();
            for (int group = 1; group <= 2; group++) {
                JsonObject g = new JsonObject();
                JsonArray list = new JsonArray();
                int done = 0;
                for (JsonElement e : s.list("mine_tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("group").getAsInt() != group) {
                        continue;
                    }
                    JsonObject pr = progress(s, uid, t, false);
                    int status = status(t, pr);
                    done += status == 0 ? 0 : 1;
                    JsonObject item = new JsonObject();
                    item.add("task_id", t.get("task_id"));
                    item.add("name", t.get("name"));
                    item.add("describe", t.get("describe"));
                    item.addProperty("status", status);
                    JsonObject cond = new JsonObject();
                    cond.addProperty("type", t.get("condition_type").getAsInt());
                    cond.addProperty("need_number", t.get("need_number").getAsInt());
                    cond.addProperty("complete_number", String.valueOf(pr == null ? 0 : pr.get("complete_number").getAsInt()));
                    item.add("condition", one(cond));
                    JsonObject reward = new JsonObject();
                    reward.addProperty("name", "学币");
                    reward.addProperty("val", t.get("reward").getAsInt());
                    item.add("reward", one(reward));
                    list.add(item);
                }
                g.addProperty("type", group);
                g.addProperty("total", String.valueOf(list.size()));
                g.addProperty("complete_number", String.valueOf(done));
                g.add("list", list);
                out.add(g);
            }
            return out;
        });
        s.route("task/set-condition", c -> {
            condition(s, id(c.user()), c.integer("type", 0), Math.max(1, c.integer("number", 1)));
            return "";
        });
        s.route("task/get-reward", c -> {
            JsonObject user = c.user();
            JsonObject t = s.findBy("mine_tasks", "task_id", c.need("user_task_id"));
            if (t == null) {
                throw new BackendServer.Fail("任务不存在");
            }
            JsonObject pr = progress(s, id(user), t, false);
            int status = status(t, pr);
            if (status == 8) {
                throw new BackendServer.Fail("奖励已领取");
            }
            if (status != 4) {
                throw new BackendServer.Fail("任务未完成");
            }
            pr.addProperty("claimed", true);
            addPoints(s, user, t.get("reward").getAsInt(), t.get("name").getAsString());
            return "";
        });
        s.route("task/point-log", c -> {
            JsonArray all = new JsonArray();
            JsonArray log = s.list("mine_point_log");
            String uid = id(c.user());
            for (int i = log.size() - 1; i >= 0; i--) { // newest first
                JsonObject e = log.get(i).getAsJsonObject();
                if (uid.equals(e.get("user_id").getAsString())) {
                    JsonObject row = e.deepCopy();
                    row.addProperty("create_at", String.valueOf(time(e)));
                    all.add(row);
                }
            }
            return paged(all, c);
        });
        s.route("task/achievment-list", c -> {
            String uid = id(c.user());
            int days = signedDays(s, uid).size();
            int earned = 0;
            for (JsonObject e : mine(s, "mine_point_log", uid)) {
                earned += e.get("option_type").getAsInt() == 1 ? e.get("point").getAsInt() : 0;
            }
            int tasks = 0;
            for (JsonObject p : mine(s, "mine_task_progress", uid)) {
                tasks += p.get("claimed").getAsBoolean() ? 1 : 0;
            }
            JsonArray out = new JsonArray();
            JsonObject group = null;
            for (JsonElement e : s.list("mine_medals")) {
                JsonObject m = e.getAsJsonObject();
                if (group == null || !group.get("type_name").equals(m.get("type_name"))) {
                    group = new JsonObject();
                    group.add("type_name", m.get("type_name"));
                    group.add("list", new JsonArray());
                    out.add(group);
                }
                String kind = m.get("kind").getAsString();
                int have = kind.equals("signin") ? days : kind.equals("earned") ? earned : tasks;
                JsonObject item = new JsonObject();
                item.add("type", m.get("type"));
                item.add("name", m.get("name"));
                item.add("describe", m.get("describe"));
                item.addProperty("status", have >= m.get("need").getAsInt() ? 8 : 0);
                group.getAsJsonArray("list").add(item);
            }
            return out;
        });

        // ---- coupons ----
        s.route("coupon/my-list", c -> {
            int type = c.integer("type", 1);
            JsonArray all = new JsonArray();
            for (JsonObject uc : mine(s, "mine_user_coupons", id(c.user()))) {
                if (couponState(uc) != type) {
                    continue;
                }
                JsonObject row = s.find("mine_coupons", uc.get("coupon_id").getAsString()).deepCopy();
                row.remove("code");
                row.remove("valid_days");
                row.add("id", uc.get("coupon_id"));
                // the app shows invalid_at as it comes, so it travels as a date
                row.addProperty("invalid_at", Instant.ofEpochSecond(invalidAt(uc)).atZone(ZoneId.systemDefault()).toLocalDate().toString());
                all.add(row);
            }
            return paged(all, c);
        });
        s.route("coupon/exchange", c -> {
            JsonObject user = c.user();
            String code = c.need("coupon_code").trim();
            JsonObject coupon = code.isEmpty() ? null : s.findBy("mine_coupons", "code", code);
            if (coupon == null) {
                throw new BackendServer.Fail("兑换码不存在");
            }
            for (JsonObject uc : mine(s, "mine_user_coupons", id(user))) {
                if (code.equals(uc.has("code") ? uc.get("code").getAsString() : null)) {
                    throw new BackendServer.Fail("该兑换码已兑换过");
                }
            }
            JsonObject uc = new JsonObject();
            uc.addProperty("id", s.newId());
            uc.addProperty("user_id", id(user));
            uc.add("coupon_id", coupon.get("id"));
            uc.addProperty("code", code);
            uc.addProperty("used", false);
            uc.addProperty("invalid_at", now() + coupon.get("valid_days").getAsLong() * 86400);
            s.list("mine_user_coupons").add(uc);
            return null;
        });
        s.route("coupon/course-list", c -> {
            c.user();
            JsonObject coupon = s.find("mine_coupons", c.need("coupon_id"));
            if (coupon == null) {
                throw new BackendServer.Fail("优惠券不存在");
            }
            JsonArray all = new JsonArray();
            for (JsonElement id : coupon.getAsJsonArray("course_ids")) {
                JsonObject course = s.find("mine_coupon_courses", id.getAsString());
                if (course != null) {
                    all.add(course);
                }
            }
            return paged(all, c);
        });

        // ---- orders ----
        s.route("order/list", c -> {
            int type = c.integer("type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject o : mine(s, "mine_orders", id(c.user()))) {
                int st = o.get("status").getAsInt();
                boolean in = type == 0 || type == 1 && st == 10 || type == 2 && st >= 20 && st <= 45
                        || type == 3 && (st == 50 || st == 60) || type == 4 && st == 70;
                if (in) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("create_at", time(o));
                    all.add(row);
                }
            }
            JsonObject r = paged(all, c);
            r.addProperty("page", String.valueOf(c.integer("page", 1)));
            r.addProperty("page_number", String.valueOf(c.integer("page_number", 10)));
            r.addProperty("cancel_time", s.state.getAsJsonObject("mine_system").get("order_cancel_time").getAsInt());
            return r;
        });
        s.route("order/cancel-order", c -> {
            JsonObject o = s.find("mine_orders", c.need("order_id"));
            if (o == null || !id(c.user()).equals(o.get("user_id").getAsString())) {
                throw new BackendServer.Fail("订单不存在");
            }
            if (o.get("status").getAsInt() != 10) {
                throw new BackendServer.Fail("只有待付款订单可以取消");
            }
            o.addProperty("status", 50);
            return null;
        });

        // ---- messages ----
        s.route("message/get-unread-number", c -> {
            int n = 0;
            for (JsonObject m : mine(s, "mine_messages", id(c.user()))) {
                n += m.get("read").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", String.valueOf(n));
            return r;
        });
        s.route("message/new-list", c -> {
            int readType = c.integer("read_type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject m : mine(s, "mine_messages", id(c.user()))) {
                if (m.get("read_type").getAsInt() == readType) {
                    JsonObject row = m.deepCopy();
                    row.addProperty("create_at", String.valueOf(time(m)));
                    all.add(row);
                }
            }
            return paged(all, c);
        });
        s.route("message/read", c -> {
            JsonObject m = s.find("mine_messages", c.need("message_id"));
            if (m == null || !id(c.user()).equals(m.get("user_id").getAsString())) {
                throw new BackendServer.Fail("消息不存在");
            }
            m.addProperty("read", 1);
            return null;
        });
        s.route("message/bath-read", c -> {
            for (JsonObject m : mine(s, "mine_messages", id(c.user()))) {
                m.addProperty("read", 1);
            }
            return null;
        });

        // ---- feedback ----
        s.route("commonly/set-feedback", c -> {
            JsonObject user = c.user();
            String text = c.need("centent").trim();
            JsonObject f = new JsonObject();
            f.addProperty("user_id", id(user));
            f.addProperty("centent", text);
            if (c.str("question_id") != null) { // a question's error report
                f.addProperty("question_id", c.str("question_id"));
                f.addProperty("describe", c.str("describe"));
            } else {
                JsonArray ids = c.body.has("attachment_ids") && c.body.get("attachment_ids").isJsonArray()
                        ? c.body.getAsJsonArray("attachment_ids") : new JsonArray();
                for (JsonElement id : ids) {
                    attachment(s, id.getAsString());
                }
                f.add("attachment_ids", ids);
                f.addProperty("platfrom", c.str("platfrom"));
                f.addProperty("version", c.str("version"));
            }
            s.list("mine_feedback").add(f);
            return "";
        });
    }

    /** Coins added (earned) or taken (spent, negative) from the user, with a line in the coin log. */
    static void addPoints(BackendServer s, JsonObject user, int delta, String remark) {
        if (point(user) + delta < 0) {
            throw new BackendServer.Fail("学币不足");
        }
        user.addProperty("point", point(user) + delta);
        JsonObject e = new JsonObject();
        e.addProperty("user_id", id(user));
        e.addProperty("option_type", delta >= 0 ? 1 : 2);
        e.addProperty("point", String.valueOf(Math.abs(delta)));
        e.addProperty("remark", remark);
        e.addProperty("create_at", now());
        s.list("mine_point_log").add(e);
    }

    /** Counts {@code number} towards the user's tasks of that condition type (daily tasks count today's only). */
    static void condition(BackendServer s, String uid, int type, int number) {
        for (JsonElement e : s.list("mine_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("condition_type").getAsInt() == type) {
                JsonObject pr = progress(s, uid, t, true);
                int need = t.get("need_number").getAsInt();
                pr.addProperty("complete_number", Math.min(need, pr.get("complete_number").getAsInt() + number));
            }
        }
    }

    /** The user's progress on a task (today's for a daily one); created when {@code create}, else null if none. */
    private static JsonObject progress(BackendServer s, String uid, JsonObject task, boolean create) {
        boolean daily = task.get("group").getAsInt() == 2;
        for (JsonObject p : mine(s, "mine_task_progress", uid)) {
            if (p.get("task_id").equals(task.get("task_id")) && (!daily || day(p) == today())) {
                return p;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty("user_id", uid);
        p.add("task_id", task.get("task_id"));
        p.addProperty("complete_number", 0);
        p.addProperty("claimed", false);
        p.addProperty("epoch_day", today());
        s.list("mine_task_progress").add(p);
        return p;
    }

    /** 0 in progress, 4 reward ready, 8 reward claimed. */
    private static int status(JsonObject task, JsonObject progress) {
        if (progress == null) {
            return 0;
        }
        if (progress.get("claimed").getAsBoolean()) {
            return 8;
        }
        return progress.get("complete_number").getAsInt() >= task.get("need_number").getAsInt() ? 4 : 0;
    }

    private static java.util.Set<Long> signedDays(BackendServer s, String uid) {
        java.util.Set<Long> days = new java.util.HashSet<>();
        for (JsonObject e : mine(s, "mine_signins", uid)) {
            days.add(day(e));
        }
        return days;
    }

    /** Days signed in a row, ending on {@code last}. */
    private static int streak(BackendServer s, String uid, long last) {
        java.util.Set<Long> days = signedDays(s, uid);
        int n = 0;
        while (days.contains(last - n)) {
            n++;
        }
        return n;
    }

    /** 1 unused, 2 used, 3 expired. */
    private static int couponState(JsonObject uc) {
        return uc.get("used").getAsBoolean() ? 2 : invalidAt(uc) < now() ? 3 : 1;
    }

    private static long invalidAt(JsonObject uc) {
        if (!uc.has("invalid_at")) { // seed rows say it relative to now; fixed at first use
            uc.addProperty("invalid_at", now() + uc.get("invalid_in").getAsLong());
        }
        return uc.get("invalid_at").getAsLong();
    }

    private static boolean perfect(JsonObject p) {
        for (String f : new String[]{"gender", "brithday", "education", "school", "majors", "graduation_year"}) {
            if (!p.has(f) || p.get(f).isJsonNull() || p.get(f).getAsString().isEmpty() || p.get(f).getAsString().equals("0")) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject profile(BackendServer s, String uid) {
        JsonObject p = s.findBy("mine_profiles", "user_id", uid);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("user_id", uid);
            p.addProperty("created_days_ago", 0);
            s.list("mine_profiles").add(p);
        }
        return p;
    }

    private static JsonObject attachment(BackendServer s, String id) {
        JsonObject a = s.find("attachments", id);
        if (a == null) {
            throw new BackendServer.Fail("附件不存在");
        }
        return a;
    }

    /** The rows of a list that belong to the user. */
    private static java.util.List<JsonObject> mine(BackendServer s, String list, String uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("user_id") && uid.equals(o.get("user_id").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject paged(JsonArray all, BackendServer.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("total", all.size());
        r.add("list", BackendServer.page(all, c.integer("page", 1), c.integer("page_number", 10)));
        return r;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static int point(JsonObject user) {
        return user.has("point") ? user.get("point").getAsInt() : 0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    /** The day of a row: "epoch_day" once written, "days_ago" in the seed. */
    private static long day(JsonObject e) {
        return e.has("epoch_day") ? e.get("epoch_day").getAsLong() : today() - e.get("days_ago").getAsLong();
    }

    /** The time of a row in seconds: "create_at" once written, "create_in" (relative to now) in the seed. */
    private static long time(JsonObject e) {
        return e.has("create_at") ? e.get("create_at").getAsLong() : now() + e.get("create_in").getAsLong();
    }
}
