package com.teldetra.millionteachers.widget.picker;

import android.content.Context;

import com.teldetra.millionteachers.R;

/**
 * 底部年份选择框：只选年，“确定”把 {年, 月, 日} 交给监听器；月、日取预选值（不晚于设定的最大日期）。
 */
public class DatePickerDialogYear extends DatePickerDialog {

    private DatePickerDialogYear(Context context) {
        super(context);
    }

    /** DatePickerDialog's builder with a layout that has the year wheel alone. */
    public static class Builder extends DatePickerDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public DatePickerDialogYear create() {
            DatePickerDialogYear dialog = new DatePickerDialogYear(context);
            fill(dialog, R.layout.dialog_date_picker_dialog_year);
            return dialog;
        }
    }
}
