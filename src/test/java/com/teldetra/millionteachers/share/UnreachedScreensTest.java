/*
 * Opens each listed activity and fragment against the test backend, and fails if any of them shows
 * a toast containing 接口不存在, which marks a request the backend does not answer. A logged-in session
 * and a cached chapter id are set up first. Each activity is then checked against the manifest,
 * opened with its intent, given 1500 ms, printed with its texts and latest toast, and finished.
 * Each fragment gets its own bare FragmentActivity host and is checked the same way. Failures are
 * collected and not asserted one at a time, so a single run names every screen that hit a missing
 * endpoint.
 */
package com.teldetra.millionteachers.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.ui.activity.AnalogyExaminationActivity;
import com.teldetra.millionteachers.ui.activity.BrushTopicActivity;
import com.teldetra.millionteachers.ui.activity.FreeZoneActivity;
import com.teldetra.millionteachers.ui.activity.FreeZoneNewActivity;
import com.teldetra.millionteachers.ui.activity.HomeMainActivity;
import com.teldetra.millionteachers.ui.activity.LoginPasswordActivity;
import com.teldetra.millionteachers.ui.activity.MyWorkDetailActivity;
import com.teldetra.millionteachers.ui.activity.MyWrongPracticePageActivity;
import com.teldetra.millionteachers.ui.activity.NewBrushTopicActivity;
import com.teldetra.millionteachers.ui.activity.OtherBrushTopicActivity;
import com.teldetra.millionteachers.ui.activity.SharePoliteActivity;
import com.teldetra.millionteachers.ui.activity.TerstActivity;
import com.teldetra.millionteachers.ui.activity.UpdatePhoneActivity;
import com.teldetra.millionteachers.ui.activity.recite.ReciteAnswerNotActivity;
import com.teldetra.millionteachers.ui.activity.sharepolite.RecommendCenterActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebShareMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebX5MainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebXuebigzActivity;
import com.teldetra.millionteachers.ui.fragment.course.CoursePayFragment;
import com.teldetra.millionteachers.ui.fragment.promotedetail.PromoteAllFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteCollectKeepFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteCollectNotKeepFragment;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The activities and fragments that nothing in the app starts: each
 * is registered, and opens with the extras its code reads, its requests answered from the backend's state.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    @Test
    public void eachUnreachedScreenOpens() {
        BackendServer b = AppHost.backend();
        // The session is set up before any screen opens, so screens that send the cached token
        // have one from the start.
        ShareHost.login(b, "13800000001");
        // ReciteAnswerNotActivity requests the chapter kept here, where the recite chapter list stores it on a tap
        UserBeanCacheHelper.saveString("recite_answertextbook_id", "101");
        // Each row pairs an activity class with the intent it opens with. The rows are plain
        // Object pairs cast back inside the loop, so a row in the wrong shape fails with a
        // ClassCastException when it is reached, not at compile time.
        Object[][] screens = {
                {HomeMainActivity.class, new Intent()},
                {LoginPasswordActivity.class, new Intent().putExtra("et_phonenumber", "13800000001")},
                {UpdatePhoneActivity.class, new Intent()},
                {SharePoliteActivity.class, new Intent()},
                {RecommendCenterActivity.class, new Intent()},
                {MyWorkDetailActivity.class, new Intent().putExtra("homework_id", "504")},
                {ReciteAnswerNotActivity.class, new Intent().putExtra("recite_answername", "第一章 职业理念")
                        .putExtra("recite_answertextbook_id", "101")},
                {FreeZoneActivity.class, new Intent()},
                {FreeZoneNewActivity.class, new Intent()},
                {WebShareMainActivity.class, new Intent().putExtra("curseid", "501")},
                {WebX5MainActivity.class, new Intent().putExtra("curseid", "501")},
                {WebXuebigzActivity.class, new Intent()},
                {BrushTopicActivity.class, new Intent()},
                {NewBrushTopicActivity.class, new Intent()},
                {OtherBrushTopicActivity.class, new Intent()},
                {AnalogyExaminationActivity.class, new Intent()},
                {MyWrongPracticePageActivity.class, new Intent()},
                {TerstActivity.class, new Intent()},
        };
        // Holds "SimpleName toast" for every screen that hit the missing-endpoint toast. It is
        // asserted empty only at the end, so one failing screen does not hide the others.
        List<String> failed = new ArrayList<>();
        for (Object[] s : screens) {
            // The cast is unchecked because the rows are Object[] and the generic class type
            // cannot be verified at runtime.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
            // setClass returns the same Intent, so the extras put in the table are kept while the
            // intent becomes explicit for cls.
            Intent intent = ((Intent) s[1]).setClass(RuntimeEnvironment.getApplication(), cls);
            // queryIntentActivities returns an empty list when no manifest entry matches the
            // explicit intent. The class name is the failure message, so an unregistered screen is
            // named.
            assertFalse(cls.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, 0).isEmpty());
            // Without the reset, a toast from the previous screen would be read as this screen's.
            // After it, getTextOfLatestToast gives null until a new toast appears.
            ShadowToast.reset();
            Activity a = AppHost.open(cls, intent);
            AppHost.run(1500);
            // Printed only for reading in the test output; nothing here is asserted.
            System.out.println("== " + cls.getSimpleName() + ": " + AppHost.texts(a) + " toast=" + ShadowToast.getTextOfLatestToast());
            // String.valueOf turns a null toast into the text "null", so contains needs no null
            // check.
            if (String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在")) {
                failed.add(cls.getSimpleName() + " " + ShadowToast.getTextOfLatestToast());
            }
            // Each screen is finished before the next one opens.
            a.finish();
        }
        // Three fragments come from their newInstance factories; CoursePayFragment is made with
        // its no-argument constructor.
        Fragment[] fragments = {PromoteAllFragment.newInstance(), new CoursePayFragment(),
                ReciteCollectNotKeepFragment.newInstance(), ReciteCollectKeepFragment.newInstance()};
        for (Fragment f : fragments) {
            ShadowToast.reset();
            // A fresh host for each fragment, taken through setup so it is resumed and can take a
            // fragment at once.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow runs the transaction immediately, so the fragment is attached and
            // f.getView() has a view when it is printed below. android.R.id.content is the host's
            // root content container.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            // Marks the fragment as the visible page, the call a pager makes for its current page,
            // for fragments that load on that hint.
            f.setUserVisibleHint(true);
            AppHost.run(1500);
            System.out.println("== " + f.getClass().getSimpleName() + ": " + AppHost.texts(f.getView()) + " toast=" + ShadowToast.getTextOfLatestToast());
            // The fragment must still be attached after its requests have run.
            assertTrue(f.isAdded());
            if (String.valueOf(ShadowToast.getTextOfLatestToast()).contains("接口不存在")) {
                failed.add(f.getClass().getSimpleName() + " " + ShadowToast.getTextOfLatestToast());
            }
        }
        // The message is the list of failing screens with their toasts.
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
