/*
 * Draws a month grid and turns taps into day selections. The selected year, month and day are the
 * shared state: the month buttons and taps change them through setSelected, which clamps the day,
 * refreshes the two optional labels and redraws. onDraw and onTap rebuild the grid from the same
 * first-day offset and days-in-month helpers, with inverse formulas, so what is drawn and what is
 * hit agree. Today's date is read once, when the view is built.
 */
package com.teldetra.millionteachers.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month calendar: a row of weekday names over up to six weeks of days (weeks start on Sunday).
 * The selected day sits in a filled circle, today is written in the highlight colour, and the days
 * given by setDaysHasThingList carry a dot. A tap on a day selects it and calls the DateClick;
 * onLeftClick/onRightClick show the month before/after, keeping the selected day where the month
 * has it. The month of getmSelMonth() counts from 0 like Calendar's.
 */
public class MonthDateView extends View {

    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;
    /**
     * The column order matches getFirstDayOffset, which puts Sunday in column 0.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final int COLOR_HIGHLIGHT = Color.parseColor("#FF5910");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Finger movement below this on both axes, between down and up, counts as a tap.
     */
    private final int mTouchSlop;

    /**
     * Today's date, taken once in the constructor; today is marked only while the selected month
     * is today's month.
     */
    private final int mCurrYear;
    private final int mCurrMonth;
    private final int mCurrDay;
    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;

    /**
     * Holds day numbers only, without a month, so the dots apply to whichever month is shown until
     * the list is replaced.
     */
    private List<Integer> mDaysHasThingList = new ArrayList<>();
    private DateClick mDateClick;
    private TextView mTvDate;
    private TextView mTvWeek;

    private float mDownX;
    private float mDownY;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        mSelYear = mCurrYear;
        mSelMonth = mCurrMonth;
        mSelDay = mCurrDay;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    public void setDateClick(DateClick dateClick) {
        mDateClick = dateClick;
    }

