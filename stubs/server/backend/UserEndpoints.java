// Part of the backend stand-in: getting in (codes, logins, binding, passwords, phone), subjects, settings, start-up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class UserEndpoints {

    private UserEndpoints() {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.route("user/send-verification-code", c -> {
            String mobile = c.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new BackendServer.Fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(mobile + "|" + c.need("type"), code);
            BackendServer.log("SMS code for " + mobile + " (type " + c.str("type") + "): " + code);
            return null;
        });
        s.route("user/quick-login", c -> {
            String mobile = c.need("mobile");
            checkCode(s, mobile, "1", c.str("send_code"));
            JsonObject user = s.findBy("users", "mobile", mobile);
            if (user == null) {
                user = newUser(s, mobile);
            }
            return loginAnswer(s, usable(user));
        });
        s.route("user/login", c -> {
            JsonObject user = s.findBy("users", "mobile", c.need("mobile"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(c.str("password"))) {
                throw new BackendServer.Fail("手机号或密码错误");
            }
            return loginAnswer(s, usable(user));
        });
        s.route("user/thrid-login", c -> {
            JsonObject user = byOpenid(s, c.need("openid"), c.need("channel_id"));
            if (user == null) {
                throw new BackendServer.Fail("第三方授权未绑定");
            }
            return loginAnswer(s, usable(user));
        });
        s.route("user/binding-mobile", c -> {
            String mobile = c.need("mobile");
            checkCode(s, mobile, "2", c.str("send_code"));
            JsonObject user = s.findBy("users", "mobile", mobile);
            if (user == null) {
                user = newUser(s, mobile);
            }
            user.addProperty(openidField(c.need("channel_id")), c.need("openid"));
            return loginAnswer(s, usable(user));
        });
        s.route("user/forget-password", c -> {
            String mobile = c.need("mobile");
            checkCode(s, mobile, "6", c.str("send_code"));
            JsonObject user = s.findBy("users", "mobile", mobile);
            if (user == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            user.addProperty("password", c.need("password"));
            return null;
        });
        s.route("user/set-password", c -> {
            c.user().addProperty("password", c.need("password"));
            return null;
        });
        s.route("user/change-mobile", c -> {
            JsonObject user = c.user();
            String mobile = c.need("mobile");
            checkCode(s, mobile, "8", c.str("send_code"));
            JsonObject other = s.findBy("users", "mobile", mobile);
            if (other != null && other != user) {
                throw new BackendServer.Fail("该手机号已被绑定");
            }
            user.addProperty("mobile", mobile);
            return loginAnswer(s, user, c.token); // the session goes on
        });
        s.route("user/logout", c -> {
            s.logout(c.user().get("id").getAsString());
            return null;
        });
        s.route("user/closed", c -> {
            JsonObject user = c.user();
            user.addProperty("closed", true);
            s.logout(user.get("id").getAsString());
            return null;
        });
        s.route("user/get-default-address", c -> {
            JsonObject user = c.user();
            JsonObject a = new JsonObject();
            a.addProperty("id", user.get("id").getAsString());
            a.add("address", user.get("address"));
            return a;
        });
        s.route("commonly/subject-list", c -> subjects(s));
        s.route("user/set-subject", c -> {
            JsonObject user = c.user();
            JsonArray ids = c.body.has("subject_ids") ? c.body.getAsJsonArray("subject_ids") : new JsonArray();
            if (ids.size() == 0) {
                throw new BackendServer.Fail("请选择科目");
            }
            JsonObject leaf = s.find("subjects", ids.get(0).getAsString());
            if (leaf == null) {
                throw new BackendServer.Fail("科目不存在");
            }
            JsonObject second = s.find("subjects", leaf.get("pid").getAsString());
            JsonObject first = second == null ? null : s.find("subjects", second.get("pid").getAsString());
            user.add("subject_ids", ids);
            JsonObject subject = new JsonObject();
            subject.addProperty("subject_name", first == null ? second == null ? null : second.get("name").getAsString()
                    : first.get("name").getAsString() + "-" + second.get("name").getAsString());
            user.add("subject", subject);
            return null;
        });
        s.route("commonly/get-version", c -> {
            JsonObject v = s.findBy("versions", "platfrom", c.need("platfrom"));
            if (v == null) {
                throw new BackendServer.Fail("暂无版本信息");
            }
            return v;
        });
        s.route("ad/start-up-ad", c -> {
            String bar = String.valueOf(c.integer("bar_id", 12));
            for (JsonElement e : s.list("ads")) {
                if (e.getAsJsonObject().get("bar_id").getAsString().equals(bar)) {
                    return e;
                }
            }
            return null;
        });
    }

    static JsonObject subjects(BackendServer s) {
        JsonObject rsp = new JsonObject();
        rsp.add("subject", s.list("subjects"));
        return rsp;
    }

    private static void checkCode(BackendServer s, String mobile, String type, String code) {
        String sent = s.codes.get(mobile + "|" + type);
        if (sent == null || !sent.equals(code)) {
            throw new BackendServer.Fail("验证码错误");
        }
        s.codes.remove(mobile + "|" + type);
    }

    private static JsonObject usable(JsonObject user) {
        if (user.has("closed") && user.get("closed").getAsBoolean()) {
            throw new BackendServer.Fail("该账号已注销");
        }
        return user;
    }

    private static String openidField(String channel) {
        return "1".equals(channel) ? "wx_openid" : "qq_openid";
    }

    private static JsonObject byOpenid(BackendServer s, String openid, String channel) {
        return s.findBy("users", openidField(channel), openid);
    }

    private static JsonObject newUser(BackendServer s, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", s.newId());
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "学员" + mobile.substring(mobile.length() - 4));
        user.addProperty("head", "");
        user.add("subject", new JsonObject());
        user.addProperty("point", 0);
        s.list("users").add(user);
        return user;
    }

    /** LoginRsp: a fresh token and the user as the app sees it (no password, no bindings). */
    static JsonObject loginAnswer(BackendServer s, JsonObject user) {
        return loginAnswer(s, user, s.login(user));
    }

    private static JsonObject loginAnswer(BackendServer s, JsonObject user, String token) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("wx_openid");
        info.remove("qq_openid");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("auth_identity", token);
        rsp.add("info", info);
        return rsp;
    }
}
