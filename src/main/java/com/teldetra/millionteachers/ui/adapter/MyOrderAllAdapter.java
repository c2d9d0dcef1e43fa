/*
 * Binds one order row: it fills the order number, name, amount and creation time, then branches on
 * the order status to set the status label, choose which of the two button bars shows, and decide
 * which buttons in the lower bar show and where they lead. Clicks build a Bundle keyed by the
 * order id or course id and open a web activity through IntentUtils.openActivity. Rows are
 * recycled, so any view a branch does not set keeps what the previously bound order left on it.
 * The cancel button is only registered with the adapter, so the hosting screen handles it through
 * the adapter's child-click listener.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLogisticsActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebOrderAgreementActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebOrderDetailsActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebPintuanMainActivity;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;

public class MyOrderAllAdapter extends BaseQuickAdapter<OrderAllRsp.ListBean, BaseViewHolder> {

    /**
     * Rows inflate R.layout.item_order_all, the layout that holds every view id looked up in
     * convert.
     */
    public MyOrderAllAdapter() {
        super(R.layout.item_order_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderAllRsp.ListBean item) {
        // Registers the cancel button as a child view. Its clicks go to the adapter's
        // OnItemChildClickListener, set by whoever owns the adapter. No handler is attached in
        // this class.
        helper.addOnClickListener(R.id.in_order_cancel);
        helper
                .setText(R.id.kc_order_sn, "订单编号：" + item.getOrder_sn())
                .setText(R.id.ke_name, item.getName())
                .setText(R.id.pay_amount, "￥"+item.getPay_amount())
                .setText(R.id.tv_time, "" + DateUtils.times2("" + item.getCreate_at()));

        TextView order_type = helper.getView(R.id.order_type);
        RelativeLayout orderon = helper.getView(R.id.orderon);
        RelativeLayout orderup = helper.getView(R.id.orderup);
        TextView in_order_pay = helper.getView(R.id.in_order_pay);
        TextView order_xieyi = helper.getView(R.id.order_xieyi);
        TextView order_outmoney = helper.getView(R.id.order_outmoney);
        TextView order_wuyliu = helper.getView(R.id.order_wuyliu);
        TextView order_xiangqing = helper.getView(R.id.order_xiangqing);

        // These three values are read once and drive all the branches below. Status picks the
        // branch, is_agreement controls the agreement button, and refund_status is used only under
        // status 70.
        int orderstatus = item.getStatus();
        int order_agreement = item.getIs_agreement();
        int con_tuikuan = item.getRefund_status();

        // Unpaid: orderon (with the pay button) shows and orderup hides. Every other handled
        // status does the opposite, except 90, which hides both.
        if(item.getStatus() == 10){
            order_type.setText("待付款");
            orderup.setVisibility(View.GONE);
            orderon.setVisibility(View.VISIBLE);

            // A new listener is attached on each bind and replaces the old one. Because it
            // captures the final item, the tap always uses this row's order.
            in_order_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("立即付款");
                    Bundle bundle = new Bundle();
                    // The key "ordernumber" carries the order id, not the order_sn shown in the
                    // row text.
                    bundle.putSerializable("ordernumber",""+item.getId());
                    LogUtil.d("第三方ordernumber："+item.getId());
                    IntentUtils.openActivity(mContext, WebOrderDetailsActivity.class,bundle);
                }
            });
        }else if(orderstatus == 20){
            order_type.setText("已付款");
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            //订单详情
            order_xiangqing.setVisibility(View.VISIBLE);
            order_xiangqing.setText("订单详情");
            order_wuyliu.setVisibility(View.GONE);
            order_outmoney.setVisibility(View.GONE);
            //拼团
            if(!TextUtils.isEmpty(item.getUser_group_buying_id())){
                // The user group id is parsed from its String form. For example, "12" with group
                // status 1 shows the button. "0" hides it, and "12" with any other group status
                // keeps it hidden from the earlier reset.
                if(Integer.valueOf(item.getUser_group_buying_id())>0){
                    // "拼团中" shows only when the id is positive and group status is 1. Otherwise
                    // the button stays hidden.
                    if(item.getGroup_status() == 1){
                        order_outmoney.setText("拼团中");
                        order_outmoney.setVisibility(View.VISIBLE);
                    }
                }else {
                    order_outmoney.setVisibility(View.GONE);
                }
            }

            // 0 hides the agreement button and 1 shows it with a click handler. Any other value
            // leaves the button's visibility and listener as they were.
            if(order_agreement == 0) {
                order_xieyi.setVisibility(View.GONE);
            }else if(order_agreement == 1) {
                order_xieyi.setText("我的协议");
                order_xieyi.setVisibility(View.VISIBLE);
                order_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("我的协议");
                        Bundle bundle = new Bundle();
                        // The agreement page receives the course id under "orderagreement", not
                        // the order id.
                        bundle.putSerializable("orderagreement",""+item.getCourse_id());
                        LogUtil.d("第三方OrderAgreement："+item.getCourse_id());
                        IntentUtils.openActivity(mContext, WebOrderAgreementActivity.class,bundle);
                    }
                });
            }

            order_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("订单详情");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ordernumber",""+item.getId());
                    LogUtil.d("第三方ordernumber："+item.getId());
                    IntentUtils.openActivity(mContext, WebOrderDetailsActivity.class,bundle);
                }
            });
            // This listener is attached even while the button is hidden, so it only fires when the
            // group branch above made the button visible. The three ids are passed as Strings, and
            // a null id becomes "null".
            order_outmoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseid",""+item.getCourse_id());
                    bundle.putSerializable("groupId",""+item.getGroup_buying_id());
                    bundle.putSerializable("user_group_buying_id",""+item.getUser_group_buying_id());
                    LogUtil.d("第三方ordernumber："+item.getId());
                    IntentUtils.openActivity(mContext, WebPintuanMainActivity.class,bundle);
                }
            });

        }else if(orderstatus == 30){
            order_type.setText("已发货");
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            //订单详情
            order_xiangqing.setVisibility(View.VISIBLE);
            order_xiangqing.setText("订单详情");
            // Unlike status 20, the logistics button is not reset here. Its visibility is decided
            // by the is_shipping check further down.
            order_outmoney.setVisibility(View.GONE);
            //拼团
            if(!TextUtils.isEmpty(item.getUser_group_buying_id())){
                if(Integer.valueOf(item.getUser_group_buying_id())>0){
                    if(item.getGroup_status() == 1){
                        order_outmoney.setText("拼团中");
                        order_outmoney.setVisibility(View.VISIBLE);
                    }
                }else {
                    order_outmoney.setVisibility(View.GONE);
                }
            }

            order_outmoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseid",""+item.getCourse_id());
                    bundle.putSerializable("groupId",""+item.getGroup_buying_id());
                    bundle.putSerializable("user_group_buying_id",""+item.getUser_group_buying_id());
                    LogUtil.d("第三方ordernumber："+item.getId());
                    IntentUtils.openActivity(mContext, WebPintuanMainActivity.class,bundle);
                }
            });
            // Only 0 hides logistics. Any other value shows the button and attaches a handler.
            if(item.getIs_shipping() == 0){
                order_wuyliu.setVisibility(View.GONE);
            }else {
                order_wuyliu.setVisibility(View.VISIBLE);
                order_wuyliu.setText("查看物流");

                order_wuyliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("查看物流");
                        Bundle bundle = new Bundle();
                        // The logistics page receives the order id under the key "orderid".
                        bundle.putSerializable("orderid",""+item.getId());
                        LogUtil.d("第三方orderid："+item.getId());
                        IntentUtils.openActivity(mContext, WebLogisticsActivity.class,bundle);
                    }
                });

            }


            if(order_agreement == 0) {
                order_xieyi.setVisibility(View.GONE);
            }else if(order_agreement == 1) {
                order_xieyi.setVisibility(View.VISIBLE);
                order_xieyi.setText("我的协议");
                order_xieyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("我的协议");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderagreement",""+item.getCourse_id());
                        LogUtil.d("第三方OrderAgreement："+item.getCourse_id());
                        IntentUtils.openActivity(mContext, WebOrderAgreementActivity.class,bundle);
                    }
                });
            }
            order_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("订单详情");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ordernumber",""+item.getId());
                    LogUtil.d("第三方ordernumber："+item.getId());
                    IntentUtils.openActivity(mContext, WebOrderDetailsActivity.class,bundle);
                }
            });
        }else if(orderstatus == 40){
            // Signed-for orders hide details, agreement and group buttons. Logistics is the only
            // button that can appear, and only when is_shipping is non-zero.
            order_type.setText("已签收");
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            order_xiangqing.setVisibility(View.GONE);
            order_xieyi.setVisibility(View.GONE);
            order_outmoney.setVisibility(View.GONE);
            if(item.getIs_shipping() == 0){
                order_wuyliu.setVisibility(View.GONE);
            }else {
                // Status 40 shows the logistics button with its text and click handler.
                order_wuyliu.setVisibility(View.VISIBLE);
                order_wuyliu.setText("查看物流");
                order_wuyliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("查看物流");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderid",""+item.getId());
                        LogUtil.d("第三方orderid："+item.getId());
                        IntentUtils.openActivity(mContext, WebLogisticsActivity.class,bundle);
                    }
                });
            }

        }else if(orderstatus == 45){
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            order_xiangqing.setVisibility(View.GONE);
            order_xieyi.setVisibility(View.GONE);
            order_outmoney.setVisibility(View.GONE);
            if(item.getIs_shipping() == 0){
                order_wuyliu.setVisibility(View.GONE);
            }else {
                order_wuyliu.setVisibility(View.VISIBLE);
                order_wuyliu.setText("查看物流");
                order_wuyliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("查看物流");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderid",""+item.getId());
                        LogUtil.d("第三方orderid："+item.getId());
                        IntentUtils.openActivity(mContext, WebLogisticsActivity.class,bundle);
                    }
                });
            }

            // The label is set after the button logic. Nothing in between reads it, so the order
            // of steps does not matter.
            order_type.setText("已评价");
        }
        else if(orderstatus == 50){
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            order_type.setText("已取消");
            // For cancelled orders the details button is reused as a buy-again button. Its text
            // and listener both change, so a recycled row must not keep the order-details handler.
            order_xiangqing.setText("再次购买");
            order_xiangqing.setVisibility(View.VISIBLE);
            order_xieyi.setVisibility(View.GONE);
            order_outmoney.setVisibility(View.GONE);
            order_wuyliu.setVisibility(View.GONE);
            order_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("再次购买");
                    Bundle bundle = new Bundle();
                    // The buy-again page receives the course id under the key "curseid", spelled
                    // as it stands.
                    bundle.putSerializable("curseid",""+item.getCourse_id());
                    LogUtil.d("课程idafda："+item.getCourse_id());
                    IntentUtils.openActivity(mContext, WebMainActivity.class,bundle);
                }
            });

        }
        else if(orderstatus == 60){
            // Same layout and buy-again behaviour as status 50. Only the label differs.
            order_type.setText("超时已关闭");
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            order_xiangqing.setText("再次购买");
            order_xiangqing.setVisibility(View.VISIBLE);
            order_xieyi.setVisibility(View.GONE);
            order_outmoney.setVisibility(View.GONE);
            order_wuyliu.setVisibility(View.GONE);
            order_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("再次购买");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("curseid",""+item.getCourse_id());
                    LogUtil.d("课程idafda："+item.getCourse_id());
                    IntentUtils.openActivity(mContext, WebMainActivity.class,bundle);
                }
            });

        }
        else if(orderstatus == 70){
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.VISIBLE);
            // This label remains only when refund_status is neither 1 nor 2. In that case none of
            // the lower-bar buttons are touched, so they keep the previous bind's state.
            order_type.setText("申请退款");
            //已经申请退款 0，审批中 1，退款结束 2.
            if(con_tuikuan == 1){
                order_type.setText("退款审批中");
                order_xiangqing.setText("退款详情");
                order_xiangqing.setVisibility(View.VISIBLE);

                order_outmoney.setText("撤销退款");
                // A reused row may carry another order's listeners on these two buttons.
                order_outmoney.setVisibility(View.VISIBLE);
                order_outmoney.setOnClickListener(null);
                order_xiangqing.setOnClickListener(null);
                order_xieyi.setVisibility(View.GONE);
            }else if(con_tuikuan == 2){
                // For a completed refund the details button keeps its text but its listener is
                // removed, so tapping it does nothing.
                order_type.setText("已退款");
                order_xiangqing.setText("退款详情");
                order_xiangqing.setVisibility(View.VISIBLE);
                order_xiangqing.setOnClickListener(null);

                order_xieyi.setVisibility(View.GONE);
                order_outmoney.setVisibility(View.GONE);
            }

        }
        else if(orderstatus == 90){
            // Only the label shows. Both button bars are hidden.
            orderon.setVisibility(View.GONE);
            orderup.setVisibility(View.GONE);
            order_type.setText("删除");
        }

    }
}
