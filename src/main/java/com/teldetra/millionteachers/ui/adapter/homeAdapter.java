/*
 * Binds each home list entry to item_home_listdata: answered and total question counts with a
 * circular progress value, the name, an optional description badge and up to three tags. Because
 * rows are reused, each optional view is set visible or gone on every bind. Tapping home_btb
 * stores the entry's name and id through UserBeanCacheHelper and then opens QuestionBankActivity.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.QuestionBankActivity;
import com.teldetra.millionteachers.ui.bean.HomeListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.CircleSeekBar;

import java.math.BigDecimal;

public class homeAdapter  extends BaseQuickAdapter<HomeListRsp, BaseViewHolder> {
     public homeAdapter(){
        super(R.layout.item_home_listdata );
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeListRsp item) {

        CircleSeekBar circle_progress = helper.getView(R.id.circle_progress);
        LinearLayout home_btb = helper.getView(R.id.home_btb);
        LinearLayout alltags = helper.getView(R.id.alltags);
        TextView default_jb = helper.getView(R.id.default_jb);
        TextView default_xx = helper.getView(R.id.default_xx);

        TextView right_desc = helper.getView(R.id.right_desc);
        TextView tag_one = helper.getView(R.id.tag_one);
        TextView tag_two = helper.getView(R.id.tag_two);
        TextView tag_three = helper.getView(R.id.tag_three);

        TextView jb_number = helper.getView(R.id.jb_number);
        TextView jb_all = helper.getView(R.id.jb_all);
        TextView xx_number = helper.getView(R.id.xx_number);
        TextView xx_all = helper.getView(R.id.xx_all);

        // Concatenation turns a null into the text "null", so only an empty value takes the else
        // branch.
        if (!TextUtils.isEmpty(""+item.getPractise().getUser_question_total())){

            default_jb.setBackgroundResource(R.mipmap.home_shuati);

            jb_number.setText(""+item.getPractise().getUser_question_total());
            jb_all.setText("/"+item.getPractise().getQuestion_total());

            String percent = "0";
            // 已答题数占总题数的百分比，向下取整
            try {
                BigDecimal b1 = new BigDecimal(item.getPractise().getUser_question_total());
                BigDecimal b2 = new BigDecimal(item.getPractise().getQuestion_total());
                // Rounding mode 1 is ROUND_DOWN at two decimals, so 7 of 30 gives 0.23 and then
                // "23.00". A zero total or a non-numeric value throws, is caught, and leaves
                // percent at "0".
                percent = b1.divide(b2, 2, 1).multiply(new BigDecimal(100)).toString();
            } catch (Exception e) {
            }

            // The integer part before the dot is used and capped at 100, so 35 of 30 (116.00)
            // shows 100.
            if (percent.contains(".")) {
                String integerPart = percent.substring(0, percent.indexOf("."));
                if (Integer.valueOf(integerPart)>=100){
                    circle_progress.setCurProcess(100);
                }else {
                    circle_progress.setCurProcess(Integer.valueOf(integerPart));
                }
            } else {
                // Handles the plain "0" left when the division failed.
                circle_progress.setCurProcess(Integer.valueOf(Integer.valueOf(percent)));
            }

        }else {
            default_jb.setBackgroundResource(R.mipmap.home_shuati);

            jb_number.setText(""+item.getPractise().getQuestion_total());
            jb_all.setText("/"+item.getPractise().getUser_question_total());
            // Without counts the progress is reset to zero, so a reused row does not keep an old
            // value.
            circle_progress.setCurProcess(0);

        }


        helper.setText(R.id.tv_my_all_task,""+item.getName());
        // The badge is hidden when there is no description, so a reused row does not keep the
        // previous entry's text.
        if (!TextUtils.isEmpty(item.getDescribe())){
            right_desc.setVisibility(View.VISIBLE);
            // 设置右上角背景
            right_desc.setBackgroundResource(R.drawable.home_baground_pratice);
            right_desc.setText(""+item.getDescribe());

        }else {
            right_desc.setVisibility(View.GONE);
        }


        // At most three tags are shown. With more than three, only the first three are
        // displayed.
        if (item.getTags()!=null&&!item.getTags().isEmpty()){
            // Unused tag views are hidden in each case, so a reused row shows no leftover tags
            // from another entry.
            if (item.getTags().size() == 1) {
                alltags.setVisibility(View.VISIBLE);
                tag_one.setText(item.getTags().get(0).getName());
                alltags.setVisibility(View.VISIBLE);
                tag_one.setVisibility(View.VISIBLE);
                tag_two.setVisibility(View.GONE);
                tag_three.setVisibility(View.GONE);
            } else if (item.getTags().size() == 2) {
                tag_one.setText(item.getTags().get(0).getName());
                tag_two.setText(item.getTags().get(1).getName());

                alltags.setVisibility(View.VISIBLE);
                tag_one.setVisibility(View.VISIBLE);
                tag_two.setVisibility(View.VISIBLE);
                tag_three.setVisibility(View.GONE);
            } else if (item.getTags().size() >= 3) {
                tag_one.setText(item.getTags().get(0).getName());
                tag_two.setText(item.getTags().get(1).getName());
                tag_three.setText(item.getTags().get(2).getName());

                alltags.setVisibility(View.VISIBLE);
                tag_one.setVisibility(View.VISIBLE);
                tag_two.setVisibility(View.VISIBLE);
                tag_three.setVisibility(View.VISIBLE);
            }
        }else {
            alltags.setVisibility(View.GONE);
        }



        // A new listener is set on each bind, replacing the one from the row's previous entry, so
        // the click acts on the item bound here.
        home_btb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's name and id are saved only when ClickUtil.isFastClick() returns
                // true, and before QuestionBankActivity is started.
                if (ClickUtil.isFastClick()) {
                    UserBeanCacheHelper.saveString("tiku_name",""+item.getName());
                    UserBeanCacheHelper.saveString("home_textbook_id",""+item.getId());
                    IntentUtils.openActivity(mContext, QuestionBankActivity.class);
                }

            }
        });

    }

}
