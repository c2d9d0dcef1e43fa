/*
 * Fills share-order rows with the formatted creation time, a settlement label, the course name,
 * the order amount, the ordering user and the settle price. The in_order_cancel view is registered
 * as a child click for the owning screen to act on.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.SharePoListAllRsp;
import com.teldetra.millionteachers.util.DateUtils;

public class ShareAllAdapter extends BaseQuickAdapter<SharePoListAllRsp.ListBean, BaseViewHolder> {

    public ShareAllAdapter() {
        super(R.layout.item_sharelist_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SharePoListAllRsp.ListBean item) {
        helper.addOnClickListener(R.id.in_order_cancel);

        TextView share_list_time = helper.getView(R.id.share_list_time);
        if (!TextUtils.isEmpty("" + item.getCreate_at())) {
            // The whole string from DateUtils.times2 is shown here, unlike the promotion list,
            // which cuts it to 16 characters.
            share_list_time.setText(DateUtils.times2(item.getCreate_at()));
        }

        TextView share_list_type = helper.getView(R.id.share_list_type);
        if (item.getIs_settle() != null && !TextUtils.isEmpty("" + item.getIs_settle())) {
            // Only "0" yields the pending label, and any other non-null value, such as "1" or "2",
            // shows the settled label.
            if (item.getIs_settle().equals("0")) {
                share_list_type.setText("待结算");
            } else {
                share_list_type.setText("已结算");
            }
        }

        TextView share_list_name = helper.getView(R.id.share_list_name);
        if (!TextUtils.isEmpty("" + item.getName())) {
            share_list_name.setText("" + item.getName());
        }


        TextView order_money = helper.getView(R.id.order_money);
        if (!TextUtils.isEmpty("" + item.getPay_amount())) {
            // The amount is shown with a fixed prefix, so an amount of 30 renders as "订单金额：￥30".
            order_money.setText(  "订单金额：￥" + item.getPay_amount());
        }

        TextView tv_time_user = helper.getView(R.id.tv_time_user);
        if (!TextUtils.isEmpty("" + item.getOrder_user_name())) {
            tv_time_user.setText("" + item.getOrder_user_name());
        }

        TextView settle_price = helper.getView(R.id.settle_price);
        if (!TextUtils.isEmpty("" + item.getSettle_price())) {
            settle_price.setText("" + item.getSettle_price());
        }


    }
}
