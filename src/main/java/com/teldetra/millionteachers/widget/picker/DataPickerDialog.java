/*
 * Builds a bottom sheet with one NumberPicker wheel over a list of strings, set up through Builder
 * and assembled in create. The wheel's values are the indexes 0 to size-1, with the strings as
 * their displayed text, so confirming can hand back both the string and its index. The cancel and
 * confirm buttons each dismiss the dialog before calling the listener, which may be null.
 */
package com.teldetra.millionteachers.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单列选择框：从给定的字符串里选一项，“确定”把选中的文字和它的位置交给监听器。
 */
public class DataPickerDialog extends BottomPickerDialog {

    public interface OnDataSelectedListener {
        /** item is data.get(position). */
        void onDataSelected(String item, int position);

        void onCancel();
    }

    /**
     * Private, so dialogs come only from Builder.create, which wires the view and the listeners.
     */
    private DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private List<String> data = new ArrayList<>();
        /**
         * Defaults to 0, the first item.
         */
        private int selection;
        /**
         * Default cancel-button text; ctxtitle defaults to empty, which leaves the centre title
         * blank.
         */
        private String title = "取消";
        private String ctxtitle = "";
        private OnDataSelectedListener onDataSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            // A copy, so a caller that refills its list later does not change an open picker.
            this.data = data == null ? new ArrayList<String>() : new ArrayList<>(data);
            return this;
        }

        /** The position shown first; out of range values go to the nearest end. */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        /** The text of the cancel button (the callers pass "取消"). */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** The title shown in the middle of the top bar, e.g. "请选择性别". */
        public Builder setctxtitle(String ctxtitle) {
            this.ctxtitle = ctxtitle;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener) {
            this.onDataSelectedListener = onDataSelectedListener;
            return this;
        }

        public DataPickerDialog create() {
            // Each call builds a new dialog and view from the builder's current settings.
            final DataPickerDialog dialog = new DataPickerDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_data_picker_dialog, null);
            TextView tv_picker_cancel = view.findViewById(R.id.tv_picker_cancel);
            TextView tv_picker_title = view.findViewById(R.id.tv_picker_title);
            TextView tv_picker_sure = view.findViewById(R.id.tv_picker_sure);
            final NumberPicker np_picker_data = view.findViewById(R.id.np_picker_data);

            tv_picker_cancel.setText(title);
            tv_picker_title.setText(ctxtitle);

            if (data.isEmpty()) {
                np_picker_data.setVisibility(View.GONE);
            } else {
                // The range 0..size-1 matches the displayed array one to one, so getValue() is an
                // index into data.
                np_picker_data.setDisplayedValues(data.toArray(new String[0]));
                np_picker_data.setMinValue(0);
                np_picker_data.setMaxValue(data.size() - 1);
                // The wheel stops at the first and last items instead of cycling round.
                np_picker_data.setWrapSelectorWheel(false);
                // Picking only: the wheel's text field must not open the keyboard.
                np_picker_data.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // A selection of 5 with 3 items shows item 2; -1 shows item 0.
                np_picker_data.setValue(Math.max(0, Math.min(selection, data.size() - 1)));
            }

            tv_picker_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The listener is optional; without one, either button only closes the picker.
                    if (onDataSelectedListener != null) {
                        onDataSelectedListener.onCancel();
                    }
                }
            });
            tv_picker_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // With nothing to pick, confirming only closes the picker.
                    if (onDataSelectedListener != null && !data.isEmpty()) {
                        int position = np_picker_data.getValue();
                        onDataSelectedListener.onDataSelected(data.get(position), position);
                    }
                }
            });

            dialog.setBottomContentView(view);
            return dialog;
        }
    }
}
