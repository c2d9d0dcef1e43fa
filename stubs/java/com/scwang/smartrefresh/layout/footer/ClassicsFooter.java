// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh): the classic text
// footer shown while more rows load.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("正在加载...");
    }

    /** This stand-in does not animate the drag, so every style looks the same. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
