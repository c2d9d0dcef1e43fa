/*
 * Binds each course in the list to an item_search_list row: name, description, buyer count, up to
 * three teacher slots with avatars, a tag badge, a trial marker, a price or purchase-status label,
 * and a background that depends on have_child. The teacher list drives the slots: its size picks a
 * branch that shows or hides slots two and three and fills the shown ones from list indices 0 to
 * 2. Tapping the hide_bg area opens CollectionPlanActivity when have_child is 1 and
 * WebMainActivity otherwise, passing the course id in a Bundle. Image loading uses the adapter's
 * inherited mContext.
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
import com.teldetra.millionteachers.ui.bean.HaveChildRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.ShowImageUtils;

/*带孩子*/
public class HaveChildListAdapter extends BaseQuickAdapter<HaveChildRsp.ListBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter inflates item_search_list for every row this adapter creates.
     */
    public HaveChildListAdapter() {
        super(R.layout.item_search_list);
    }

    /**
     * Runs for each bound row, so every view it touches may still hold values from the row it
     * showed before. The teacher list is read with size() and get() with no null check, so it must
     * be non-null.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HaveChildRsp.ListBean item) {
        helper
                .setText(R.id.kc_name, item.getName())
                .setText(R.id.text_jianjie, item.getDescribe())
                .setText(R.id.numbuy, "已有" + item.getBuy_number() + "人购买");

        // The trial marker, shown only when the item's video flag is 1.
        TextView shiting = helper.getView(R.id.shiting);

        TextView itemTextView = helper.getView(R.id.type_text);
        LinearLayout hideBg = helper.getView(R.id.hide_bg);
        LinearLayout haveTeacher1 = helper.getView(R.id.linear_one);
        CircularImage haveImage1 = helper.getView(R.id.teacher_one_image);
        TextView haveText1 = helper.getView(R.id.teacher_one_text);
        LinearLayout haveTeacher2 = helper.getView(R.id.linear_two);
        CircularImage haveImage2 = helper.getView(R.id.teacher_two_image);
        TextView haveText2 = helper.getView(R.id.teacher_two_text);
        LinearLayout haveTeacher3 = helper.getView(R.id.linear_three);
        CircularImage haveImage3 = helper.getView(R.id.teacher_three_image);
        TextView haveText3 = helper.getView(R.id.teacher_three_text);
        TextView kePrice = helper.getView(R.id.ke_price);


        // With no teachers all three slots are hidden; otherwise slot one is shown again.
        haveTeacher1.setVisibility(item.getTeacher_list().size() == 0 ? View.GONE : View.VISIBLE);
        // With an empty list, slots two and three are hidden as well, so no teacher is shown.
        if (item.getTeacher_list().size() == 0) {
            haveTeacher2.setVisibility(View.GONE);
            haveTeacher3.setVisibility(View.GONE);
        }
        // One teacher: only slot one is visible, filled from index 0.
        if (item.getTeacher_list().size() == 1) {
            haveTeacher2.setVisibility(View.GONE);
            haveTeacher3.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                haveText1.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(0).getHead(), haveImage1);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), haveImage1);
                }
            }
        }
        // Two teachers: slots one and two are filled from indices 0 and 1, and slot three is
        // hidden.
        if (item.getTeacher_list().size() == 2) {
            haveTeacher3.setVisibility(View.GONE);
            haveTeacher2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                haveText1.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(0).getHead(), haveImage1);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), haveImage1);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getName())) {
                haveText2.setText(item.getTeacher_list().get(1).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(1).getHead(), haveImage2);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), haveImage2);
                }
            }
        }
        // Three or more teachers: only indices 0 to 2 are shown. With five teachers, the fourth
        // and fifth are never displayed.
        if (item.getTeacher_list().size() >= 3) {
            haveTeacher2.setVisibility(View.VISIBLE);
            haveTeacher3.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getName())) {
                haveText1.setText(item.getTeacher_list().get(0).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(0).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(0).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(0).getHead(), haveImage1);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(0).getHead(), haveImage1);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getName())) {
                haveText2.setText(item.getTeacher_list().get(1).getName());
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(1).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(1).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(1).getHead(), haveImage2);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(1).getHead(), haveImage2);
                }
            }
            if (!TextUtils.isEmpty(item.getTeacher_list().get(2).getName())) {
                haveText3.setText(item.getTeacher_list().get(2).getName());
            }

            if (!TextUtils.isEmpty(item.getTeacher_list().get(2).getHead())) {
                if (!WorkUtil.isHttpImage(item.getTeacher_list().get(2).getHead())) {
                    ShowImageUtils.showImageViewToCrop(mContext, "http://oss.edu-cdn.example/" + item.getTeacher_list().get(2).getHead(), haveImage3);
                } else {
                    ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher_list().get(2).getHead(), haveImage3);
                }
            }
        }
        // Tag values 1 to 5 each set a badge image and make the badge visible. Value 0 uses
        // INVISIBLE rather than GONE, so the badge keeps its layout space. No branch handles any
        // other value.
        if (item.getShow_tag_type() == 0) {
            itemTextView.setVisibility(View.INVISIBLE);
        } else if (item.getShow_tag_type() == 1) {
            /*预售*/
            itemTextView.setBackgroundResource(R.mipmap.yushou);
            itemTextView.setVisibility(View.VISIBLE);

        } else if (item.getShow_tag_type() == 2) {
            /*拼团*/
            itemTextView.setBackgroundResource(R.mipmap.pintuan);
            itemTextView.setVisibility(View.VISIBLE);

        } else if (item.getShow_tag_type() == 3) {
            /*折扣*/
            itemTextView.setBackgroundResource(R.mipmap.zhekou);
            itemTextView.setVisibility(View.VISIBLE);

        } else if (item.getShow_tag_type() == 4) {
            /*赠品*/
            itemTextView.setBackgroundResource(R.mipmap.zengpin);
            itemTextView.setVisibility(View.VISIBLE);

        } else if (item.getShow_tag_type() == 5) {
            itemTextView.setBackgroundResource(R.mipmap.jifen);
            itemTextView.setVisibility(View.VISIBLE);

        }
        // Only 0 and 1 change the trial marker. Any other value leaves whatever visibility the
        // recycled view had.
        if (item.getVideo() == 0) {
            shiting.setVisibility(View.GONE);
        } else if (item.getVideo() == 1) {
            shiting.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty("" + item.getIs_buy())) {
            // For a bought course, the label starts as the bought text and becomes the expired
            // text when is_exceed is 1.
            if (item.getIs_buy() == 1) {
                kePrice.setText("已购买");
                if (!TextUtils.isEmpty("" + item.getIs_exceed())) {
                    if (item.getIs_exceed() == 1) {
                        kePrice.setText("已过期");
                    } else {
                        kePrice.setText("已购买");
                    }
                }
            } else {
                // For a course that is not bought, the price is shown after a "¥" sign. Only the
                // exact string "0" is replaced with the free text, so "0.00" would still show as
                // "¥0.00".
                kePrice.setText("¥" + item.getPrice());
                if (item.getPrice().equals("0")) {
                    kePrice.setText("免费");
                }
            }
        }

        // The same have_child flag chooses this background and, in the click handler below, which
        // screen opens.
        if (item.getHave_child() == 1) {
            hideBg.setBackgroundResource(R.mipmap.nim_bg_message_tips);
        } else {
            hideBg.setBackgroundResource(R.mipmap.nim_bg_message_tip);
        }

        // This registers hide_bg for the adapter's item-child click callback. A View holds a
        // single OnClickListener, so the listener set on the next line is the one that receives
        // taps on hide_bg.
        helper.addOnClickListener(R.id.hide_bg);
        helper.getView(R.id.hide_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation only runs when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    if (item.getHave_child() == 1) {
                        // The id and name go in as strings under the keys "have_child" and
                        // "have_name".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("have_child", "" + item.getId());
                        bundle.putSerializable("have_name", "" + item.getName());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, CollectionPlanActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        // This path passes only the id, under the key "curseid".
                        bundle.putSerializable("curseid", "" + item.getId());
                        LogUtil.d("课程idafda：" + item.getId());
                        IntentUtils.openActivity(mContext, WebMainActivity.class, bundle);
                    }
                }
            }
        });
    }
}
