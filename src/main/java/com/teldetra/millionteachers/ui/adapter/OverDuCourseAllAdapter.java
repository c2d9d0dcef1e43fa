/*
 * Binds course items into item_course_overdu rows, showing the course name and an expiry line
 * built from class_end_at. The over_du view is shown only when the item's status is 0. Tapping
 * that view opens WebMainActivity with the course id.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.bean.CourseAllRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

public class OverDuCourseAllAdapter extends BaseQuickAdapter<CourseAllRsp.ListBean, BaseViewHolder> {

    public OverDuCourseAllAdapter() {
        // Every row is inflated from item_course_overdu.
        super(R.layout.item_course_overdu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseAllRsp.ListBean item) {
        TextView over = helper.getView(R.id.over_du);
        LinearLayout linearLayout = helper.getView(R.id.hide_course);
        //标题
        helper.setText(R.id.kc_name, item.getName());
        //到期时间
        TextView weiText= helper.getView(R.id.text_jianjie);
        TextView monthbig = helper.getView(R.id.time_textdesc);
        // A class_end_at of exactly "0" is shown as long-term valid ("长期有效") and clears the date
        // label; any other value is formatted through DateUtils.times2.
        if (item.getClass_end_at().equals("0")) {
            weiText.setText("课程到期时间：长期有效");
            monthbig.setText("");
        } else {
            weiText.setText("课程到期时间：" + DateUtils.times2(item.getClass_end_at()));
            // Only the first 11 characters of the formatted time go to the date label, so times2
            // must return at least 11. For "0" this label is cleared.
            monthbig.setText(""+  DateUtils.times2(item.getClass_end_at()).substring(0,11)+"");
        }
        // Status 0 shows the over_du view and any other status hides it, so its click handler can
        // only be reached on status-0 rows.
        if (item.getStatus() == 0) {
            over.setVisibility(View.VISIBLE);
        } else {
            over.setVisibility(View.GONE);
        }

        helper.getView(R.id.over_du).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {

                    Bundle bundle = new Bundle();
                    // The course id is passed to WebMainActivity as a string under "curseid" and
                    // is logged before the page opens.
                    bundle.putSerializable("curseid", item.getCourse_id() + "");
                    LogUtil.d("课程idafda：" + item.getCourse_id());
                    IntentUtils.openActivity(mContext, WebMainActivity.class, bundle);
                }
            }

        });

    }

}
