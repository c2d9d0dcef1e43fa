package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;

/**
 * What every question page of this package draws the same way: the option letters, an option's text or picture,
 * a chosen or plain row, and the type name above the stem.
 */
final class QuestionRows {

    private QuestionRows() {
    }

    /**
     * Option letters in row order: rows a to f of the unsuffixed group, a to d of the others.
     */
    static final String[] LABELS = {"A", "B", "C", "D", "E", "F"};

    /**
     * Option text, replaced by the option's picture when it has one (as in the brush-topic pages).
     */
    static void showOption(TextView text, ImageView image, String content, String url) {
        if (image == null || TextUtils.isEmpty(url)) {
            text.setText(content);
            if (image != null) {
                image.setVisibility(View.GONE);
            }
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(DWApplication.getContext()).load("http://oss.example/" + url).into(image);
            text.setText("");
        }
    }

    /** Chosen rows get chooseanwer and the filled circle, the others defaanwer and the plain one. */
    static void paint(LinearLayout row, TextView mark, String label, boolean chosen) {
        mark.setText(label);
        mark.setBackgroundResource(chosen ? R.drawable.circular_select : R.drawable.circular_shape);
        row.setBackgroundResource(chosen ? R.color.chooseanwer : R.color.defaanwer);
    }

    /** Name of the question type shown above the stem. */
    static String typeName(int classify) {
        switch (classify) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 6:
                return "论述题";
            case 7:
                return "设计题";
            case 8:
                return "主观题";
            default:
                return "";
        }
    }
}
