/*
 * Shows a month calendar with course days marked and, below it, a list of courses for the selected
 * day, both loaded from ServiceApi. At startup the dates come from DateUtils. After that, every
 * request reads its date from MonthDateView's selected year, month and day, following a date tap
 * or a month arrow. getCalendaryDay turns the month response into day numbers and hands them to
 * the calendar, while getCourseCalendar replaces the adapter's list. Both requests are bound to
 * the activity lifecycle through bindToLifecycle, and the views must be bound in init before
 * either runs.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.CalendarListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CalendarRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.widget.calendarview.MonthDateView;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName:CourseCalendarActivity.java
 * @PackageName:com.teldetra.millionteachers.ui.activity
 */

public class CourseCalendarActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.ll_left)
    RelativeLayout ll_left;
    @BindView(R.id.ll_right)
    RelativeLayout ll_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Source of the selected date for every request after startup; each read of its month adds one
     * before it goes into a date string.
     */
    @BindView(R.id.monthDateView)
    MonthDateView monthDateView;
    @BindView(R.id.date_text)
    TextView date_text;
    @BindView(R.id.week_text)
    TextView week_text;
    @BindView(R.id.practice_calendar)
    RecyclerView practice_calendar;
    /**
     * Created once in init; getCourseCalendar swaps its whole data set on each response or error,
     * so it shows only the latest result.
     */
    CalendarListAdapter calendarListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_calendar;
    }

    @Override
    public void init() {
        // Binding comes first because every @BindView field used below is null until this call.
        ButterKnife.bind(this);
        getIntent();
        LogUtil.d("--"+getIntent().getStringExtra("a"));
        TextView textView = findViewById(R.id.title_self_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText("课程日历");
        ImageView imageView = findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseCalendarActivity.this.finish();
            }
        });
        TextView right_tv = findViewById(R.id.right_button);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        // The list needs a layout manager before it can lay out any item; a default
        // LinearLayoutManager stacks the courses vertically.
        practice_calendar.setLayoutManager(new LinearLayoutManager(this));
        calendarListAdapter = new CalendarListAdapter();
        practice_calendar.setAdapter(calendarListAdapter);
        // Initial load: month marks for DateUtils.getFirstDay passed through date2TimeStamp with
        // the given pattern, and courses for the current time passed through dataOne. Later
        // requests build their dates from monthDateView instead.
        getCalendaryDay(DateUtils.date2TimeStamp(DateUtils.getFirstDay(), "yyyy-MM-dd HH:mm:ss"));
        getCourseCalendar(DateUtils.dataOne(DateUtils.getTime()));

        LogUtil.d("日期11111：" + DateUtils.date2TimeStamp("2021-01-18 17:00:00", "yyyy-MM-dd HH:mm:ss"));
        LogUtil.d("日期22222：" + DateUtils.date2TimeStamp("2021-01-19 17:00:00", "yyyy-MM-dd HH:mm:ss"));
        LogUtil.d("日期33333：" + DateUtils.getTimeHead());
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(DateUtils.date2TimeStamp("2020-10-14 13:55:00", "yyyy-MM-dd HH:mm:ss")));

        BigDecimal bigDecimalx = new BigDecimal(String.valueOf(DateUtils.getTimeHead()));

        BigDecimal bigDecimal1 = bigDecimal.add(new BigDecimal(String.valueOf(600)));
        LogUtil.d("日期33333：" + bigDecimal1.compareTo(bigDecimalx));
        LogUtil.d("日期：" + DateUtils.getTime());
        LogUtil.d("日期：" + DateUtils.dataOne(DateUtils.getTime()));
        LogUtil.d("日期：" + Integer.valueOf(DateUtils.getTimeHead()));
        LogUtil.d("日期第一天：" + DateUtils.getFirstDay());
        // Tapping a date reloads only the course list; the month marks are left as they are.
        monthDateView.setDateClick(new MonthDateView.DateClick() {

            @Override
            public void onClickOnDate() {
                // Example: selected year 2021, month value 0 and day 5 build "2021-1-5", which
                // dataOne converts before the request is sent.
                getCourseCalendar(DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay()));
                LogUtil.d("点击：" + monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay());
                LogUtil.d("点击：" + DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay()));
            }
        });
    }

    @Optional
    @OnClick({R.id.ll_left, R.id.ll_right})
    @Nullable
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // The month must move first so the getters below read the new month; marks are
                // then requested for its first day ("-1") and courses for the selected day.
                monthDateView.onLeftClick();
                LogUtil.d("DateView仨人" + monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay());
                getCalendaryDay(DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-1"));
                getCourseCalendar(DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay()));

                break;
            case R.id.ll_right:
                // Same sequence as the left arrow, after moving the calendar forward one month.
                monthDateView.onRightClick();
                LogUtil.d("DateView仨人" + monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay());
                getCalendaryDay(DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-1"));
                getCourseCalendar(DateUtils.dataOne(monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay()));

                break;
        }
    }

    /**
     * Fetches the courses for one day and replaces the list contents with the result. On error
     * the list is cleared, so no other day's entries remain.
     */
    private void getCourseCalendar(String data) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)

                .getCourseCalendarday(data)
                , this.<List<CalendarRsp>>bindToLifecycle(), new ObserverResponseListener<List<CalendarRsp>>() {
                    @Override
                    public void onNext(List<CalendarRsp> calendarRsps) {
                        LogUtil.d(" 课程日历：" + calendarRsps);
                        // setNewData swaps the list and the explicit notify redraws it.
                        calendarListAdapter.setNewData(calendarRsps);
                        calendarListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable exception) {
                        calendarListAdapter.setNewData(new ArrayList<CalendarRsp>());
                        calendarListAdapter.notifyDataSetChanged();
                    }
                }, false);
    }

    /**
     * Fetches the days in a month that have courses and marks them on the calendar. On error the
     * existing marks are cleared.
     */
    private void getCalendaryDay(String data) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                .getApi(ServiceApi.class)
                .getCourseCalendar(data)
                , this.<List<CalendarRsp>>bindToLifecycle(), new ObserverResponseListener<List<CalendarRsp>>() {
                    @Override
                    public void onNext(List<CalendarRsp> calendarRsps) {
                        // Example: a day of "2021-01-18" gives substring(8) "18" and day number
                        // 18. Each entry must carry the day of month from index 8 onward, as in
                        // yyyy-MM-dd, or Integer.valueOf throws. An empty response yields an empty
                        // list, which clears every mark.
                        List<Integer> withThingList = new ArrayList<Integer>();
                        for (int i = 0; i < calendarRsps.size(); i++) {
                            String day = calendarRsps.get(i).getDay().substring(8);
                            LogUtil.d(" 某天课程日历：" + day);
                            withThingList.add(Integer.valueOf(day));
                        }
                        // The header text views are handed to the calendar on each successful
                        // load, before the new marks are set.
                        monthDateView.setTextView(date_text, week_text);
                        monthDateView.setDaysHasThingList(withThingList);

                    }

                    @Override
                    public void onError(Throwable exception) {
                        monthDateView.setDaysHasThingList(new ArrayList<Integer>());
                    }
                });
    }

}
