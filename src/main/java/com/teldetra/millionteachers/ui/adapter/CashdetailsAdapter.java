/*
 * Binds each course entry to one list row: title, description and buyer count, up to three teacher
 * avatars with names, a promotion tag, a trial marker, a price or purchase state, and a background
 * that marks courses with children. All the work happens in convert, which reads only the item and
 * the row's views, so the adapter keeps no state beyond what BaseQuickAdapter holds. A tap on the
 * row's main block opens either a course plan screen or a web course page. The choice uses the
 * same have-child flag that picks the row background.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.util.List;

/**
 * 收银台适配器
 */

public class CashdetailsAdapter extends BaseQuickAdapter<OtherRsp.ListBean, BaseViewHolder> {

    /**
     * Layout and data go straight to BaseQuickAdapter, and the layout must contain every view id
     * that convert looks up.
     */
    public CashdetailsAdapter(
            @LayoutRes int layoutResId, @Nullable List<OtherRsp.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Runs each time a row is shown, including rows reused from other items, so any view this
     * method leaves unchanged keeps what the earlier item set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OtherRsp.ListBean item) {
        // The buyer line is 已有 plus the count plus 人购买, so a count of 12 shows 已有12人购买.
        helper.setText(R.id.kc_name, item.getName()).
                setText(R.id.text_jianjie, item.getDescribe())
                .setText(R.id.numbuy, "已有" + item.getBuy_number() + "人购买");


        TextView shiting = (TextView) helper.getView(R.id.shiting);
        TextView type_text = (TextView) helper.getView(R.id.type_text);
        LinearLayout hide_bg = (LinearLayout) helper.getView(R.id.hide_bg);

        LinearLayout linear_one = (LinearLayout) helper.getView(R.id.linear_one);
        CircularImage teacher_one_image = (CircularImage) helper.getView(R.id.teacher_one_image);
        TextView teacher_one_text = (TextView) helper.getView(R.id.teacher_one_text);

        LinearLayout linear_two = (LinearLayout) helper.getView(R.id.linear_two);
        CircularImage teacher_two_image = (CircularImage) helper.getView(R.id.teacher_two_image);
        TextView teacher_two_text = (TextView) helper.getView(R.id.teacher_two_text);

        LinearLayout linear_three = (LinearLayout) helper.getView(R.id.linear_three);
        CircularImage teacher_three_image = (CircularImage) helper.getView(R.id.teacher_three_image);
        TextView teacher_three_text = (TextView) helper.getView(R.id.teacher_three_text);


        TextView ke_price = (TextView) helper.getView(R.id.ke_price);

        // At most three teacher slots exist. One teacher hides the second and third slots, and two
        // teachers hide only the third. Entries after the third are never read. No teachers hides
        // all three slots.
        if (item.getTeacher_list().isEmpty()) {
            linear_one.setVisibility(View.GONE);
            linear_two.setVisibility(View.GONE);
            linear_three.setVisibility(View.GONE);
        } else {
            // Only the first slot is made visible here. The size checks that follow are separate
            // ifs that never overlap (1, 2, or 3 and more), so at most one of them sets the second
            // and third slots.
            linear_one.setVisibility(View.VISIBLE);
        }
        if (item.getTeacher_list().size() == 1) {
            linear_two.setVisibility(View.GONE);
            linear_three.setVisibility(View.GONE);
            // A blank name or head leaves that slot's text or image unchanged instead of clearing
            // it.
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                teacher_one_text.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                // A head that WorkUtil.isHttpImage rejects is treated as a path and gets a fixed
                // host prefix before loading. A head it accepts is loaded as it stands, and every
                // slot below follows the same rule.
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
                }

            }
        }
        if (item.getTeacher_list().size() == 2) {
            linear_three.setVisibility(View.GONE);
            // Two teachers show the second slot and hide the third, and the first slot was already
            // made visible above.
            linear_two.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                teacher_one_text.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getName())) {
                teacher_two_text.setText(item.getTeacher_list().get(1).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(1).getHead(), teacher_two_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), teacher_two_image);
                }
            }
        }

        // Three or more teachers show all slots, and only indices 0 to 2 are read, so a list of
        // five shows the first three.
        if (item.getTeacher_list().size() >= 3) {
            linear_two.setVisibility(View.VISIBLE);
            linear_three.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                teacher_one_text.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getName())) {
                teacher_two_text.setText(item.getTeacher_list().get(1).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(1).getHead(), teacher_two_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), teacher_two_image);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(2).getName())) {
                teacher_three_text.setText(item.getTeacher_list().get(2).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(2).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(2).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher_list().get(2).getHead(), teacher_three_image);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(2).getHead(), teacher_three_image);
                }
            }
        }
        // Tag types 1 to 5 each pick a background image and show the label. Type 0 hides the label
        // but keeps its space (INVISIBLE). Any other value changes nothing, so the label keeps its
        // state from the previous bind.
        if (item.getShow_tag_type() == 0) {
            type_text.setVisibility(View.INVISIBLE);
        } else if (item.getShow_tag_type() == 1) {
            type_text.setBackgroundResource(R.mipmap.yushou);
            type_text.setVisibility(View.VISIBLE);
        } else if (item.getShow_tag_type() == 2) {
            type_text.setBackgroundResource(R.mipmap.pintuan);
            type_text.setVisibility(View.VISIBLE);
        } else if (item.getShow_tag_type() == 3) {
            type_text.setBackgroundResource(R.mipmap.zhekou);
            type_text.setVisibility(View.VISIBLE);
        } else if (item.getShow_tag_type() == 4) {
            type_text.setBackgroundResource(R.mipmap.zengpin);
            type_text.setVisibility(View.VISIBLE);
        } else if (item.getShow_tag_type() == 5) {
            type_text.setBackgroundResource(R.mipmap.jifen);
            type_text.setVisibility(View.VISIBLE);
        }
        // Video 1 shows the trial marker and 0 removes it from the layout. Other values leave it
        // as it was.
        if (item.getVideo() == 0) {
            shiting.setVisibility(View.GONE);
        } else if (item.getVideo() == 1) {
            shiting.setVisibility(View.VISIBLE);
        }

        //课程价格
        // 已购买为1时显示购买或过期状态，否则显示价格
        if (!TextUtils.isEmpty("" + item.getIs_buy())) {
            // Purchased items never show a price: they show 已过期 when is_exceed is 1, otherwise
            // 已购买. Unpurchased items show ¥ plus the price string, except the exact string "0",
            // which becomes 免费. A price of "0.00" would still show ¥0.00 because the check is a
            // string comparison.
            if (item.getIs_buy() == 1) {
                ke_price.setText("已购买");
                if (!TextUtils.isEmpty("" + item.getIs_exceed())) {
                    if (item.getIs_exceed() == 1) {
                        ke_price.setText("已过期");
                    } else {
                        ke_price.setText("已购买");
                    }
                }
            } else {
                ke_price.setText("¥" + item.getPrice());
                if (item.getPrice().equals("0")) {
                    ke_price.setText("免费");
                }
            }
        }

        // 有子课程时为1
        if (item.getHave_child() == 1) {
            // This background is the visual cue for have_child, and the click handler below
            // branches on the same flag, so the two stay in step.
            hide_bg.setBackgroundResource(R.mipmap.nim_bg_message_tips);
        } else {
            hide_bg.setBackgroundResource(R.mipmap.nim_bg_message_tip);
        }

        //点击打开课程
        helper.addOnClickListener(R.id.hide_bg);

        // The listener captures this bind's item, so a reused row routes to the course it was most
        // recently bound to.
        helper.getView(R.id.hide_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens only when ClickUtil.isFastClick() returns true; otherwise the
                // tap does nothing.
                if (ClickUtil.isFastClick()) {

                    // Courses with children open CollectionPlanActivity with the id under
                    // have_child and the name under have_name. Other courses open WebMainActivity
                    // with the id under curseid. Both values are sent as strings, so id 42 becomes
                    // "42".
                    if (item.getHave_child() == 1) {
                        Bundle bundles = new Bundle();
                        bundles.putSerializable("have_child", "" + item.getId());
                        bundles.putSerializable("have_name", "" + item.getName());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, CollectionPlanActivity.class, bundles);
                    } else {
                        Bundle bundles = new Bundle();
                        bundles.putSerializable("curseid", "" + item.getId());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, WebMainActivity.class, bundles);
                    }
                }
            }
        });
    }
}
