/*
 * Binds course search results to list rows. The course name, description, buyer count, up to three
 * teacher avatars, a promotion tag, a preview marker and a price or purchase state come from one
 * MyCurriculumitemRsp.ListBean. A tap on the row's hide_bg area opens one of two screens,
 * depending on whether the course has child courses. The course id is passed in a Bundle, and taps
 * go through ClickUtil.isFastClick.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.bean.MyCurriculumitemRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.ShowImageUtils;

public class SearchListAdapter extends BaseQuickAdapter<MyCurriculumitemRsp.ListBean, BaseViewHolder> {

    public SearchListAdapter() {
        super(R.layout.item_search_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCurriculumitemRsp.ListBean item) {
        // The buyer count is embedded in a fixed phrase, so a count of 12 renders as "已有12人购买".
        helper.setText(R.id.kc_name, item.getName())
                .setText(R.id.text_jianjie, item.getDescribe())
                .setText(R.id.numbuy, "已有" + item.getBuy_number() + "人购买");


        TextView shiting = helper.getView(R.id.shiting);
        TextView ke_price = helper.getView(R.id.ke_price);
        TextView type_text = helper.getView(R.id.type_text);
        LinearLayout hide_bg = helper.getView(R.id.hide_bg);
        LinearLayout linear_one = helper.getView(R.id.linear_one);
        CircularImage teacher_one_image = helper.getView(R.id.teacher_one_image);
        TextView teacher_one_text = helper.getView(R.id.teacher_one_text);

        LinearLayout linear_two = helper.getView(R.id.linear_two);
        CircularImage teacher_two_image = helper.getView(R.id.teacher_two_image);
        TextView teacher_two_text = helper.getView(R.id.teacher_two_text);

        LinearLayout linear_three = helper.getView(R.id.linear_three);
        CircularImage teacher_three_image = helper.getView(R.id.teacher_three_image);
        TextView teacher_three_text = helper.getView(R.id.teacher_three_text);

        // Up to three teachers are shown. A list of one hides slots two and three, and a list of
        // two hides slot three. Entries past the third are ignored, and an empty list hides all
        // three slots.
        if (item.getTeacher_list().isEmpty()) {
            // getTeacher_list() must be non-null, since isEmpty and size are called on it
            // directly.
            linear_one.setVisibility(View.GONE);
            linear_two.setVisibility(View.GONE);
            linear_three.setVisibility(View.GONE);
        } else {
            linear_one.setVisibility(View.VISIBLE);
        }
        if (item.getTeacher_list().size() == 1) {
            linear_two.setVisibility(View.GONE);
            linear_three.setVisibility(View.GONE);
            // A head value that WorkUtil.isHttpImage rejects is treated as a relative path and
            // prefixed with a fixed host. A value it accepts is loaded as given, and this same
            // rule repeats for each teacher slot below.
            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
            }
            teacher_one_text.setText(item.getTeacher_list().get(0).getName());

        } else if (item.getTeacher_list().size() == 2) {
            linear_two.setVisibility(View.VISIBLE);
            linear_three.setVisibility(View.GONE);

            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
            }
            teacher_one_text.setText(item.getTeacher_list().get(0).getName());

            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(1).getHead(), teacher_two_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), teacher_two_image);
            }

            teacher_two_text.setText(item.getTeacher_list().get(1).getName());
        } else if (item.getTeacher_list().size() >= 3) {
            linear_two.setVisibility(View.VISIBLE);
            linear_three.setVisibility(View.VISIBLE);

            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(0).getHead(), teacher_one_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), teacher_one_image);
            }
            teacher_one_text.setText(item.getTeacher_list().get(0).getName());


            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(1).getHead(), teacher_two_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), teacher_two_image);
            }
            teacher_two_text.setText(item.getTeacher_list().get(1).getName());

            if (!WorkUtil.isHttpImage(item.getTeacher_list().get(2).getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext,
                        "http://oss.example/" + item.getTeacher_list().get(2).getHead(), teacher_three_image);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(2).getHead(), teacher_three_image);
            }
            teacher_three_text.setText(item.getTeacher_list().get(2).getName());

        }

        if (item.getShow_tag_type() == 0) {
            // Tag type 0 uses INVISIBLE, so the tag still takes its layout space. Types 1 to 5
            // each set a different background image, and any other value leaves the tag view as it
            // was.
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

        if (item.getVideo() == 0) {
            // The preview marker is hidden for video 0 and shown for video 1, and other values
            // leave its visibility unchanged.
            shiting.setVisibility(View.GONE);
        } else if (item.getVideo() == 1) {
            shiting.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty("" + item.getIs_buy())) {
            // A bought course shows the purchased label, which becomes the expired label when
            // is_exceed is 1. An unbought course shows its price after a currency sign.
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
                // getPrice() must be non-null here. A price of exactly "0" replaces the currency
                // text with the free label, while "0.0" or "9.9" keep the "¥" form.
                if (item.getPrice().equals("0")) {
                    ke_price.setText("免费");
                }
            }
        }

        // The background for a course with child courses matches the branch the click handler
        // takes below, so the look and the destination stay in step.
        if (item.getHave_child() == 1) {
            //有子课程
            hide_bg.setBackgroundResource(R.mipmap.nim_bg_message_tips);
        } else {
            hide_bg.setBackgroundResource(R.mipmap.nim_bg_message_tip);
        }
        helper.addOnClickListener(R.id.hide_bg);
        helper.getView(R.id.hide_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    if (item.getHave_child() == 1) {
                        //有子课程
                        Bundle bundle = new Bundle();
                        // The course id and name go under the keys have_child and have_name. The
                        // target screen must read those same keys.
                        bundle.putSerializable("have_child", "" + item.getId());
                        bundle.putSerializable("have_name", "" + item.getName());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, CollectionPlanActivity.class, bundle);


                    } else {
                        //无子课程
                        Bundle bundle = new Bundle();
                        // A course without child courses passes only its id, under the key
                        // curseid.
                        bundle.putSerializable("curseid", "" + item.getId());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, WebMainActivity.class, bundle);

                    }

                }

            }
        });
    }
}
