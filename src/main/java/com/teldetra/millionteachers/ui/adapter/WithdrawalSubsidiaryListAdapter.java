/*
 * Binds each settlement-list bean to one withdrawal row. convert sets all four text views on every
 * call, so a recycled row never keeps text from its previous bean.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ShareSettleListRsp;
import com.teldetra.millionteachers.util.DateUtils;

/**
 * One withdrawal per row of item_withdrawal_subsidiary: amount, Alipay account, time applied and
 * state (status 0 under review, 1 paid out, any other refused).
 */
public class WithdrawalSubsidiaryListAdapter extends BaseQuickAdapter<ShareSettleListRsp.ListBean, BaseViewHolder> {

    public WithdrawalSubsidiaryListAdapter() {
        super(R.layout.item_withdrawal_subsidiary);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareSettleListRsp.ListBean item) {
        // A null amount shows as "提现金额：￥0" rather than "null".
        helper.setText(R.id.withdrawal_money, "提现金额：￥" + (item.getSettle_money() == null ? "0" : item.getSettle_money()));
        // Name and username are joined by a space, and a missing part becomes empty. A bean with
        // neither shows "支付宝： ".
        helper.setText(R.id.withdrawal_account, "支付宝：" + (item.getAlipay_name() == null ? "" : item.getAlipay_name())
                + " " + (item.getAlipay_username() == null ? "" : item.getAlipay_username()));
        // A null or empty apply_at leaves the label blank and never reaches DateUtils.times2.
        helper.setText(R.id.withdrawal_time, TextUtils.isEmpty(item.getApply_at()) ? "" : "申请时间：" + DateUtils.times2(item.getApply_at()));
        String state;
        if (item.getStatus() == 0) {
            state = "审核中";
        } else if (item.getStatus() == 1) {
            state = "已到账";
        } else {
            state = "未通过";
        }
        helper.setText(R.id.withdrawal_status, state);
    }
}
