/*
 * Binds alert rows from AlertsAllRsp.ListBean into item_alerts_all, showing the title, content,
 * date and a read or unread icon, with hide_alerts registered as a child click target.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.AlertsAllRsp;
import com.teldetra.millionteachers.util.AlxUrlTextView;
import com.teldetra.millionteachers.util.DateUtils;

public class MyAlertsAllAdapter extends BaseQuickAdapter<AlertsAllRsp.ListBean, BaseViewHolder> {

    public MyAlertsAllAdapter(){
        super(R.layout.item_alerts_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertsAllRsp.ListBean item) {


        AlxUrlTextView tv_alerts_text=helper.getView(R.id.tv_alerts_text);
        // Keeps the first ten characters of the formatted creation time, so times2 must return at
        // least ten characters or substring throws.
        helper.setText(R.id.pay_time, DateUtils.times2(item.getCreate_at()+"").substring(0,10));
        helper.addOnClickListener(R.id.hide_alerts);

        helper.setText(R.id.tv_alerts_name,item.getTitle());
        tv_alerts_text.setText(item.getContent()+"");


        ImageView my_home_name=helper.getView(R.id.my_home_name);

        // Only 0 and 1 set an icon; any other value leaves whatever image the reused view last
        // showed.
        int isRead = item.getRead();
        if (isRead == 0) {
            my_home_name.setImageResource(R.mipmap.weidu);
        } else if (isRead == 1) {
            my_home_name.setImageResource(R.mipmap.yidu);
        }


    }
}