    /** Marks these days of the shown month with a dot. */
    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        mDaysHasThingList = daysHasThingList == null ? new ArrayList<Integer>() : daysHasThingList;
        invalidate();
    }

    /** The two labels show the selected month ("2021年1月") and its week ("第3周") from now on. */
    public void setTextView(TextView tvDate, TextView tvWeek) {
        mTvDate = tvDate;
        mTvWeek = tvWeek;
        updateTextViews();
    }

    public void onLeftClick() {
        // January steps back to December of the year before; setSelected clamps the day.
        if (mSelMonth == 0) {
            setSelected(mSelYear - 1, 11, mSelDay);
        } else {
            setSelected(mSelYear, mSelMonth - 1, mSelDay);
        }
    }

    public void onRightClick() {
        if (mSelMonth == 11) {
            setSelected(mSelYear + 1, 0, mSelDay);
        } else {
            setSelected(mSelYear, mSelMonth + 1, mSelDay);
        }
    }

    private void setSelected(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        // A day the new month lacks becomes its last day: 31 January, then onRightClick, gives 28
        // February in a non-leap year.
        mSelDay = Math.min(day, getMonthDays(year, month));
        updateTextViews();
        invalidate();
    }

    private void updateTextViews() {
        if (mTvDate != null) {
            mTvDate.setText(mSelYear + "年" + (mSelMonth + 1) + "月");
        }
        if (mTvWeek != null) {
            // The week is the grid row of the day: with the 1st on a Wednesday (offset 3), day 5
            // is cell 7, row 1, shown as week 2.
            int row = (mSelDay + getFirstDayOffset(mSelYear, mSelMonth) - 1) / NUM_COLUMNS;
            mTvWeek.setText("第" + (row + 1) + "周");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Seven rows of 40 dp (weekday row plus six weeks); at density 3 that is 840 px, kept
        // unless the parent's spec decides otherwise.
        int defaultHeight = (int) ((NUM_ROWS + 1) * 40 * mDensity);
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float getColumnWidth() {
        return getWidth() / (float) NUM_COLUMNS;
    }

    /** One row for the weekday names, then the weeks. */
    private float getRowHeight() {
        return getHeight() / (float) (NUM_ROWS + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = getColumnWidth();
        float rowHeight = getRowHeight();
        if (columnWidth <= 0 || rowHeight <= 0) {
            return;
        }
        // 14 sp, but never more than 40% of a row, so a small view still fits its numbers.
        float textSize = Math.min(14 * getResources().getDisplayMetrics().scaledDensity, rowHeight / 2.5f);
        mPaint.setTextSize(textSize);
        // drawText takes the baseline, so this shift centres a line of text on a point.
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2f;

        mPaint.setColor(COLOR_WEEK);
        for (int column = 0; column < NUM_COLUMNS; column++) {
            canvas.drawText(WEEK_NAMES[column], columnWidth * (column + 0.5f), rowHeight / 2f + textOffset, mPaint);
        }

        int offset = getFirstDayOffset(mSelYear, mSelMonth);
        int monthDays = getMonthDays(mSelYear, mSelMonth);
        float circleRadius = Math.min(columnWidth, rowHeight) * 0.4f;
        float dotRadius = 2.5f * mDensity;
        // Day d goes to cell d + offset - 1, with column cell % 7 and row cell / 7 below the
        // weekday row. Six rows suffice: the latest cell is 6 + 31 - 1 = 36, row 5.
        for (int day = 1; day <= monthDays; day++) {
            int cell = day + offset - 1;
            float cx = columnWidth * (cell % NUM_COLUMNS + 0.5f);
            float cy = rowHeight * (cell / NUM_COLUMNS + 1.5f);
            boolean selected = day == mSelDay;
            boolean today = mSelYear == mCurrYear && mSelMonth == mCurrMonth && day == mCurrDay;
            if (selected) {
                mPaint.setColor(COLOR_HIGHLIGHT);
                canvas.drawCircle(cx, cy, circleRadius, mPaint);
            }
            // The shared paint's colour is set again before each element, because circle, number
            // and dot use different colours.
            mPaint.setColor(selected ? Color.WHITE : today ? COLOR_HIGHLIGHT : COLOR_TEXT);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
            if (mDaysHasThingList.contains(day)) {
                // On the selected day the dot is white, so it shows on the filled circle.
                mPaint.setColor(selected ? Color.WHITE : COLOR_HIGHLIGHT);
                canvas.drawCircle(cx, cy + circleRadius * 0.7f, dotRadius, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Claiming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (Math.abs(upX - mDownX) < mTouchSlop && Math.abs(upY - mDownY) < mTouchSlop) {
                    performClick();
                    onTap(upX, upY);
                }
                return true;
            default:
                return true;
        }
    }

    /** Selects the day under (x, y), if there is one, and tells the DateClick. */
    private void onTap(float x, float y) {
        float columnWidth = getColumnWidth();
        float rowHeight = getRowHeight();
        if (columnWidth <= 0 || rowHeight <= 0) {
            return;
        }
        // Minus one skips the weekday row, whose taps give -1 and are ignored. With 100 px columns
        // and 80 px rows, a tap at (250, 200) is row 1, column 2; with offset 3 that is day 7 + 2
        // - 3 + 1 = 7.
        int row = (int) (y / rowHeight) - 1;
        int column = (int) (x / columnWidth);
        if (row < 0 || row >= NUM_ROWS || column < 0 || column >= NUM_COLUMNS) {
            return;
        }
        int day = row * NUM_COLUMNS + column - getFirstDayOffset(mSelYear, mSelMonth) + 1;
        if (day < 1 || day > getMonthDays(mSelYear, mSelMonth)) {
            return;
        }
        // setSelected runs first, so the listener's getters already return the new date.
        setSelected(mSelYear, mSelMonth, day);
        if (mDateClick != null) {
            mDateClick.onClickOnDate();
        }
    }

    private static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and 1st set next decide
        // the result.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Empty cells before day 1: 0 when the month starts on a Sunday. */
    private static int getFirstDayOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the offset is 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public interface DateClick {
        void onClickOnDate();
    }
}
