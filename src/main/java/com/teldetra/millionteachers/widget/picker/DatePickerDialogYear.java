package com.teldetra.millionteachers.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.Calendar;

/**
 * 底部年份选择框：只选年，“确定”把 {年, 月, 日} 交给监听器；月、日取预选值（不晚于设定的最大日期）。
 */
public class DatePickerDialogYear extends Dialog {

    /** The earliest year offered. */
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {
        /** date is {year, month 1-12, day 1-31}. */
        void onDateSelected(int[] date);

        void onCancel();
    }

    private DatePickerDialogYear(Context context) {
        super(context, R.style.BottomDialog);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener onDateSelectedListener;
        // Preselection, each stored as given: the wanted value minus one.
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
            this.onDateSelectedListener = onDateSelectedListener;
            return this;
        }

        /** The year to show first, minus one like month and day: setSelectYear(2023) shows 2024. */
        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        /** The month handed back with the year, minus one: 0 is January. */
        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        /** The day handed back with the year, minus one: 0 is the 1st. */
        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /** The last month (1-12) of the max year. */
        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        /** The last day of the max month of the max year. */
        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialogYear create() {
            final DatePickerDialogYear dialog = new DatePickerDialogYear(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker_dialog_year, null);
            TextView tv_picker_cancel = view.findViewById(R.id.tv_picker_cancel);
            TextView tv_picker_sure = view.findViewById(R.id.tv_picker_sure);
            final NumberPicker np_picker_year = view.findViewById(R.id.np_picker_year);

            final int lastYear = Math.max(MIN_YEAR, maxYear);
            np_picker_year.setMaxValue(lastYear);
            np_picker_year.setMinValue(MIN_YEAR);
            np_picker_year.setValue(clamp(selectYear + 1, MIN_YEAR, lastYear));
            np_picker_year.setWrapSelectorWheel(false);
            // Picking only: the wheel's text field must not open the keyboard.
            np_picker_year.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            tv_picker_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onCancel();
                    }
                }
            });
            tv_picker_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onDateSelectedListener != null) {
                        int year = np_picker_year.getValue();
                        // In the max year the month and day stay within the max month and day.
                        int lastMonth = year == lastYear ? clamp(maxMonth, 1, 12) : 12;
                        int month = clamp(selectMonth + 1, 1, lastMonth);
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        calendar.set(year, month - 1, 1);
                        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (year == lastYear && month == lastMonth) {
                            lastDay = clamp(maxDay, 1, lastDay);
                        }
                        onDateSelectedListener.onDateSelected(new int[]{year, month, clamp(selectDay + 1, 1, lastDay)});
                    }
                }
            });

            dialog.setContentView(view);
            // Full width at the bottom of the screen, sliding in.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            return dialog;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
