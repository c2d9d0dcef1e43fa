// Part of the backend stand-in: Learning (live, replay, on-demand, my courses, course services, ratings, seats, calendar, history).
// State: learning_courses (a user's bought courses), learning_classhours (with start_in/duration, seconds from the
// state's load), learning_records (what the players reported), learning_reservations, learning_comments,
// learning_materials, learning_teachers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LearningEndpoints {

    private LearningEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("course/user-list-new", c -> {
            String uid = uid(c);
            int type = c.integer("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : objects(s, "learning_courses")) {
                if (!row.get("user_id").getAsString().equals(uid)) {
                    continue;
                }
                boolean hidden = row.get("is_hide").getAsInt() == 1;
                boolean expired = expired(row);
                if (type == 0 ? !hidden && !expired : type == 1 ? expired : hidden) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("is_top").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(courseRow(s, c, row));
            }
            JsonObject rsp = new JsonObject();
            rsp.add("list", BackendServer.page(list, c.integer("page", 1), c.integer("page_number", 10)));
            rsp.addProperty("total", list.size());
            return rsp;
        });
        s.route("course/top-course", c -> {
            JsonObject row = owned(s, c, c.need("course_id"));
            row.addProperty("is_top", 1 - row.get("is_top").getAsInt());
            return row.get("is_top").getAsInt() == 1 ? "已置顶" : "已取消置顶";
        });
        s.route("course/hide-course", c -> {
            JsonObject row = owned(s, c, c.need("course_id"));
            row.addProperty("is_hide", 1 - row.get("is_hide").getAsInt());
            return row.get("is_hide").getAsInt() == 1 ? "已隐藏" : "已恢复";
        });
        s.route("course/user-course-info", c -> {
            JsonObject row = userCourse(s, c, c.need("user_course_id"));
            List<JsonObject> hours = classhours(s, row.get("course_id").getAsString());
            long now = now();
            int started = 0, learnt = 0, lives = 0, homework = 0, handedIn = 0;
            for (JsonObject h : hours) {
                if (h.get("start_time").getAsLong() <= now) {
                    started++;
                }
                if (h.get("type").getAsInt() == 1) {
                    lives++;
                }
                if (learnt(s, uid(c), h)) {
                    learnt++;
                }
                int hw = homeworkStatus(s, uid(c), h);
                if (hw != 0) {
                    homework++;
                    if (hw == 3) {
                        handedIn++;
                    }
                }
            }
            JsonObject rsp = new JsonObject();
            for (String k : new String[]{"course_service", "qq", "qq_qrcode", "wechat", "wechat_qrcode", "head_teacher",
                    "name", "start_time", "end_time", "join_pwd", "qq_qrcode_android"}) {
                rsp.add(k, row.get(k));
            }
            rsp.addProperty("course_id", row.get("course_id").getAsInt());
            rsp.addProperty("user_course_id", row.get("id").getAsInt());
            rsp.addProperty("all_course_total", hours.size());
            rsp.addProperty("live_course_total", lives);
            rsp.addProperty("homework_total", homework);
            // rates in hundredths of a percent (the app divides by 100)
            rsp.addProperty("syllabus_rate", rate(started, hours.size()));
            rsp.addProperty("learning_rate", rate(learnt, hours.size()));
            rsp.addProperty("homework_rate", rate(handedIn, homework));
            return rsp;
        });
        s.route("course/all-classhour", c -> {
            JsonObject row = userCourse(s, c, c.need("user_course_id"));
            String uid = uid(c);
            JsonArray groups = new JsonArray();
            JsonObject quick = null;
            JsonObject lastSeen = null;
            long lastSeenAt = -1;
            for (JsonObject h : classhours(s, row.get("course_id").getAsString())) {
                String name = h.get("group_name").getAsString();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("group_name").getAsString().equals(name)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("group_name", name);
                    group.add("list", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("list").add(scheduleRow(s, uid, h));
                JsonObject rec = record(s, uid, h, false);
                if (quick == null && status(h) == 3) {
                    quick = quick(h, "1", rec);
                } else if (rec != null && rec.get("utime").getAsLong() > lastSeenAt && h.get("type").getAsInt() != 1) {
                    lastSeenAt = rec.get("utime").getAsLong();
                    lastSeen = h;
                }
            }
            // the bottom bar: a class live now, else the lesson watched last
            if (quick == null && lastSeen != null) {
                quick = quick(lastSeen, lastSeen.get("type").getAsString(), record(s, uid, lastSeen, false));
            }
            JsonObject rsp = new JsonObject();
            rsp.add("classhour", groups);
            rsp.add("quick", quick);
            return rsp;
        });
        s.route("course/gift-list", c -> {
            String courseId = c.need("course_id");
            owned(s, c, courseId);
            String type = String.valueOf(c.integer("object_type", 4));
            JsonArray out = new JsonArray();
            for (JsonObject m : objects(s, "learning_materials")) {
                if (m.get("course_id").getAsString().equals(courseId) && m.get("object_type").getAsString().equals(type)) {
                    out.add(m);
                }
            }
            return out;
        });
        s.route("commonly/teacher-info", c -> {
            c.user();
            JsonObject t = s.find("learning_teachers", c.need("teacher_id"));
            if (t == null) {
                throw new BackendServer.Fail("老师不存在");
            }
            return t;
        });
        s.route("commonly/comment", c -> {
            String uid = uid(c);
            int type = c.integer("object_type", 0);
            String objectId = c.need("object_id");
            int stars = c.integer("stars", -1);
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Fail("请输入评价内容");
            }
            if (stars < 0 || stars > 50) {
                throw new BackendServer.Fail("评分有误");
            }
            if (type == 1) {
                owned(s, c, objectId);
            } else if (type == 2) {
                JsonObject h = s.find("learning_classhours", objectId);
                if (h == null || ownedRow(s, uid, h.get("course_id").getAsString()) == null) {
                    throw new BackendServer.Fail("课节不存在");
                }
                if (h.get("start_time").getAsLong() > now()) {
                    throw new BackendServer.Fail("课程未开始，暂不能评价");
                }
            } else {
                throw new BackendServer.Fail("评价对象有误");
            }
            if (comment(s, uid, type, objectId) != null) {
                throw new BackendServer.Fail("您已评价过");
            }
            JsonArray attachments = c.body.has("attachments") && c.body.get("attachments").isJsonArray()
                    ? c.body.getAsJsonArray("attachments") : new JsonArray();
            for (JsonElement a : attachments) {
                if (s.find("attachments", a.getAsString()) == null) {
                    throw new BackendServer.Fail("图片不存在");
                }
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", s.newId());
            comment.addProperty("user_id", uid);
            comment.addProperty("object_type", type);
            comment.addProperty("object_id", objectId);
            comment.addProperty("stars", stars);
            comment.addProperty("content", content.trim());
            comment.add("attachments", attachments);
            comment.addProperty("created_at", now());
            s.list("learning_comments").add(comment);
            return "评价成功";
        });
        s.route("course/view-reserva", c -> {
            String uid = uid(c);
            JsonObject h = reservable(s, c);
            JsonObject r = h.getAsJsonObject("reserva");
            long now = now();
            if (reservation(s, uid, h) != null) {
                throw new BackendServer.Fail("您已预约");
            }
            if (now < r.get("start_time").getAsLong()) {
                throw new BackendServer.Fail("预约尚未开始");
            }
            if (now > r.get("end_time").getAsLong()) {
                throw new BackendServer.Fail("预约已截止");
            }
            if (taken(s, h) >= r.get("number").getAsInt()) {
                throw new BackendServer.Fail("预约已满");
            }
            JsonObject res = new JsonObject();
            res.addProperty("user_id", uid);
            res.addProperty("classhour_id", h.get("id").getAsInt());
            for (String k : new String[]{"course_id", "real_name", "qq_number", "real_number", "subject_descri"}) {
                String v = c.need(k);
                res.addProperty(k, v);
            }
            if (!c.str("real_number").matches("1\\d{10}")) {
                throw new BackendServer.Fail("手机号不正确");
            }
            s.list("learning_reservations").add(res);
            return null; // the app reads nothing from the answer (its listener takes no object)
        });
        s.route("course/cancel-view-reserva", c -> {
            String uid = uid(c);
            JsonObject h = reservable(s, c);
            JsonObject r = h.getAsJsonObject("reserva");
            JsonObject res = reservation(s, uid, h);
            if (res == null) {
                throw new BackendServer.Fail("您未预约该课程");
            }
            if (now() + r.get("cancel_time").getAsLong() > r.get("end_time").getAsLong()) {
                throw new BackendServer.Fail("已过可取消时间");
            }
            s.list("learning_reservations").remove(res);
            return null;
        });
        s.route("course/live-calendar", c -> {
            String uid = uid(c);
            LocalDate first = day(c.need("day")).withDayOfMonth(1);
            LocalDate next = first.plusMonths(1);
            JsonArray out = new JsonArray();
            List<String> days = new ArrayList<>();
            for (JsonObject h : myClasshours(s, uid)) {
                LocalDate d = day(h.get("start_time").getAsString());
                if (!d.isBefore(first) && d.isBefore(next) && !days.contains(d.toString())) {
                    days.add(d.toString());
                    JsonObject o = new JsonObject();
                    o.addProperty("day", d.toString());
                    out.add(o);
                }
            }
            return out;
        });
        s.route("course/live-day", c -> {
            String uid = uid(c);
            LocalDate day = day(c.need("day"));
            List<JsonObject> hours = new ArrayList<>();
            for (JsonObject h : myClasshours(s, uid)) {
                if (day(h.get("start_time").getAsString()).equals(day)) {
                    hours.add(h);
                }
            }
            hours.sort(Comparator.comparingLong(h -> h.get("start_time").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject h : hours) {
                JsonObject row = ownedRow(s, uid, h.get("course_id").getAsString());
                JsonObject rec = record(s, uid, h, false);
                JsonObject o = new JsonObject();
                o.add("point_list", h.get("point_list"));
                o.add("course_id", h.get("course_id"));
                o.add("course_name", row.get("name"));
                o.addProperty("classhour_id", h.get("id").getAsString());
                o.add("classhour_name", h.get("name"));
                o.add("start_time", h.get("start_time"));
                o.add("end_time", h.get("end_time"));
                o.add("type", h.get("type"));
                o.add("live_url", h.get("url"));
                o.add("record_url", h.get("url"));
                o.add("room_id", h.get("room_id"));
                o.add("record_id", h.get("record_id"));
                o.addProperty("live_type", h.get("live_type").getAsInt());
                o.add("live_id", h.get("live_id"));
                o.addProperty("day", day.toString());
                o.add("uc_id", row.get("id"));
                o.addProperty("last_view_point", rec == null ? "0" : rec.get("last_view_point").getAsString());
                out.add(o);
            }
            return out;
        });
        s.route("course/all-study-record", c -> {
            String uid = uid(c);
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject rec : objects(s, "learning_records")) {
                if (rec.get("user_id").getAsString().equals(uid)) {
                    recs.add(rec);
                }
            }
            recs.sort(Comparator.comparingLong((JsonObject r) -> -r.get("utime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject rec : recs) {
                JsonObject h = s.find("learning_classhours", rec.get("classhour_id").getAsString());
                JsonObject ch = new JsonObject();
                ch.addProperty("id", h.get("id").getAsString());
                ch.add("name", h.get("name"));
                ch.addProperty("status", status(h));
                ch.add("online", online(h, true));
                ch.add("point_list", h.get("point_list"));
                ch.addProperty("last_view_point", rec.get("last_view_point").getAsString());
                ch.addProperty("utime", rec.get("utime").getAsString());
                ch.addProperty("watching_records", rec.get("watching_records").getAsString());
                JsonObject item = new JsonObject();
                item.add("classhour", ch);
                item.add("teacher", teacher(s, h));
                list.add(item);
            }
            JsonObject rsp = new JsonObject();
            rsp.add("list", BackendServer.page(list, c.integer("page", 1), c.integer("page_number", 10)));
            rsp.addProperty("total", list.size());
            return rsp;
        });
        // what the players report: a study record on opening, the position reached on leaving, and heartbeats
        s.route("course/set-study-record", c -> {
            JsonObject rec = record(s, uid(c), reported(s, c), true);
            rec.addProperty("watching_records", Math.max(rec.get("watching_records").getAsInt(), c.integer("watching_records", 0)));
            rec.addProperty("utime", now());
            JsonObject rsp = new JsonObject();
            rsp.add("subject", new JsonArray());
            return rsp;
        });
        s.route("course/set-last-view-point", c -> {
            JsonObject h = reported(s, c);
            JsonObject rec = record(s, uid(c), h, true);
            int point = Math.min(Math.max(0, c.integer("last_view_point", 0)), h.get("timeline").getAsInt() > 0
                    ? h.get("timeline").getAsInt() : Integer.MAX_VALUE);
            rec.addProperty("last_view_point", point);
            rec.addProperty("watching_records", Math.max(rec.get("watching_records").getAsInt(), point));
            rec.addProperty("utime", now());
            return "ok";
        });
        // where the on-demand player goes on: the point stored on leaving (0 before any viewing)
        s.route("course/get-view-point", c -> {
            JsonObject rec = record(s, uid(c), reported(s, c), false);
            JsonObject rsp = new JsonObject();
            rsp.addProperty("last_view_point", rec == null ? "0" : rec.get("last_view_point").getAsString());
            return rsp;
        });
        s.route("commonly/heart-new", c -> {
            JsonObject h = reported(s, c);
            JsonObject rec = record(s, uid(c), h, true);
            long at = c.integer("utime", (int) now());
            if (c.integer("action_type", 1) == 1) {
                if (!rec.has("enter_at")) {
                    rec.addProperty("enter_at", at);
                }
            } else if (rec.has("enter_at")) {
                // time spent in the room counts as watched, up to the lesson's length
                long watched = rec.get("watching_records").getAsLong() + Math.max(0, at - rec.get("enter_at").getAsLong());
                int timeline = h.get("timeline").getAsInt();
                rec.addProperty("watching_records", timeline > 0 ? Math.min(watched, timeline) : watched);
                rec.remove("enter_at");
            }
            rec.addProperty("utime", now());
            return "ok";
        });
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String uid(BackendServer.Call c) {
        return c.user().get("id").getAsString();
    }

    /** The objects of a list; the class hours' and records' relative times become absolute at first use. */
    private static List<JsonObject> objects(BackendServer s, String name) {
        timed(s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Seed times are kept relative to when the state was loaded ("start_in" seconds from then). */
    private static void timed(BackendServer s) {
        if (s.state.has("learning_loaded_at")) {
            return;
        }
        long base = now();
        s.state.addProperty("learning_loaded_at", base);
        for (JsonElement e : s.list("learning_classhours")) {
            JsonObject h = e.getAsJsonObject();
            long start = base + h.get("start_in").getAsLong();
            h.addProperty("start_time", start);
            h.addProperty("end_time", start + h.get("duration").getAsLong());
            if (h.has("reserva")) {
                JsonObject r = h.getAsJsonObject("reserva");
                r.addProperty("start_time", base + r.get("start_in").getAsLong());
                r.addProperty("end_time", base + r.get("end_in").getAsLong());
            }
        }
        for (JsonElement e : s.list("learning_records")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("utime", base + r.get("utime_in").getAsLong());
        }
    }

    private static boolean expired(JsonObject row) {
        String end = row.get("class_end_at").getAsString();
        return !"0".equals(end) && Long.parseLong(end) < now();
    }

    /** The user's row (by its own id) of a bought course. */
    private static JsonObject userCourse(BackendServer s, BackendServer.Call c, String id) {
        String uid = uid(c);
        for (JsonObject row : objects(s, "learning_courses")) {
            if (row.get("id").getAsString().equals(id) && row.get("user_id").getAsString().equals(uid)) {
                if (expired(row)) {
                    throw new BackendServer.Fail("课程已过期");
                }
                return row;
            }
        }
        throw new BackendServer.Fail("您未购买该课程");
    }

    private static JsonObject ownedRow(BackendServer s, String uid, String courseId) {
        for (JsonObject row : objects(s, "learning_courses")) {
            if (row.get("course_id").getAsString().equals(courseId) && row.get("user_id").getAsString().equals(uid)) {
                return row;
            }
        }
        return null;
    }

    /** The user's row of a course (by the course's id); fails when the user did not buy it. */
    private static JsonObject owned(BackendServer s, BackendServer.Call c, String courseId) {
        JsonObject row = ownedRow(s, uid(c), courseId);
        if (row == null) {
            throw new BackendServer.Fail("您未购买该课程");
        }
        return row;
    }

    private static List<JsonObject> classhours(BackendServer s, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : objects(s, "learning_classhours")) {
            if (h.get("course_id").getAsString().equals(courseId)) {
                out.add(h);
            }
        }
        return out;
    }

    /** Class hours of the user's courses that are neither hidden nor expired. */
    private static List<JsonObject> myClasshours(BackendServer s, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : objects(s, "learning_classhours")) {
            JsonObject row = ownedRow(s, uid, h.get("course_id").getAsString());
            if (row != null && !expired(row) && row.get("is_hide").getAsInt() == 0) {
                out.add(h);
            }
        }
        return out;
    }

    private static JsonObject courseRow(BackendServer s, BackendServer.Call c, JsonObject row) {
        String uid = uid(c);
        String courseId = row.get("course_id").getAsString();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "course_id", "name", "class_end_at", "is_top", "is_hide", "is_agreement", "sign_agreement"}) {
            o.add(k, row.get(k));
        }
        o.addProperty("status", expired(row) ? 0 : 1);
        int live = 0;
        for (JsonObject h : classhours(s, courseId)) {
            if (status(h) == 3) {
                live = 1;
            }
        }
        o.addProperty("is_live", live);
        o.addProperty("is_comment", comment(s, uid, 1, courseId) == null ? 0 : 1);
        // the course's rating: the average of its ratings, or the seed's while it has none
        int sum = 0, n = 0;
        for (JsonObject cm : objects(s, "learning_comments")) {
            if (cm.get("object_type").getAsInt() == 1 && cm.get("object_id").getAsString().equals(courseId)) {
                sum += cm.get("stars").getAsInt();
                n++;
            }
        }
        o.addProperty("stars", n == 0 ? row.get("stars").getAsString() : String.valueOf(sum / n));
        return o;
    }

    /** Class-hour status as the history shows it: 3 live now, 4 live ended (processing), 5 replay, 6 on-demand, 1 not started, 0 other. */
    private static int status(JsonObject h) {
        long now = now();
        switch (h.get("type").getAsInt()) {
            case 1:
                return now < h.get("start_time").getAsLong() ? 1 : now < h.get("end_time").getAsLong() ? 3 : 4;
            case 2:
                return 5;
            case 3:
                return 6;
            default:
                return 0;
        }
    }

    private static JsonObject online(BackendServer s, JsonObject h, String uid) {
        JsonObject o = online(h, false);
        o.addProperty("comment", h.get("start_time").getAsLong() > now() ? -1
                : comment(s, uid, 2, h.get("id").getAsString()) == null ? 0 : 1);
        return o;
    }

    private static JsonObject online(JsonObject h, boolean liveTypeAsInt) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"live_id", "record_id", "room_id", "url", "video_id"}) {
            o.add(k, h.get(k));
        }
        if (liveTypeAsInt) {
            o.addProperty("live_type", h.get("live_type").getAsInt());
            o.addProperty("timeline", h.get("timeline").getAsString());
        } else {
            o.add("live_type", h.get("live_type"));
            o.add("timeline", h.get("timeline"));
        }
        return o;
    }

    /** A class hour's homework state for this user, as the homework screens reckon it when the homework is served. */
    private static int homeworkStatus(BackendServer s, String uid, JsonObject h) {
        JsonObject homework = h.getAsJsonObject("homework");
        JsonObject served = homework.get("id").getAsString().isEmpty() ? null : s.find("homework_list", homework.get("id").getAsString());
        return served == null ? homework.get("status").getAsInt() : HomeworkEndpoints.status(s, served, uid);
    }

    private static JsonObject scheduleRow(BackendServer s, String uid, JsonObject h) {
        JsonObject rec = record(s, uid, h, false);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "type", "start_time", "end_time", "teacher_id", "point_list"}) {
            o.add(k, h.get(k));
        }
        JsonObject homework = h.getAsJsonObject("homework").deepCopy();
        homework.addProperty("status", homeworkStatus(s, uid, h));
        o.add("homework", homework);
        o.add("teacher_name", teacher(s, h).get("name"));
        o.add("online", online(s, h, uid));
        o.addProperty("last_view_point", rec == null ? "0" : rec.get("last_view_point").getAsString());
        o.addProperty("watching_records", rec == null ? "0" : rec.get("watching_records").getAsString());
        if (h.has("reserva")) {
            JsonObject r = h.getAsJsonObject("reserva");
            JsonObject out = new JsonObject();
            out.addProperty("number", r.get("number").getAsInt());
            out.addProperty("now_number", taken(s, h));
            out.addProperty("start_time", r.get("start_time").getAsString());
            out.addProperty("end_time", r.get("end_time").getAsString());
            out.addProperty("cancel_time", r.get("cancel_time").getAsString());
            // 0 waiting, 1 open with seats left, 3 full, 4 booked by this user, 5 closed
            long now = now();
            int status = reservation(s, uid, h) != null ? 4
                    : now < r.get("start_time").getAsLong() ? 0
                    : now > r.get("end_time").getAsLong() ? 5
                    : taken(s, h) >= r.get("number").getAsInt() ? 3 : 1;
            out.addProperty("status", status);
            o.add("reserva", out);
        }
        return o;
    }

    private static JsonObject quick(JsonObject h, String type, JsonObject rec) {
        JsonObject q = new JsonObject();
        q.addProperty("id", h.get("id").getAsString());
        q.add("name", h.get("name"));
        q.addProperty("type", type);
        q.addProperty("live_type", h.get("live_type").getAsInt());
        for (String k : new String[]{"live_id", "record_id", "room_id", "video_id", "point_list"}) {
            q.add(k, h.get(k));
        }
        q.addProperty("is_reserva", h.has("reserva") ? 1 : 0);
        q.addProperty("last_view_point", rec == null ? "0" : rec.get("last_view_point").getAsString());
        return q;
    }

    private static JsonObject teacher(BackendServer s, JsonObject h) {
        JsonObject t = s.find("learning_teachers", h.get("teacher_id").getAsString());
        JsonObject o = new JsonObject();
        o.add("name", t == null ? null : t.get("name"));
        o.add("head", t == null ? null : t.get("head"));
        return o;
    }

    private static int rate(int part, int whole) {
        return whole == 0 ? 0 : part * 10000 / whole;
    }

    /** A lesson counts as learnt when 95% of it was watched (a live class: when it was attended at all). */
    private static boolean learnt(BackendServer s, String uid, JsonObject h) {
        JsonObject rec = record(s, uid, h, false);
        if (rec == null) {
            return false;
        }
        int timeline = h.get("timeline").getAsInt();
        return timeline == 0 || rec.get("watching_records").getAsLong() * 100 >= timeline * 95L;
    }

    private static JsonObject record(BackendServer s, String uid, JsonObject h, boolean create) {
        String id = h.get("id").getAsString();
        for (JsonObject rec : objects(s, "learning_records")) {
            if (rec.get("user_id").getAsString().equals(uid) && rec.get("classhour_id").getAsString().equals(id)) {
                return rec;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("user_id", uid);
        rec.addProperty("classhour_id", h.get("id").getAsInt());
        rec.addProperty("watching_records", 0);
        rec.addProperty("last_view_point", 0);
        rec.addProperty("utime", now());
        s.list("learning_records").add(rec);
        return rec;
    }

    /** The class hour a player reports about; it must belong to a course the user bought. */
    private static JsonObject reported(BackendServer s, BackendServer.Call c) {
        JsonObject h = s.find("learning_classhours", c.need("classhour_id"));
        if (h == null || ownedRow(s, uid(c), h.get("course_id").getAsString()) == null) {
            throw new BackendServer.Fail("课节不存在");
        }
        timed(s);
        return h;
    }

    private static JsonObject comment(BackendServer s, String uid, int type, String objectId) {
        for (JsonObject cm : objects(s, "learning_comments")) {
            if (cm.get("user_id").getAsString().equals(uid) && cm.get("object_type").getAsInt() == type
                    && cm.get("object_id").getAsString().equals(objectId)) {
                return cm;
            }
        }
        return null;
    }

    /** The class hour of a seat request: one with seats, of the course named, which the user bought. */
    private static JsonObject reservable(BackendServer s, BackendServer.Call c) {
        JsonObject h = s.find("learning_classhours", c.need("classhour_id"));
        if (h == null || !h.has("reserva") || !h.get("course_id").getAsString().equals(c.need("course_id"))) {
            throw new BackendServer.Fail("该课节不支持预约");
        }
        owned(s, c, c.need("course_id"));
        timed(s);
        return h;
    }

    private static JsonObject reservation(BackendServer s, String uid, JsonObject h) {
        for (JsonObject r : objects(s, "learning_reservations")) {
            if (r.get("user_id").getAsString().equals(uid) && r.get("classhour_id").getAsString().equals(h.get("id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** Seats taken: those the seed counts plus the bookings made here. */
    private static int taken(BackendServer s, JsonObject h) {
        int n = h.getAsJsonObject("reserva").get("now_number").getAsInt();
        for (JsonObject r : objects(s, "learning_reservations")) {
            if (r.get("classhour_id").getAsString().equals(h.get("id").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** The local day of a Unix-seconds value. */
    private static LocalDate day(String seconds) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(seconds.trim())).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("参数day有误");
        }
    }
}
