package com.teldetra.millionteachers.ui.fragment.alerts;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Header of the message lists: a "全部已读" button that posts "allalert" on the EventBus. The
 * message fragments subscribed to it mark every message read on the server and reload.
 */
public class AlertHeader extends LinearLayout {

    public AlertHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView readAll = new TextView(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        readAll.setPadding(padding, padding, padding, padding);
        readAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        readAll.setTextColor(Color.parseColor("#1E88E5"));
        readAll.setText("全部已读");
        readAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("allalert");
            }
        });
        addView(readAll);
    }
}
