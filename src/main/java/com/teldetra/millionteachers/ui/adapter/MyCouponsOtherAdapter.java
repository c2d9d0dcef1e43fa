/*
 * Binds coupons from CouponsDontRsp.ListBean into item_coupons_hasbeen without click handling. The
 * card takes the coupon's colour or strokecb, and each text is set or cleared to match the item.
 * The amount shows either the raw discount for type "1" or a value scaled by 1000 for type "2".
 */
package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;

import java.math.BigDecimal;

import yyydjk.com.library.CouponView;

public class MyCouponsOtherAdapter extends BaseQuickAdapter<CouponsDontRsp.ListBean, BaseViewHolder> {

    public MyCouponsOtherAdapter() {
        super(R.layout.item_coupons_hasbeen);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponsDontRsp.ListBean item) {

        CouponView couponView=helper.getView(R.id.couponView);
        TextView text_zhe=helper.getView(R.id.text_zhe);
        TextView coupon_name=helper.getView(R.id.coupon_name);
        TextView describe=helper.getView(R.id.describe);
        TextView limit_describe=helper.getView(R.id.limit_describe);



        // Color.parseColor throws IllegalArgumentException on an unreadable colour; an empty or
        // null colour falls back to strokecb.
        if(!TextUtils.isEmpty(item.getColour())){

            if(item.getColour()!=null&&!item.getColour().equals("")){
                couponView.setBackgroundColor(Color.parseColor(item.getColour()+""));
            }else {
                couponView.setBackgroundResource(R.color.strokecb);
            }
        }else {
            couponView.setBackgroundResource(R.color.strokecb);
        }




        // Clearing empty fields keeps a reused row from showing the previous coupon's text.
        if(!TextUtils.isEmpty(item.getName())){

            coupon_name.setText(item.getName()+"");
        }else {
            coupon_name.setText("");
        }

        if(!TextUtils.isEmpty(item.getDescribe())){

            describe.setText(item.getDescribe()+"");
        }else {
            describe.setText("");
        }

        if(!TextUtils.isEmpty(item.getLimit_describe())){

            limit_describe.setText(item.getLimit_describe()+"");
        }else {
            limit_describe.setText("");
        }

        // Appending "" turns null into "null", so only an empty value is skipped, and gq_time then
        // keeps its earlier text.
        if(!TextUtils.isEmpty(item.getInvalid_at()+"")){

            helper.setText(R.id.gq_time,item.getInvalid_at());
        }



        TextView money=helper.getView(R.id.money);
        TextView text_hide=helper.getView(R.id.text_hide);


        String xiang="";

        if (!TextUtils.isEmpty(item.getType())){


            // Type "1" shows the discount unchanged next to text_hide; any type other than "1" and
            // "2" leaves the amount views as last bound.
            if(item.getType().equals("1")){//1固定金额
                text_zhe.setVisibility(View.GONE);
                text_hide.setVisibility(View.VISIBLE);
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
                    // One decimal with rounding mode 1, ROUND_DOWN: 8550 gives 8.5 and 8000 gives
                    // 8.0; if the BigDecimal cannot be built, the catch falls back to 0.
                    b = (new BigDecimal(item.getDiscount())).divide(new BigDecimal(1000), 1, 1).multiply(new BigDecimal(1));
                    xiang = b.toString();
                } catch (Exception e) {
                    xiang="0";
                }
                // Removes trailing zeros and then a trailing dot only when there is a dot, so 8.0
                // shows as 8 and the fallback 0 is kept.
                String symbol = xiang.indexOf(".") > 0 ? xiang.replaceAll("0+?$", "").replaceAll("[.]$", "") : xiang;

                money.setText(symbol+"");

            }
        }
    }
}
