/*
 * Robolectric tests drive the course tab of the home screen against an in-process backend. Each
 * test starts signed in with that tab open, then reads the visible text, taps labelled views, and
 * checks either the intent of the next started screen or what the backend stored. List paging is
 * driven by starting the refresh layout's load-more directly and comparing adapter row counts.
 * Collection and history tests work inside the dialogs the screens raise. The private helpers walk
 * the view tree depth-first and return the first view that matches, or null.
 */
package com.teldetra.millionteachers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.FreeListActivity;
import com.teldetra.millionteachers.ui.activity.HomeCustomMainActivity;
import com.teldetra.millionteachers.ui.activity.SearchActivity;
import com.teldetra.millionteachers.ui.activity.SearchCurricActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The course tab (categories, rows, paging), collections, search and its history, free classes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CourseTabTest {

    /**
     * Backend handle kept so assertions can read what requests stored, such as keyword hits and
     * bookings.
     */
    private BackendServer b;
    private HomeCustomMainActivity home;

    @Before
    public void setUp() {
        b = AppHost.backend();
        // Sign-in must come first, because it caches the user and token before the home screen is
        // opened.
        HomeHost.signIn(b);
        home = HomeHost.home();
        // Clicking this view and running the loop for 1.5 s lets the tab load its first page
        // before any test reads it.
        HomeHost.click(home.findViewById(R.id.communitcation));
        AppHost.run(1500);
    }

    @Test
    public void catalogueShowsLabelsLoadsMoreUntilTheEndAndOpensACourse() {
        // Texts are joined with " | ", so a run of adjacent views can be asserted as one ordered
        // substring.
        String shown = HomeHost.texts(home);
        assertTrue(shown, shown.contains("小学 | 中学 | 语文"));
        assertTrue(shown, shown.contains("小学综合素质精讲班 | 教资笔试综合素质全程精讲 | 已有1203人购买 | 王老师 | ¥199"));
        assertTrue(shown, shown.contains("刘老师 | 陈老师 | 已购买 | 小学综合素质冲刺班"));
        assertTrue(shown, shown.contains("王老师 | 已过期 | 小学面试结构化专项"));
        assertTrue(shown, shown.contains("赵老师 | 免费"));
        assertFalse(shown.contains("小学试讲技巧课"));

        // shown() is needed here because several tabs reuse this id, and a plain findViewById
        // could return a hidden tab's list.
        ViewGroup list = (ViewGroup) shown(home.getWindow().getDecorView(), R.id.refresh_curric);
        // The count includes the header: 1 + 7 rows. The second pull returns the same count, so
        // nothing more was added, and the toast confirms the end of the list.
        assertEquals(1 + 7, HomeHost.pullUp(list));
        assertEquals(1 + 7, HomeHost.pullUp(list));
        assertEquals("没有更多了", HomeHost.toast());

        assertTrue(AppHost.tap(home, "小学综合素质精讲班"));
        assertEquals("1", HomeHost.next(WebMainActivity.class).getStringExtra("curseid"));
    }

    @Test
    public void collectionListsItsChildCoursesAndOpensTheChosenOne() {
        assertTrue(AppHost.tap(home, "小学教资笔试合集"));
        AppHost.open(HomeHost.next(CollectionPlanActivity.class));
        // the sheet shows "加载中" until the collection's answer comes
        AppHost.runUntil(() -> AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥ 399"), 3000);
        // The dialog is fetched only after the wait, once the sheet shows the collection's price.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(AppHost.texts(sheet).toString(), AppHost.texts(sheet).containsAll(
                java.util.Arrays.asList("小学教资笔试合集", "¥ 399", "综合素质笔试班", "教育知识笔试班")));
        // Confirming stays disabled until a child course is chosen.
        assertFalse(sheet.findViewById(R.id.btn_continue).isEnabled());
        click(sheet, "教育知识笔试班");
        // Choosing a child course replaces the shown price with that child's price.
        assertTrue(AppHost.texts(sheet).contains("¥ 229"));
        click(sheet, "确定");
        assertEquals("22", HomeHost.next(WebMainActivity.class).getStringExtra("curseid"));
    }

    @Test
    public void searchShowsHotWordsAndPagesResults() {
        // The search field also reuses its id across tabs, so the visible copy is clicked.
        HomeHost.click(shown(home.getWindow().getDecorView(), R.id.et_searchtext_search));
        Activity search = AppHost.open(HomeHost.next(SearchActivity.class));
        AppHost.run(1000);
        assertTrue(HomeHost.texts(search), HomeHost.texts(search).contains("综合素质 | 面试 | 真题 | 教学设计"));
        ((EditText) search.findViewById(R.id.edit_query)).setText("教资");
        HomeHost.click(search.findViewById(R.id.iv_search));
        Activity results = AppHost.open(HomeHost.next(SearchCurricActivity.class));
        AppHost.run(1000);
        // Each row shows the purchase-count text once, so 8 occurrences mean 8 rows on the first
        // page.
        assertEquals(8, count(HomeHost.texts(results), "已有"));
        ViewGroup list = results.findViewById(R.id.refresh_hotel);
        assertEquals(9, HomeHost.pullUp(list));
        assertEquals(9, HomeHost.pullUp(list));
        assertEquals("没有更多了", HomeHost.toast());
        // The search recorded one hit on the stored keyword row.
        assertEquals(1, b.findBy("home_keywords", "tag_name", "教资").get("hits").getAsInt());
    }

    @Test
    public void searchHistoryIsAddedDeletedOneByOneAndCleared() {
        // Three searches are made in the order 面试, 真题, 面试. The history expected below is [面试, 真题]:
        // the repeated word appears once and the latest word comes first.
        for (String word : new String[] {"面试", "真题", "面试"}) {
            Activity search = AppHost.open(SearchActivity.class, new Intent());
            ((EditText) search.findViewById(R.id.edit_query)).setText(word);
            HomeHost.click(search.findViewById(R.id.iv_search));
        }
        Activity search = AppHost.open(SearchActivity.class, new Intent());
        AppHost.run(500);
        View history = search.findViewById(R.id.ll_history_content);
        assertEquals("[面试, 真题]", AppHost.texts(history).toString());
        View tag = find(history, "真题");
        // A long press asks to delete this one tag, and confirm() accepts.
        tag.performLongClick();
        confirm();
        assertEquals("[面试]", AppHost.texts(history).toString());
        HomeHost.click(search.findViewById(R.id.clear_all_records));
        confirm();
        // After clearing everything, the history panel is hidden rather than left empty.
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void bookingAFreeClassKeepsItBooked() {
        assertTrue(AppHost.tap(home, "免费课程"));
        Intent more = HomeHost.next(FreeListActivity.class);
        Activity free = AppHost.open(more);
        AppHost.run(1000);
        String shown = HomeHost.texts(free);
        // startsWith pins the order of the first row's views, not only their presence.
        assertTrue(shown, shown.startsWith("小学公开课 | 预    约 | 综合素质备考公开课"));
        assertTrue(shown, shown.contains("面试结构化公开课回放") && !shown.contains("中学面试公开课"));
        HomeHost.click(free.findViewById(R.id.pop_tytpe));
        AppHost.run(1000);
        assertEquals("预约成功", HomeHost.toast());
        // The booking reached the backend for class hour 501.
        assertEquals("501", b.list("home_bookings").get(0).getAsJsonObject().get("classhour_id").getAsString());

        // Reopening the same intent reloads from the backend, so the button text proves that the
        // booking persisted.
        Activity again = AppHost.open(more);
        AppHost.run(1000);
        assertEquals("已预约", ((TextView) again.findViewById(R.id.pop_tytpe)).getText().toString());
    }

    /**
     * Waits 300 ms for the dialog to appear, presses 确定 in the latest dialog, then allows 1 s for
     * the request and redraw.
     */
    private static void confirm() {
        AppHost.run(300);
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "确定");
        AppHost.run(1000);
    }

    private static int count(String texts, String part) {
        // The limit of -1 keeps trailing empty strings, so a match at the very end still counts.
        // For example, "a已有b已有" splits into ["a", "b", ""], giving 3 - 1 = 2.
        return texts.split(part, -1).length - 1;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // A label is often not clickable itself, so the walk climbs to the nearest clickable
        // ancestor. If no ancestor is clickable, the topmost view reached gets the click. A text
        // that is not found throws NullPointerException here.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        HomeHost.click(v);
    }

    static View find(View v, String text) {
        // Matching is exact after trimming, and only TextViews and their subclasses can match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The shown view with that id (several tabs reuse ids). */
    static View shown(View v, int id) {
        // isShown() is also false when any ancestor is hidden or the view is detached. A matching
        // id on a hidden view does not stop the search; its children are searched as well.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = shown(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
