// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the classic text
// header ("正在刷新..." and, if enabled, the time of the last finished refresh).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView implements RefreshHeader {

    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshState(boolean refreshing) {
        if (refreshing) {
            String text = "正在刷新...";
            if (enableLastTime && lastTime != null) {
                text += "\n上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(lastTime);
            }
            setText(text);
        } else {
            // The last time lives only in this object, so it starts empty for each new header; the
            // real ClassicsHeader also keeps it in SharedPreferences.
            lastTime = new Date();
        }
    }
}
