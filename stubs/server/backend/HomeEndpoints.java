// Part of the backend stand-in: Home and courses (issue: dashboard, QR, community, catalogue, collections, course page, search, free classes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeEndpoints {

    /** course/list carries the first page of each category; the app asks for page 2 on with this size. */
    private static final int FIRST_PAGE = 5;

    private HomeEndpoints() {
    }

    static void register(BackendServer s) {
        s.route("/ad/list", c -> {
            int bar = c.integer("bar_id", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("home_ads")) {
                if (e.getAsJsonObject().get("bar_id").getAsInt() == bar) {
                    out.add(e);
                }
            }
            return out;
        });
        s.route("/question/index", c -> {
            JsonObject user = c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("home_question_banks")) {
                JsonObject bank = e.getAsJsonObject();
                int done = 0;
                for (JsonElement p : s.list("home_practise")) {
                    JsonObject row = p.getAsJsonObject();
                    if (is(row, "user_id", id(user)) && is(row, "textbook_id", id(bank))) {
                        done += row.get("done").getAsInt();
                    }
                }
                JsonObject practise = new JsonObject();
                practise.addProperty("question_total", bank.get("question_total").getAsString());
                practise.addProperty("user_question_total", String.valueOf(done));
                JsonObject card = new JsonObject();
                card.add("id", bank.get("id"));
                card.add("name", bank.get("name"));
                card.add("describe", bank.get("describe"));
                card.add("tags", bank.get("tags"));
                card.add("practise", practise);
                out.add(card);
            }
            return out;
        });
        s.route("course/label-list", c -> s.list("home_categories"));
        s.route("course/list", c -> {
            JsonObject user = c.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("home_categories")) {
                String subject = e.getAsJsonObject().get("subject_id").getAsString();
                JsonObject home = new JsonObject();
                JsonArray banner = new JsonArray();
                for (JsonElement a : s.list("home_ads")) {
                    JsonObject ad = a.getAsJsonObject();
                    if (ad.get("bar_id").getAsInt() == 3 && is(ad, "subject_id", subject)) {
                        banner.add(ad);
                    }
                }
                home.add("banner", banner);
                JsonArray cakes = new JsonArray();
                for (JsonObject hour : freeClasses(s, subject, user)) {
                    cakes.add(cake(hour));
                }
                home.add("cakes", cakes);
                home.add("list", BackendServer.page(courses(s, user, subject, null), 1, FIRST_PAGE));
                out.add(home);
            }
            return out;
        });
        s.route("/course/subject-list", c -> paged(courses(s, c.userOrNull(), c.need("subject_id"), null), c));
        s.route("/course/search", c -> {
            String words = c.need("keywords").trim();
            if (c.integer("page", 1) == 1) {
                countKeyword(s, words);
            }
            return paged(courses(s, c.userOrNull(), null, words), c);
        });
        s.route("/commonly/search-keyword", c -> {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : s.list("home_keywords")) {
                if (e.getAsJsonObject().get("object_type").getAsInt() == c.integer("object_type", 1)) {
                    tags.add(e.getAsJsonObject());
                }
            }
            tags.sort((a, b) -> b.get("hits").getAsInt() - a.get("hits").getAsInt());
            JsonArray out = new JsonArray();
            for (JsonObject tag : tags.subList(0, Math.min(tags.size(), c.integer("number", 10)))) {
                JsonObject t = new JsonObject();
                t.add("tag_name", tag.get("tag_name"));
                out.add(t);
            }
            return out;
        });
        s.route("course/child-list-by-pid", c -> {
            String pid = c.need("p_id");
            JsonObject parent = s.find("home_courses", pid);
            if (parent == null || parent.get("have_child").getAsInt() != 1) {
                throw new BackendServer.Fail("课程合集不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("home_courses")) {
                JsonObject child = e.getAsJsonObject();
                if (is(child, "p_id", pid)) {
                    JsonObject row = new JsonObject();
                    row.add("course_id", child.get("id"));
                    row.add("price", child.get("price"));
                    row.add("tag_name", child.get("tag_name"));
                    list.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("banner", parent.has("banner") ? parent.get("banner") : new JsonArray());
            out.add("list", list);
            out.add("name", parent.get("name"));
            out.add("price", parent.get("price"));
            return out;
        });
        s.route("/course/free-list", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject hour : freeClasses(s, c.str("subject_id"), c.userOrNull())) {
                out.add(cake(hour));
            }
            return out;
        });
        s.route("course/appointment", c -> {
            JsonObject user = c.user();
            String hourId = c.need("classhour_id");
            JsonObject hour = s.find("home_free_classes", hourId);
            if (hour == null) {
                throw new BackendServer.Fail("课时不存在");
            }
            if (booked(s, id(user), hourId)) {
                throw new BackendServer.Fail("您已预约该课时");
            }
            if (hour.get("status").getAsInt() != 1) {
                throw new BackendServer.Fail("该课时不可预约");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("user_id", id(user));
            booking.addProperty("classhour_id", hourId);
            booking.addProperty("created_at", System.currentTimeMillis() / 1000);
            s.list("home_bookings").add(booking);
            return null;
        });
    }

    /** Top-level courses of a category and/or matching every keyword, with the asking user's bought/expired marks. */
    private static JsonArray courses(BackendServer s, JsonObject user, String subject, String words) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.list("home_courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.has("p_id") || (subject != null && !is(course, "subject_id", subject))
                    || (words != null && !matches(course, words))) {
                continue;
            }
            JsonObject row = course.deepCopy();
            row.remove("subject_id");
            row.remove("banner");
            row.addProperty("buy_number", String.valueOf(course.get("buy_number").getAsInt()));
            int buy = 0;
            int exceed = 0;
            for (JsonElement u : s.list("home_user_courses")) {
                JsonObject owned = u.getAsJsonObject();
                if (user != null && is(owned, "user_id", id(user)) && is(owned, "course_id", id(course))) {
                    buy = 1;
                    exceed = owned.get("end_at").getAsLong() < now ? 1 : 0;
                }
            }
            row.addProperty("is_buy", buy);
            row.addProperty("is_exceed", exceed);
            out.add(row);
        }
        return out;
    }

    private static boolean matches(JsonObject course, String words) {
        String text = course.get("name").getAsString() + " " + course.get("describe").getAsString();
        for (String w : words.split("\\s+")) {
            if (!text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject paged(JsonArray all, BackendServer.Call c) {
        JsonObject out = new JsonObject();
        out.add("list", BackendServer.page(all, c.integer("page", 1), c.integer("page_number", 10)));
        out.addProperty("total", all.size());
        return out;
    }

    /** A search raises its keyword among the hot ones (added when new). */
    private static void countKeyword(BackendServer s, String words) {
        for (JsonElement e : s.list("home_keywords")) {
            JsonObject tag = e.getAsJsonObject();
            if (tag.get("tag_name").getAsString().equals(words) && tag.get("object_type").getAsInt() == 1) {
                tag.addProperty("hits", tag.get("hits").getAsInt() + 1);
                return;
            }
        }
        JsonObject tag = new JsonObject();
        tag.addProperty("tag_name", words);
        tag.addProperty("object_type", 1);
        tag.addProperty("hits", 1);
        s.list("home_keywords").add(tag);
    }

    /** Free class hours of a category (all when none is named); a bookable hour the user booked shows as booked (2). */
    private static List<JsonObject> freeClasses(BackendServer s, String subject, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("home_free_classes")) {
            JsonObject hour = e.getAsJsonObject();
            if (subject != null && !subject.isEmpty() && !is(hour, "subject_id", subject)) {
                continue;
            }
            JsonObject copy = hour.deepCopy();
            if (user != null && hour.get("status").getAsInt() == 1 && booked(s, id(user), id(hour))) {
                copy.addProperty("status", 2);
            }
            out.add(copy);
        }
        return out;
    }

    private static JsonObject cake(JsonObject hour) {
        JsonObject cake = new JsonObject();
        cake.add("teacher", hour.remove("teacher"));
        hour.remove("subject_id");
        cake.add("classhour", hour);
        return cake;
    }

    private static boolean booked(BackendServer s, String userId, String hourId) {
        for (JsonElement e : s.list("home_bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (is(b, "user_id", userId) && is(b, "classhour_id", hourId)) {
                return true;
            }
        }
        return false;
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static boolean is(JsonObject o, String field, String value) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value);
    }
}
