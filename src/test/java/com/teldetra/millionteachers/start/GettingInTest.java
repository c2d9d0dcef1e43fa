/*
 * Walks the ways into the app: the splash and first-start guide, the start-up ad, the policy
 * dialog and the agreement box, and the SMS-code, password and third-party logins. The static
 * helpers launch, type and loginScreen are shared with AccountTest. launch opens the manifest's
 * launcher activity, type sets a field's text directly, and loginScreen presets the
 * accepted-policy flag and ticks the agreement. SpUtils flags ("first_open", "first_open_zc") and
 * the cached token decide where each start leads, so tests set them before opening anything. Each
 * next screen is read with AppHost.nextScreen, which returns the intent started within the given
 * time or null.
 */
package com.teldetra.millionteachers.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.activity.InitAdvActivity;
import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.ui.activity.SanLoginRegistrationActivity;
import com.teldetra.millionteachers.ui.activity.SplashActivity;
import com.teldetra.millionteachers.ui.activity.WelcomeGuideActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.util.SpUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The first start, the policy, and the ways in. */
@RunWith(RobolectricTestRunner.class)
public class GettingInTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppHost.backend();
    }

    static Activity launch() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as MAIN/LAUNCHER, so
        // launch starts where a real start does; the first test expects SplashActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return AppHost.open(launch);
    }

    /**
     * Sets the text without key events. The id must name a TextView, EditText included, or the
     * cast throws.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The login screen with its policy accepted and the agreement ticked. */
    static LoginRegistrationActivity loginScreen() {
        // With the flag set before opening, no policy dialog covers the form, as the policy test
        // shows happens when it is unset.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open_zc", true);
        LoginRegistrationActivity login = AppHost.open(LoginRegistrationActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        return login;
    }

    @Test
    public void firstStartShowsTheGuideThenLoginAndLaterStartsShowTheAd() {
        // backing out of the splash before its three seconds leaves nothing to open afterwards
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // The 5000 ms wait outlasts the splash delay, so a late start would still be seen.
        assertNull(AppHost.nextScreen(5000));

        assertTrue(launch() instanceof SplashActivity);
        Intent guide = AppHost.nextScreen(5000);
        assertEquals(WelcomeGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(AppHost.tap(AppHost.open(guide), "立即体验"));
        assertEquals(LoginRegistrationActivity.class.getName(), AppHost.nextScreen(1000).getComponent().getClassName());
        // Tapping 立即体验 opens login and sets "first_open", which makes the next launch go to the
        // ad.
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "first_open"));

        // the next start: the seed's start-up ad, counting down, routes a tap to the course it names
        launch();
        Intent ad = AppHost.nextScreen(2000);
        assertEquals(InitAdvActivity.class.getName(), ad.getComponent().getClassName());
        Activity adScreen = AppHost.open(ad);
        AppHost.run(1100);
        AppHost.run(1000);
        // After 2100 ms in two runs, the skip label reads 跳过 (2). The screen's texts are the
        // failure message.
        assertTrue(AppHost.texts(adScreen).toString(), AppHost.texts(adScreen).contains("跳过 (2)"));
        adScreen.findViewById(R.id.advertising).performClick();
        Intent course = AppHost.nextScreen(500);
        assertEquals(WebMainActivity.class.getName(), course.getComponent().getClassName());
        // The course id is carried as a Serializable extra, so it is read with getSerializable.
        assertEquals("1", course.getExtras().getSerializable("curseid"));
    }

    @Test
    public void withATokenTheAdIsSkippedToHome() {
        // With "first_open" set and a token cached, skipping the ad leads to home, not to login.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open", true);
        UserBeanCacheHelper.saveToken(backend.login(backend.findBy("users", "mobile", "13800000001")));
        launch();
        Activity ad = AppHost.open(AppHost.nextScreen(2000));
        ad.findViewById(R.id.btn_skip).performClick();
        assertEquals(HomeCustomMainActivity.class.getName(), AppHost.nextScreen(500).getComponent().getClassName());
    }

    @Test
    public void thePolicyMustBeAcceptedAndTheAgreementTicked() {
        LoginRegistrationActivity login = AppHost.open(LoginRegistrationActivity.class, new Intent());
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity()); // no permission is asked for before the policy is accepted
        AppHost.tap(policy.getWindow().getDecorView(), "同意");
        // Agreeing stores "first_open_zc", the flag loginScreen presets.
        assertTrue(SpUtils.getBoolean(login, "first_open_zc"));

        type(login, R.id.et_phone, "13800000001");
        // On the SMS form et_password is the code field; the password form uses et_mypassword.
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The refused click starts no screen within 300 ms.
        assertNull(AppHost.nextScreen(300));

        // This first instance serves only as the Context for clearing the flag. The second open
        // then shows the policy dialog again, and declining it finishes the screen.
        LoginRegistrationActivity declined = AppHost.open(LoginRegistrationActivity.class, new Intent());
        SpUtils.putBoolean(declined, "first_open_zc", false);
        declined = AppHost.open(LoginRegistrationActivity.class, new Intent());
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(declined.isFinishing());
    }

    @Test
    public void smsCodeLoginTakesTheCodeTheServerSent() {
        LoginRegistrationActivity login = loginScreen();
        type(login, R.id.et_phone, "13900000077");
        login.findViewById(R.id.get_code).performClick();
        // "1" is the code flow of the SMS login, as "2" is of the phone binding below.
        assertTrue(AppHost.runUntil(() -> backend.lastCode("13900000077", "1") != null, 3000));
        // the 59 s countdown runs on the button
        assertTrue(AppHost.runUntil(() -> ((TextView) login.findViewById(R.id.get_code)).getText().toString().endsWith("秒"), 60000));

        // Picks a code surely unlike the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(login, R.id.et_password, "000000".equals(backend.lastCode("13900000077", "1")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 3000));

        type(login, R.id.et_password, backend.lastCode("13900000077", "1"));
        AppHost.run(600);
        login.findViewById(R.id.btn_login).performClick();
        Intent home = AppHost.nextScreen(3000);
        assertEquals(HomeCustomMainActivity.class.getName(), home.getComponent().getClassName());
        // A successful code login leaves a non-empty token cached.
        assertFalse(UserBeanCacheHelper.getToken().isEmpty());
    }

    @Test
    public void passwordLoginChecksThePassword() {
        LoginRegistrationActivity login = loginScreen();
        login.findViewById(R.id.text_forget).performClick(); // to password login
        AppHost.run(100);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_mypassword, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password gets a toast and no screen; the right one then reaches home.
        assertTrue(AppHost.runUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 3000));

        type(login, R.id.et_mypassword, "abc123");
        AppHost.run(600);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeCustomMainActivity.class.getName(), AppHost.nextScreen(3000).getComponent().getClassName());
        // The cached subject name comes from the seeded user's subjects after login.
        assertEquals("教师资格证-小学", UserBeanCacheHelper.getString("subject_name"));
    }

    @Test
    public void anUnboundWechatLoginBindsAPhoneFirst() {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "first_open_zc", true);
        // Built through setup and left running, so the pause and resume below reach the same
        // screen.
        ActivityController<LoginRegistrationActivity> login = Robolectric.buildActivity(LoginRegistrationActivity.class).setup();
        // what the WeChat callback stores when WeChat answers; the screen logs in with it when it comes back
        UserBeanCacheHelper.saveString("wxopenid", "wx-openid-new");
        login.pause().resume();
        Intent bind = AppHost.nextScreen(3000);
        // The stored openid belongs to no user, so the screen sends it to phone binding.
        assertEquals(SanLoginRegistrationActivity.class.getName(), bind.getComponent().getClassName());

        Activity binding = AppHost.open(bind);
        type(binding, R.id.et_phone, "13900000088");
        binding.findViewById(R.id.get_code).performClick();
        assertTrue(AppHost.runUntil(() -> backend.lastCode("13900000088", "2") != null, 3000));
        type(binding, R.id.et_password, backend.lastCode("13900000088", "2"));
        binding.findViewById(R.id.btn_login).performClick();
        assertEquals(HomeCustomMainActivity.class.getName(), AppHost.nextScreen(3000).getComponent().getClassName());
        // The backend now holds a user with this openid bound to the new mobile.
        assertEquals("13900000088", backend.findBy("users", "wx_openid", "wx-openid-new").get("mobile").getAsString());
    }

    @Test
    public void qqLoginEndsWhereQqIsAbsent() {
        LoginRegistrationActivity login = loginScreen();
        // The test device has no QQ app, so the tap ends with a toast and starts no screen.
        login.findViewById(R.id.iv_qq).performClick();
        AppHost.run(500);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextScreen(300));
    }
}
