/*
 * Fills each practice-record row with the practice name, question total, correct count, accuracy
 * and answer time, and opens PracticeRecordsAnwerActivity for that record on tap. Accuracy is
 * right divided by total, rounded half-up to two decimals, times 100, and is shown as a whole
 * percent.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.brushtopic.PracticeRecordsAnwerActivity;
import com.teldetra.millionteachers.ui.bean.PraceRecordRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;

import java.math.BigDecimal;

public class PracticeRecordsAdapter extends BaseQuickAdapter<PraceRecordRsp.ListBean, BaseViewHolder> {
    public PracticeRecordsAdapter() {
        super(R.layout.item_practicee_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraceRecordRsp.ListBean item) {
        TextView textView = (TextView) helper.getView(R.id.tetx_pra_name);
        // Only the first entry of the name list is shown.
        if (item.getName().size() >= 1) {
            if (!TextUtils.isEmpty(""+item.getName().get(0))){
                textView.setText(""+item.getName().get(0));
            }
        }
        TextView view = (TextView) helper.getView(R.id.questions_bl);
        if (!TextUtils.isEmpty(""+item.getTotal())){
            helper.setText(R.id.questions_total,"共"+item.getTotal()+"题");
        }
        if (!TextUtils.isEmpty(""+item.getRight())){
            helper.setText(R.id.da_sure,"，做对了"+item.getRight()+"题，");
            String pos = "0";
            try {
                // Example: 7 right of 9 is 0.777…, rounded to 0.78, giving "78.00" and the text
                // 本次正确率78%. A total of 0 makes divide throw; the catch leaves pos "0", shown as
                // 0%.
                pos = new BigDecimal(item.getRight()).divide(new BigDecimal(item.getTotal()), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).toString();
            } catch (Exception ex) {
            }
            if (pos.contains(".")){
                String data = pos.substring(0, pos.indexOf("."));
                // Values of 100 or more show as 100%; the branch without a dot is reached only by
                // the "0" fallback.
                if (Integer.valueOf(data)>=100) {
                    view.setText("本次正确率100%");
                }else {
                    view.setText("本次正确率"+data+"%");
                }
            }else {
                view.setText("本次正确率"+pos+"%");
            }
        }
        if (!TextUtils.isEmpty(""+item.getTotal())){
            helper.setText(R.id.anwer_greattime,"作答时间："+DateUtils.times2(""+item.getCreate_at()));
        }
        helper.addOnClickListener(R.id.pratice_all);
        helper.getView(R.id.pratice_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs only when ClickUtil.isFastClick() returns true; the record id
                // and the first name, or an empty string when the list is empty, go as string
                // extras.
                if (ClickUtil.isFastClick()){
                    if (!TextUtils.isEmpty(""+item.getId())){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("record_id",""+item.getId());
                        if (item.getName() != null && !item.getName().isEmpty()) {
                            bundle.putSerializable("anwerNanme",""+item.getName().get(0));
                        } else {
                            bundle.putSerializable("anwerNanme","");
                        }
                        IntentUtils.openActivity(mContext, PracticeRecordsAnwerActivity.class,bundle);
                    }
                }

            }
        });
    }
}
