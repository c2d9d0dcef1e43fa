/*
 * Drives the account screens against the test backend: the forgotten-password reset, the subject
 * choice, the settings, logging out and closing the account. Each check looks at both what the
 * screen shows and what the backend stored. Every test starts logged in as the seeded user
 * 13800000001, because setUp caches a backend-issued token together with a minimal user record.
 * answerCode asks the server directly whether a token is still accepted. passwordWorks reuses
 * GettingInTest's login screen to report whether a mobile and password reach the home screen. SMS
 * codes are read back from the backend with lastCode, whose second argument differs per flow ("6"
 * for the reset, "8" for the phone change).
 */
package com.teldetra.millionteachers.start;

import static com.teldetra.millionteachers.start.GettingInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.ChooseSubjectActivity;
import com.teldetra.millionteachers.ui.activity.ForgetPasswordActivity;
import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.ui.activity.OboutActivity;
import com.teldetra.millionteachers.ui.activity.SettingActivity;
import com.teldetra.millionteachers.ui.activity.UpdatePassActivity;
import com.teldetra.millionteachers.ui.activity.UpdatePhoneNextActivity;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** A forgotten password, the subjects, the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Taken from AppHost in setUp; the tests read the stored users rows from it to check each
     * screen's effect.
     */
    private BackendServer backend;
    /**
     * Kept so the logout test can show that this same token is refused afterwards.
     */
    private String token;

    @Before
    public void setUp() {
        backend = AppHost.backend();
        // The seeded user is looked up by mobile, and the backend issues a token for that row.
        JsonObject user = backend.findBy("users", "mobile", "13800000001");
        token = backend.login(user);
        // Both the token and the user record are cached, because the screens read both.
        UserBeanCacheHelper.saveToken(token);
        UserBeanCacheHelper.saveUser(cached());
    }

    /**
     * Builds a new minimal record on each call, holding only id and mobile. Id "1" is the row the
     * tests read back with find("users", "1").
     */
    private static UserBeanRsp cached() {
        UserBeanRsp cached = new UserBeanRsp();
        cached.id = "1";
        cached.mobile = "13800000001";
        return cached;
    }

    /** The code a request with this token gets back from the server. */
    private int answerCode(String token) throws Exception {
        // The token goes in the auth_identity header of a request to an endpoint that needs it.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "user/get-default-address").openConnection();
        c.setRequestProperty("auth_identity", token);
        // getInputStream throws an IOException for an HTTP status of 400 or above. The 401 the
        // logout test expects must therefore be the code field inside a body that was served
        // normally.
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // "." does not match a newline, so this works on a one-line body:
            // {"code":401,"msg":"x"} becomes "401". With several "code": fields, the greedy .*
            // keeps the last one. With none, the body stays unchanged and parseInt throws.
            return Integer.parseInt(body.replaceAll(".*\"code\":(\\d+).*", "$1"));
        }
    }

    /**
     * Opens a fresh login screen on each call, so a failed try leaves nothing behind for the next
     * one.
     */
    private boolean passwordWorks(String mobile, String password) {
        LoginRegistrationActivity login = GettingInTest.loginScreen();
        login.findViewById(R.id.text_forget).performClick();
        AppHost.run(100);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_mypassword, password);
        login.findViewById(R.id.btn_login).performClick();
        // Only a start of HomeCustomMainActivity within 3000 ms counts as success. No start gives
        // null and false, and so does a start of any other screen.
        Intent next = AppHost.nextScreen(3000);
        return next != null && next.getComponent().getClassName().endsWith("HomeCustomMainActivity");
    }

    @Test
    public void aForgottenPasswordIsResetWithItsCode() {
        Activity forget = AppHost.open(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.et_phone, "13800000002");
        forget.findViewById(R.id.get_code).performClick();
        // Waits up to 3000 ms for the backend to record a code for this mobile; the real code is
        // then typed, not a guessed one.
        assertTrue(AppHost.runUntil(() -> backend.lastCode("13800000002", "6") != null, 3000));
        type(forget, R.id.et_code, backend.lastCode("13800000002", "6"));
        type(forget, R.id.et_password, "newpass9");
        forget.findViewById(R.id.btn_login).performClick();
        // The screen finishes once the reset is accepted. Logging in with the new password then
        // shows that the backend stored it.
        assertTrue(AppHost.runUntil(forget::isFinishing, 3000));
        assertTrue(passwordWorks("13800000002", "newpass9"));
    }

    @Test
    public void chosenSubjectsAreStoredAndNameTheHome() {
        Activity choose = AppHost.open(ChooseSubjectActivity.class, new Intent());
        // The subject list arrives from the backend, so the first tap waits until its label is
        // shown.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(choose).contains("教师资格证"), 3000));
        AppHost.tap(choose, "教师资格证");
        AppHost.tap(choose, "中学");
        AppHost.run(600);
        choose.findViewById(R.id.btn_choose).performClick();
        assertTrue(AppHost.runUntil(choose::isFinishing, 3000));
        // The cached name joins the top-level and the picked sub-subject with "-", and the
        // backend's row 1 lists the chosen id first.
        assertEquals("教师资格证-中学", UserBeanCacheHelper.getString("subject_name"));
        assertEquals("121", backend.find("users", "1").getAsJsonArray("subject_ids").get(0).getAsString());

        // 中学 picked, then another top-level subject: what was picked under 教师资格证 is not sent with it, so nothing is chosen
        Activity again = AppHost.open(ChooseSubjectActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> AppHost.texts(again).contains("教师资格证"), 3000));
        AppHost.tap(again, "教师资格证");
        AppHost.tap(again, "中学");
        AppHost.tap(again, "教师招聘");
        AppHost.run(600);
        again.findViewById(R.id.btn_choose).performClick();
        AppHost.run(1000);
        // The refusal toast appears, the screen stays open and the cached name keeps the earlier
        // choice.
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("教师资格证-中学", UserBeanCacheHelper.getString("subject_name"));
    }

    @Test
    public void settingsChangeThePhoneAndThePasswordAndShowTheAddress() {
        SettingActivity settings = AppHost.open(SettingActivity.class, new Intent());
        // The address is filled in from the backend once the settings screen has loaded it.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(settings).contains("北京市海淀区学院路1号"), 3000));
        settings.findViewById(R.id.rl_my_obout).performClick();
        assertEquals(OboutActivity.class.getName(), AppHost.nextScreen(300).getComponent().getClassName());

        Activity phone = AppHost.open(UpdatePhoneNextActivity.class, new Intent());
        type(phone, R.id.et_phone, "13900000066");
        phone.findViewById(R.id.get_upcode).performClick();
        // The phone-change code is looked up for the new number, since that is where the screen
        // sent it.
        assertTrue(AppHost.runUntil(() -> backend.lastCode("13900000066", "8") != null, 3000));
        type(phone, R.id.code_num, backend.lastCode("13900000066", "8"));
        phone.findViewById(R.id.btn_next).performClick();
        assertTrue(AppHost.runUntil(phone::isFinishing, 3000));
        // The backend row now holds the new mobile.
        assertEquals("13900000066", backend.find("users", "1").get("mobile").getAsString());

        Activity pass = AppHost.open(UpdatePassActivity.class, new Intent());
        type(pass, R.id.et_password, "secret77");
        // The toast is asserted straight after the click, with no run, so the mismatch is caught
        // on the screen itself.
        type(pass, R.id.et_passwo, "secret7");
        pass.findViewById(R.id.btn_next).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.et_passwo, "secret77");
        AppHost.run(600);
        pass.findViewById(R.id.btn_next).performClick();
        // Polls the backend row until it holds the new password, for up to 3000 ms.
        assertTrue(AppHost.runUntil(() -> "secret77".equals(backend.find("users", "1").get("password").getAsString()), 3000));
    }

    @Test
    public void loggingOutEndsTheSessionAndClosingEndsTheAccount() throws Exception {
        SettingActivity settings = AppHost.open(SettingActivity.class, new Intent());
        settings.findViewById(R.id.btn_quick).performClick();
        Intent login = AppHost.nextScreen(3000);
        assertEquals(LoginRegistrationActivity.class.getName(), login.getComponent().getClassName());
        // After logout, a direct request with the old token gets code 401.
        assertEquals(401, answerCode(token));

        // A new token is issued, because the previous one was ended by the logout, and the user
        // record is cached again.
        UserBeanCacheHelper.saveToken(backend.login(backend.findBy("users", "mobile", "13800000001")));
        UserBeanCacheHelper.saveUser(cached());
        SettingActivity again = AppHost.open(SettingActivity.class, new Intent());
        AppHost.run(600);
        again.findViewById(R.id.rl_my_zhuxiao).performClick();
        // Confirms the closing in the dialog by tapping its button text.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        assertTrue(AppHost.runUntil(again::isFinishing, 3000));
        assertEquals(LoginRegistrationActivity.class.getName(), AppHost.nextScreen(1000).getComponent().getClassName());
        // The backend marks the row closed. A password login for that mobile then fails, with the
        // closed-account toast.
        assertTrue(backend.find("users", "1").get("closed").getAsBoolean());
        assertTrue(!passwordWorks("13800000001", "abc123"));
        assertEquals("该账号已注销", ShadowToast.getTextOfLatestToast());
    }
}
