/*
 * Binds each class announcement to an item_alerts_all row: the date, title, content and a
 * read-state icon. A tap on hide_alerts is reported to the host through the adapter's item-child
 * click callback.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.AlertsAllRsp;
import com.teldetra.millionteachers.util.AlxUrlTextView;
import com.teldetra.millionteachers.util.DateUtils;

/*带班所有公告*/
public class HaveClassAlertsAllAdapter extends BaseQuickAdapter<AlertsAllRsp.ListBean, BaseViewHolder> {

    public HaveClassAlertsAllAdapter() {
        super(R.layout.item_alerts_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AlertsAllRsp.ListBean item) {
        AlxUrlTextView tv_alerts_text = helper.getView(R.id.tv_alerts_text);

        // Only the first ten characters of the DateUtils.times2 text are kept. A result shorter
        // than ten characters would throw StringIndexOutOfBoundsException.
        helper
                .setText(R.id.pay_time, DateUtils.times2("" + item.getCreate_at()).substring(0, 10))
                .addOnClickListener(R.id.hide_alerts)
                .setText(R.id.tv_alerts_name, item.getTitle());
        tv_alerts_text.setText("" + item.getContent());


        ImageView imageView = helper.getView(R.id.my_home_name);
        // A read value of 0 shows the shangke icon and 1 shows huishangke. Any other value leaves
        // the recycled image unchanged.
        int isRead = item.getRead();
        if (isRead == 0) {
            imageView.setImageResource(R.mipmap.shangke);
        } else if (isRead == 1) {
            imageView.setImageResource(R.mipmap.huishangke);
        }


    }


}
