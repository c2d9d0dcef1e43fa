/*
 * Binds promotion or reward records to rows of a quick-adapter list. For each row, convert fills
 * in the name, time, type label, contact, amounts and a status-dependent reward label and colours.
 * It also shows a remark popup when the remark is present. Taps on hide_share and order_price are
 * registered as child clicks for the owning screen to handle. The remark view gets its own
 * listener inside the adapter.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.ShareTgPopupUtil;

/**
 * Each row is inflated from item_promote_list, and its views are filled from one
 * PromoteDetailRsp.ListBean.
 */
public class PromoteAllAdapter extends BaseQuickAdapter<PromoteDetailRsp.ListBean, BaseViewHolder> {

    public PromoteAllAdapter() {
        super(R.layout.item_promote_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PromoteDetailRsp.ListBean item) {
        // These ids are only registered here; whatever listens for child clicks on this adapter
        // decides what a tap does.
        helper.addOnClickListener(R.id.hide_share);
        helper.addOnClickListener(R.id.order_price);
        TextView share_list_name = helper.getView(R.id.share_list_name);
        if (!TextUtils.isEmpty(item.getName())) {
            share_list_name.setText("" + item.getName());
        }

        TextView head_time = helper.getView(R.id.head_time);
        // Empty fields are skipped rather than cleared, and the same pattern repeats for the other
        // text fields below.
        if (!TextUtils.isEmpty(item.getCreate_at())) {
            String time = "" + item.getCreate_at();
            String passStr = DateUtils.times2(time);
            // Only the first 16 characters of the formatted time are kept, so the string from
            // DateUtils.times2 must be at least that long or substring throws.
            passStr = passStr.substring(0, 16);
            head_time.setText("" + passStr);
        }


        TextView share_type = helper.getView(R.id.share_type);
        if (!TextUtils.isEmpty("" + item.getType())) {
            // Types 0, 1 and 2 get their own labels, and any other value, including 3, falls
            // through to the last label.
            if (item.getType() == 0) {
                share_type.setText("全部");
            } else if (item.getType() == 1) {
                share_type.setText("直销");
            } else if (item.getType() == 2) {
                share_type.setText("分销");
            } else {
                share_type.setText("其他");
            }
        }


        TextView order_price = helper.getView(R.id.order_price);
        TextView nike_name = helper.getView(R.id.nike_name);
        // Types 1 and 3 show the ordering user's mobile and name, and every other type shows the
        // subordinate user's. Both texts land in the same two views, order_price and nike_name.
        if (item.getType() == 1 || item.getType() == 3) {
            if (!TextUtils.isEmpty(item.getOrder_user_mobile())) {
                order_price.setText(item.getOrder_user_mobile() + "  ");
            }
            if (!TextUtils.isEmpty(item.getOrder_user_name())) {
                nike_name.setText(item.getOrder_user_name());
            }
        } else {
            if (!TextUtils.isEmpty(item.getSubordinate_user_mobile())) {
                order_price.setText(item.getSubordinate_user_mobile() + "  ");
            }
            if (!TextUtils.isEmpty(item.getSubordinate_name())) {
                nike_name.setText(item.getSubordinate_name());
            }
        }


        TextView tv_mobile = helper.getView(R.id.tv_mobile);
        // Despite its id, tv_mobile shows the pay amount prefixed with a yuan sign.
        if (!TextUtils.isEmpty(item.getPay_amount())) {
            tv_mobile.setText("￥" + item.getPay_amount());
        }

        TextView pay_amount = helper.getView(R.id.pay_amount);
        TextView money_ype = helper.getView(R.id.money_ype);
        // The pay_amount view holds the settle price, and money_ype, set by status below, is the
        // label in front of it.
        if (!TextUtils.isEmpty(item.getSettle_price())) {
            pay_amount.setText("" + item.getSettle_price());
        }

        final TextView order_type = helper.getView(R.id.order_type);

        // The remark view is visible only for a non-empty remark, so the popup opened from it
        // always has text to show.
        if (!TextUtils.isEmpty(item.getRemark())) {
            if (!(item.getRemark() == null  ||  item.getRemark().equals(""))){
                order_type.setVisibility(View.VISIBLE);
            }else {
                order_type.setVisibility(View.GONE);
            }
        } else {
            order_type.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.order_type);
        if (!TextUtils.isEmpty("" + item.getStatus())) {
            // Statuses 0 and 1 share one label and colour set. Statuses 2 to 4 share a second
            // label with #999999 for order_type, and status 8 uses a third label with #999999
            // everywhere. Any other status sets neither label nor colours.
            if (item.getStatus() == 0) {
                money_ype.setText("预计奖励金￥");
                order_type.setTextColor(Color.parseColor("#333333"));
                money_ype.setTextColor(Color.parseColor("#FF5910"));
                pay_amount.setTextColor(Color.parseColor("#FF5910"));
            } else if (item.getStatus() == 1) {
                money_ype.setText("预计奖励金￥");
                order_type.setTextColor(Color.parseColor("#333333"));
                money_ype.setTextColor(Color.parseColor("#FF5910"));
                pay_amount.setTextColor(Color.parseColor("#FF5910"));
            } else if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4) {
                money_ype.setText("奖励金￥");
                order_type.setTextColor(Color.parseColor("#999999"));
                money_ype.setTextColor(Color.parseColor("#FF5910"));
                pay_amount.setTextColor(Color.parseColor("#FF5910"));
            } else if (item.getStatus() == 8) {
                money_ype.setText("损失奖励金￥");
                order_type.setTextColor(Color.parseColor("#999999"));
                money_ype.setTextColor(Color.parseColor("#999999"));
                pay_amount.setTextColor(Color.parseColor("#999999"));
            }
        }

        helper.getView(R.id.order_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity, and the popup is
                // anchored to the tapped remark view.
                new ShareTgPopupUtil((Activity) mContext, item.getRemark()).showPopup(order_type);
            }
        });
    }
}
