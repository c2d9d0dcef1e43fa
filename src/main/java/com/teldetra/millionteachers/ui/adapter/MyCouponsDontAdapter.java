/*
 * Binds usable coupons from CouponsDontRsp.ListBean into item_coupons_donts and wires their taps.
 * Besides colour, texts and the type-based amount, it shows text_details only when the coupon
 * lists course ids. It also tints the description when that text contains the site-wide marker.
 * Tapping text_details or the coupon body opens the course page directly for a single course id,
 * or a course list screen for several. Each bind replaces both listeners, so a reused row acts on
 * its current item.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.HaveChildActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

import java.math.BigDecimal;

import yyydjk.com.library.CouponView;

public class MyCouponsDontAdapter extends BaseQuickAdapter<CouponsDontRsp.ListBean, BaseViewHolder> {

    public MyCouponsDontAdapter() {
        super(R.layout.item_coupons_donts);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponsDontRsp.ListBean item) {


        CouponView couponView=helper.getView(R.id.couponView);
        TextView text_details=helper.getView(R.id.text_details);
        TextView text_zhe=helper.getView(R.id.text_zhe);
        TextView coupon_name=helper.getView(R.id.coupon_name);
        TextView describe=helper.getView(R.id.describe);
        TextView limit_describe=helper.getView(R.id.limit_describe);



        // A colour that Color.parseColor cannot read throws IllegalArgumentException; a missing
        // one falls back to colorPrimary.
        if(!TextUtils.isEmpty(item.getColour())){

            if(item.getColour()!=null&&!item.getColour().equals("")){
                couponView.setBackgroundColor(Color.parseColor(item.getColour()+""));
            }else {
                couponView.setBackgroundResource(R.color.colorPrimary);
            }
        }else {
            couponView.setBackgroundResource(R.color.colorPrimary);
        }




        // Each text is cleared when empty, so a reused row does not keep the previous coupon's
        // text.
        if(!TextUtils.isEmpty(item.getName())){

            coupon_name.setText(item.getName()+"");
        }else {
            coupon_name.setText("");
        }

        if(!TextUtils.isEmpty(item.getDescribe())){

            describe.setText(item.getDescribe()+"");
            // Descriptions containing this marker are drawn in #FF4E00 and all others in #666666,
            // which also resets the colour on a reused row.
            if (item.getDescribe().contains("全站通用")){
                describe.setTextColor(Color.parseColor("#FF4E00"));
            }else {
                describe.setTextColor(Color.parseColor("#666666"));
            }
        }else {
            describe.setText("");
            describe.setTextColor(Color.parseColor("#666666"));
        }

        if(!TextUtils.isEmpty(item.getLimit_describe())){

            limit_describe.setText(item.getLimit_describe()+"");
        }else {
            limit_describe.setText("");
        }

        // Null becomes "null" after appending "", so only an empty string skips setText, and
        // gq_time then keeps its earlier text.
        if(!TextUtils.isEmpty(item.getInvalid_at()+"")){

            helper.setText(R.id.gq_time,item.getInvalid_at());
        }

        // Rows without course ids hide text_details; the listeners below also do nothing for them.
        if (item.getCourse_ids() != null && !item.getCourse_ids().isEmpty()) {

            if(item.getCourse_ids()!=null&!item.getCourse_ids().isEmpty()&&item.getCourse_ids().size()>0){

                text_details.setVisibility(View.VISIBLE);
            }
        }else {
            text_details.setVisibility(View.GONE);
        }



        TextView money=helper.getView(R.id.money);
        TextView text_hide=helper.getView(R.id.text_hide);


        String xiang="";

        if (!TextUtils.isEmpty(item.getType())){


            // Type "1" shows the discount as given next to text_hide; types other than "1" and "2"
            // leave the amount views as last bound.
            if(item.getType().equals("1")){//1固定金额
                text_hide.setVisibility(View.VISIBLE);
                text_zhe.setVisibility(View.GONE);
                BigDecimal b;
                try {
                    b = (new BigDecimal(item.getDiscount())).divide(new BigDecimal(100), 2, 1).multiply(new BigDecimal(1));
                    xiang = b.toString();
                } catch (Exception e) {

                }


                money.setText(item.getDiscount()+"");

            }else if(item.getType().equals("2")){

                text_hide.setVisibility(View.GONE);
                text_zhe.setVisibility(View.VISIBLE);
                BigDecimal b;
                try {
                    // Rounding mode 1 is ROUND_DOWN with one decimal: 8550 becomes 8.5 and 8000
                    // becomes 8.0; if the BigDecimal cannot be built, the catch falls back to 0.
                    b = (new BigDecimal(item.getDiscount())).divide(new BigDecimal(1000), 1, 1).multiply(new BigDecimal(1));
                    xiang = b.toString();
                } catch (Exception e) {
                    xiang="0";
                }
                // Strips trailing zeros, then a trailing dot, so 8.0 shows as 8 and 8.5 stays; the
                // dot check leaves the fallback 0 untouched.
                String symbol = xiang.indexOf(".") > 0 ? xiang.replaceAll("0+?$", "").replaceAll("[.]$", "") : xiang;

                money.setText(symbol+"");

            }
        }



        // The listener captures this bind's item; it acts only when ClickUtil.isFastClick()
        // returns true and the coupon has course ids.
        helper.getView(R.id.text_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtil.isFastClick()) {
                    if (item.getCourse_ids() != null && !item.getCourse_ids().isEmpty()) {

                        if(item.getCourse_ids()!=null&!item.getCourse_ids().isEmpty()&&item.getCourse_ids().size()>0){

                            // One course id passes that id under "curseid" to
                            // IntentUtils.openActivity for WebMainActivity. With more ids,
                            // HaveChildActivity gets the coupon id and a title saying the coupon
                            // applies to the listed courses.
                            if(item.getCourse_ids().size()==1){//直接进课程详情
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", item.getCourse_ids().get(0) + "");
                                IntentUtils.openActivity(mContext, WebMainActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("coupon_id", item.getId() + "");
                                bundle.putSerializable("coupon_name", "本优惠劵适用于以下课程");
                                IntentUtils.openActivity(mContext, HaveChildActivity.class, bundle);
                            }


                        }
                    }

                }

            }
        });


        // Tapping the coupon body runs the same checks and navigation as text_details.
        helper.getView(R.id.couponView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    if (item.getCourse_ids() != null && !item.getCourse_ids().isEmpty()) {

                        if(item.getCourse_ids()!=null&!item.getCourse_ids().isEmpty()&&item.getCourse_ids().size()>0){

                            if(item.getCourse_ids().size()==1){//直接进课程详情
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", item.getCourse_ids().get(0) + "");
                                IntentUtils.openActivity(mContext, WebMainActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("coupon_id", item.getId() + "");
                                bundle.putSerializable("coupon_name", "本优惠劵适用于以下课程");
                                IntentUtils.openActivity(mContext, HaveChildActivity.class, bundle);
                            }


                        }
                    }

                }
            }
        });





    }
}
