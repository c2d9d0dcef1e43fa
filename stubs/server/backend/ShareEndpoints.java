// Part of the backend stand-in: The promotion programme.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class ShareEndpoints {

    private ShareEndpoints() {
    }

    // share_orders.status: 0 awaiting payment, 1 paid and awaiting settlement, 2-4 settled, 8 lost (refund)
    // share_settles.status: 0 under review, 1 paid out, 2 refused

    static void register(BackendServer s) {
        s.route("share/apply-sharer", c -> {
            JsonObject user = c.user();
            if (!has(user, "share_code")) {
                String code;
                int n = Integer.parseInt(user.get("id").getAsString());
                do {
                    code = String.format("SC%04d", n++);
                } while (s.findBy("users", "share_code", code) != null);
                user.addProperty("share_code", code);
                JsonObject sharer = new JsonObject();
                sharer.addProperty("user_id", user.get("id").getAsString());
                sharer.addProperty("is_organ", 0);
                sharer.addProperty("share_level_name", "推广员");
                sharer.addProperty("advisor_id", s.list("share_advisors").get(0).getAsJsonObject().get("id").getAsString());
                s.list("share_sharers").add(sharer);
            }
            JsonObject rsp = new JsonObject();
            rsp.addProperty("share_code", user.get("share_code").getAsString());
            rsp.add("share_level_name", sharer(s, user).get("share_level_name"));
            return rsp;
        });
        s.route("/share/share-statis", c -> {
            JsonObject user = c.user();
            JsonObject rsp = statis(s, user);
            JsonObject sharer = sharerOrNull(s, user);
            rsp.addProperty("is_organ", sharer == null ? 0 : sharer.get("is_organ").getAsInt());
            rsp.add("share_code", user.get("share_code"));
            rsp.add("share_level_name", sharer == null ? null : sharer.get("share_level_name"));
            return rsp;
        });
        s.route("order/share-statis", c -> statis(s, c.user()));
        s.route("share/label-list", c -> s.list("share_labels"));
        s.route("share/subject-list", c -> {
            c.user();
            String subject = c.str("subject_id");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("share_courses")) {
                if (subject == null || subject.isEmpty() || e.getAsJsonObject().get("subject_id").getAsString().equals(subject)) {
                    all.add(e);
                }
            }
            return paged(c, all);
        });
        s.route("share/sub-type-list", c -> s.list("share_sub_types"));
        s.route("share/source-by-type", c -> {
            String type = c.need("type");
            String sub = c.str("sub_type");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("share_sources")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsString().equals(type)
                        && (sub == null || sub.isEmpty() || o.get("sub_type").getAsString().equals(sub))) {
                    all.add(o);
                }
            }
            return paged(c, all);
        });
        s.route("share/order-list", c -> {
            int type = c.integer("type", 0);
            int shareType = c.integer("share_type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject o : orders(s, c.user())) {
                int status = o.get("status").getAsInt();
                boolean inTab = type == 0 || type == 1 && status == 0 || type == 2 && status == 1
                        || type == 3 && status >= 2 && status <= 4 || type == 4 && status == 8;
                if (inTab && (shareType == 0 || o.get("type").getAsInt() == shareType)) {
                    all.add(o);
                }
            }
            return paged(c, all);
        });
        s.route("order/share-list", c -> {
            int type = c.integer("type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject o : orders(s, c.user())) {
                int status = o.get("status").getAsInt();
                if (status >= 1 && status <= 4 && (type == 0 || type == 2 && status == 1 || type == 1 && status >= 2)) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("is_settle", status == 1 ? "0" : "1");
                    all.add(row);
                }
            }
            return paged(c, all);
        });
        s.route("share/set-alipay", c -> {
            JsonObject user = c.user();
            String name = c.need("alipay_name");
            String account = c.need("alipay_username");
            String key = user.get("mobile").getAsString() + "|16";
            String sent = s.codes.get(key);
            if (sent == null || !sent.equals(c.str("send_code"))) {
                throw new BackendServer.Fail("验证码错误");
            }
            s.codes.remove(key);
            JsonObject profile = profile(s, user);
            profile.addProperty("alipay_name", name);
            profile.addProperty("alipay_username", account);
            return null;
        });
        s.route("share/apply", c -> {
            JsonObject user = c.user();
            JsonObject sharer = sharer(s, user);
            if (sharer.get("is_organ").getAsInt() == 1) {
                throw new BackendServer.Fail("按合作协议约定方式提现");
            }
            JsonObject profile = profile(s, user);
            if (!has(profile, "alipay_username")) {
                throw new BackendServer.Fail("请添加本人支付宝账户");
            }
            BigDecimal amount = withdrawable(s, user);
            // the minimum the app gets from commonly/system, in fen
            BigDecimal min = new BigDecimal(s.state.getAsJsonObject("mine_system").get("withdraw_cash_min").getAsString())
                    .movePointLeft(2);
            if (amount.compareTo(min) < 0) {
                throw new BackendServer.Fail("最少提现金额为" + min.stripTrailingZeros().toPlainString() + "元");
            }
            JsonObject settle = new JsonObject();
            settle.addProperty("id", s.newId());
            settle.addProperty("user_id", user.get("id").getAsString());
            settle.add("alipay_name", profile.get("alipay_name"));
            settle.add("alipay_username", profile.get("alipay_username"));
            settle.addProperty("settle_money", amount.toPlainString());
            settle.addProperty("apply_at", String.valueOf(System.currentTimeMillis() / 1000));
            settle.addProperty("status", 0);
            s.list("share_settles").add(settle);
            return null;
        });
        s.route("share/settle-list", c -> {
            String id = c.user().get("id").getAsString();
            JsonArray mine = new JsonArray();
            JsonArray all = s.list("share_settles");
            for (int i = all.size() - 1; i >= 0; i--) { // newest first
                if (all.get(i).getAsJsonObject().get("user_id").getAsString().equals(id)) {
                    mine.add(all.get(i));
                }
            }
            return paged(c, mine);
        });
        // course/user-list (CoursePayFragment, unreached) lists the same purchases with the same tabs and paging
        // as course/user-list-new, registered before this class
        s.route("course/user-list", s.routes.get("/course/user-list-new"));
        s.route("share/exclusive-advisor", c -> s.find("share_advisors", sharer(s, c.user()).get("advisor_id").getAsString()));
    }

    private static boolean has(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() && !o.get(field).getAsString().isEmpty();
    }

    /** The user's profile, which user/get-attr answers (kept by the Mine part in mine_profiles). */
    private static JsonObject profile(BackendServer s, JsonObject user) {
        String id = user.get("id").getAsString();
        JsonObject p = s.findBy("mine_profiles", "user_id", id);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("user_id", id);
            p.addProperty("created_days_ago", 0);
            s.list("mine_profiles").add(p);
        }
        return p;
    }

    private static JsonObject sharerOrNull(BackendServer s, JsonObject user) {
        return s.findBy("share_sharers", "user_id", user.get("id").getAsString());
    }

    private static JsonObject sharer(BackendServer s, JsonObject user) {
        JsonObject sharer = sharerOrNull(s, user);
        if (sharer == null || !has(user, "share_code")) {
            throw new BackendServer.Fail("请先申请成为推广员");
        }
        return sharer;
    }

    /** The orders bought through the user's share code. */
    private static java.util.List<JsonObject> orders(BackendServer s, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (has(user, "share_code")) {
            String code = user.get("share_code").getAsString();
            for (JsonElement e : s.list("share_orders")) {
                if (e.getAsJsonObject().get("share_code").getAsString().equals(code)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** Paid orders and their rewards: all, awaiting settlement, and settled less what was withdrawn. */
    private static JsonObject statis(BackendServer s, JsonObject user) {
        int number = 0;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal waiting = BigDecimal.ZERO;
        for (JsonObject o : orders(s, user)) {
            int status = o.get("status").getAsInt();
            if (status >= 1 && status <= 4) {
                BigDecimal reward = new BigDecimal(o.get("settle_price").getAsString());
                number++;
                total = total.add(reward);
                if (status == 1) {
                    waiting = waiting.add(reward);
                }
            }
        }
        JsonObject rsp = new JsonObject();
        rsp.addProperty("total_number", String.valueOf(number));
        rsp.addProperty("total_amount", total.setScale(2).toPlainString());
        rsp.addProperty("wait_settle_amount", waiting.setScale(2).toPlainString());
        rsp.addProperty("settle_amount", withdrawable(s, user).toPlainString());
        return rsp;
    }

    private static BigDecimal withdrawable(BackendServer s, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders(s, user)) {
            int status = o.get("status").getAsInt();
            if (status >= 2 && status <= 4) {
                sum = sum.add(new BigDecimal(o.get("settle_price").getAsString()));
            }
        }
        for (JsonElement e : s.list("share_settles")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsString().equals(user.get("id").getAsString()) && o.get("status").getAsInt() != 2) {
                sum = sum.subtract(new BigDecimal(o.get("settle_money").getAsString()));
            }
        }
        return sum.setScale(2);
    }

    private static JsonObject paged(BackendServer.Call c, JsonArray all) {
        JsonObject rsp = new JsonObject();
        rsp.add("list", BackendServer.page(all, c.integer("page", 1), c.integer("page_number", 10)));
        rsp.addProperty("total", all.size());
        return rsp;
    }
}
