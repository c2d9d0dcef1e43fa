/*
 * Renders one single-choice question, id 42 with options A to C and B right, through the exam-page
 * and analysis-page adapters. Each adapter is hosted in a horizontal RecyclerView, and the first
 * page's view holder fields are read. The test registers on the default EventBus to record every
 * PlayMoldEventMsg the exam page posts when an option is chosen. The analysis adapter reads the
 * user's answers from the static AppConstants.moldMyparsingRsp, so that test sets it first and
 * tearDown clears it.
 */
package com.teldetra.millionteachers.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A question page of the exam pager shows the question and its options and marks the option the
 * user chose; the analysis page shows the user's and the right answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPagerAdaptersTest {

    /**
     * One question with three options and no D, so the D row is hidden; is_right 1 marks B.
     */
    private static final String PAPER = "[{\"id\":42,\"classify\":1,\"show_type_name\":\"单项选择题\",\"title\":\"Which rule applies?\","
            + "\"item\":[{\"label\":\"A\",\"content\":\"First\",\"is_right\":0},{\"label\":\"B\",\"content\":\"Second\",\"is_right\":1},"
            + "{\"label\":\"C\",\"content\":\"Third\",\"is_right\":0}]}]";

    private Activity activity;
    /**
     * Events in posting order: index 0 is the first choice, index 1 the second.
     */
    private final List<PlayMoldEventMsg> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // register needs the @Subscribe method below; without it events stays empty and
        // events.get(0) throws.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The field is static, so clearing it stops one test's answers from reaching another.
        AppConstants.moldMyparsingRsp = null;
    }

    @Subscribe
    public void onEvent(PlayMoldEventMsg msg) {
        events.add(msg);
    }

    /** Puts the adapter in a horizontal pager on the screen and lays out its first page. */
    private RecyclerView pager(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        // Runs pending main-looper work so setContentView has taken effect before the manual
        // measure.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080x1920 measure and layout makes the layout manager bind position 0. Without
        // it findViewHolderForAdapterPosition returns null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    private int background(View view) {
        // Works only for a plain color background; any other drawable throws a ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    private static List<MoldPraticeTopRsp> paper() {
        // The anonymous TypeToken subclass keeps the generic type List<MoldPraticeTopRsp>, which
        // Gson needs to build the right elements.
        return new Gson().fromJson(PAPER, new TypeToken<List<MoldPraticeTopRsp>>() {}.getType());
    }

    @Test
    public void examPageShowsQuestionAndMarksTheChosenOption() {
        MoldLayoutAdapter adapter = new MoldLayoutAdapter(activity, null);
        adapter.setDataList(paper());
        RecyclerView recyclerView = pager(adapter);
        MoldLayoutAdapter.SimpleViewHolder page = (MoldLayoutAdapter.SimpleViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(page);
        assertEquals("Which rule applies?", page.activity_prepare_test_question.getText().toString());
        assertEquals("单项选择题", page.textview_1a_id.getText().toString());
        // Shows the question's number and the total, 1 and "/1", for a one-question paper.
        assertEquals("1", page.text_num_id.getText().toString());
        assertEquals("/1", page.text_all_id.getText().toString());
        assertEquals("Second", page.vote_submit_select_text_b.getText().toString());
        assertEquals(View.GONE, page.activity_prepare_test_layout_d.getVisibility());

        page.activity_prepare_test_layout_b.performClick();
        assertEquals(color(R.color.chooseanwer), background(page.activity_prepare_test_layout_b));
        assertEquals(color(R.color.defaanwer), background(page.activity_prepare_test_layout_a));
        // The key joins question id, option label and is_right: 42, B and 1 give "42B1".
        assertTrue(events.get(0).getMsg().containsKey("42B1"));

        // Another choice replaces the first one: a question keeps one answer.
        page.activity_prepare_test_layout_a.performClick();
        // The second event's map holds only A's key "42A0", and B's row turns back to the default
        // color.
        assertEquals(1, events.get(1).getMsg().size());
        assertTrue(events.get(1).getMsg().containsKey("42A0"));
        assertEquals(color(R.color.defaanwer), background(page.activity_prepare_test_layout_b));
    }

    @Test
    public void analysisPageShowsTheUsersAndTheRightAnswer() {
        // The user answered C, with right "0" marking the answer wrong.
        AppConstants.moldMyparsingRsp = new Gson().fromJson(
                "{\"answers\":[{\"question_id\":42,\"right\":\"0\",\"classify\":1,\"item\":[\"C\"]}]}", MoldMyparsingRsp.class);
        MoldParsingAdapter adapter = new MoldParsingAdapter(activity, null);
        adapter.setDataList(paper());
        RecyclerView recyclerView = pager(adapter);
        MoldParsingAdapter.SimpleViewHolder page = (MoldParsingAdapter.SimpleViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(page);
        assertEquals("Which rule applies?", page.activity_prepare_test_question.getText().toString());
        // The right answer B comes from is_right and the user's C from the answers. C's row takes
        // the wrong-answer color and B's keeps the default.
        assertEquals("B", page.correct_answer.getText().toString());
        assertEquals("C", page.tv_my_coupon.getText().toString());
        assertEquals(color(R.color.erroranwer), background(page.activity_prepare_test_layout_c));
        assertEquals(color(R.color.defaanwer), background(page.activity_prepare_test_layout_b));
        // The option's label is shown in the view named vote_submit_select_image_a.
        assertEquals("A", page.vote_submit_select_image_a.getText().toString());
    }
}
