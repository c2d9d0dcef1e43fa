package com.teldetra.millionteachers.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.Calendar;

/**
 * 底部年月日选择框：“确定”把 {年, 月, 日}（月、日从 1 起）交给监听器，可选日期不晚于设定的最大年月日。
 */
public class DatePickerDialog extends BottomPickerDialog {

    /** The earliest year offered. */
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {
        /** date is {year, month 1-12, day 1-31}. */
        void onDateSelected(int[] date);

        void onCancel();
    }

    DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        final Context context;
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

        /** The month to show first (or, picking the year only, to hand back), minus one: 0 is January. */
        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        /** The day to show first (or, picking the year only, to hand back), minus one: 0 is the 1st. */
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

        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(context);
            fill(dialog, R.layout.dialog_date_picker_dialog);
            return dialog;
        }

        /**
         * Fills the dialog with the layout. A layout without month and day wheels (DatePickerDialogYear's) picks
         * the year only; the month and day handed back are then the preselected ones, within the max date.
         */
        void fill(final DatePickerDialog dialog, int layout) {
            View view = LayoutInflater.from(context).inflate(layout, null);
            TextView tv_picker_cancel = view.findViewById(R.id.tv_picker_cancel);
            TextView tv_picker_sure = view.findViewById(R.id.tv_picker_sure);
            final NumberPicker np_picker_year = view.findViewById(R.id.np_picker_year);
            final NumberPicker np_picker_month = view.findViewById(R.id.np_picker_month);
            final NumberPicker np_picker_day = view.findViewById(R.id.np_picker_day);

            final int lastYear = Math.max(MIN_YEAR, maxYear);
            // Each range is set max first, so the min never lies above the max.
            np_picker_year.setMaxValue(lastYear);
            np_picker_year.setMinValue(MIN_YEAR);
            np_picker_year.setValue(clamp(selectYear + 1, MIN_YEAR, lastYear));
            if (np_picker_month != null) {
                np_picker_month.setMaxValue(lastMonth(np_picker_year.getValue(), lastYear));
                np_picker_month.setMinValue(1);
                np_picker_month.setValue(clamp(selectMonth + 1, 1, np_picker_month.getMaxValue()));
                np_picker_day.setMaxValue(lastDay(np_picker_year.getValue(), np_picker_month.getValue(), lastYear));
                np_picker_day.setMinValue(1);
                np_picker_day.setValue(clamp(selectDay + 1, 1, np_picker_day.getMaxValue()));

                // Changing the year or month narrows or widens the months and days that follow; a value
                // past the new end moves to the end (31 March to April gives 30 April).
                np_picker_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        np_picker_month.setMaxValue(lastMonth(np_picker_year.getValue(), lastYear));
                        np_picker_day.setMaxValue(lastDay(np_picker_year.getValue(), np_picker_month.getValue(), lastYear));
                    }
                });
                np_picker_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        np_picker_day.setMaxValue(lastDay(np_picker_year.getValue(), np_picker_month.getValue(), lastYear));
                    }
                });
            }
            for (NumberPicker picker : new NumberPicker[]{np_picker_year, np_picker_month, np_picker_day}) {
                if (picker != null) {
                    picker.setWrapSelectorWheel(false);
                    // Picking only: the wheel's text field must not open the keyboard.
                    picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            }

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
                        int month = np_picker_month != null ? np_picker_month.getValue()
                                : clamp(selectMonth + 1, 1, lastMonth(year, lastYear));
                        int day = np_picker_day != null ? np_picker_day.getValue()
                                : clamp(selectDay + 1, 1, lastDay(year, month, lastYear));
                        onDateSelectedListener.onDateSelected(new int[]{year, month, day});
                    }
                }
            });

            dialog.setBottomContentView(view);
        }

        /** 12, or the max month in the max year. */
        private int lastMonth(int year, int lastYear) {
            return year == lastYear ? clamp(maxMonth, 1, 12) : 12;
        }

        /** The days of the month, or up to the max day in the max month of the max year. */
        private int lastDay(int year, int month, int lastYear) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year == lastYear && month == clamp(maxMonth, 1, 12)) {
                days = clamp(maxDay, 1, days);
            }
            return days;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
