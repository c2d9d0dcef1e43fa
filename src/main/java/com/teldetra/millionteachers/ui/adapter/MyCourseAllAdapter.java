/*
 * Binds each course row: the title, an expiry line, a review button whose label follows whether
 * the course was reviewed, and a badge for live or pinned courses. It also attaches tap handlers.
 * These open course details, or first an agreement dialog. Others open the review screens or show
 * a hide/pin popup whose choice is posted on the default EventBus as a string. Each handler
 * captures the item passed to that convert call, so a tap acts on the data last bound to that row.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.XieyiExitDialog;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.activity.EvaluationCourseActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebAgreementActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebSeeEvaluationActivity;
import com.teldetra.millionteachers.ui.bean.CourseAllRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.FitPopupUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.greenrobot.eventbus.EventBus;

public class MyCourseAllAdapter extends BaseQuickAdapter<CourseAllRsp.ListBean, BaseViewHolder> {
    public MyCourseAllAdapter() {
        super(R.layout.item_course_all);
    }

    /**
     * BaseQuickAdapter calls this for every row it binds, recycled rows included, so each view
     * whose look varies per item is set on every branch below.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseAllRsp.ListBean item) {
        TextView textView = helper.getView(R.id.ke_cancel);
        ImageView couse_type = helper.getView(R.id.couse_type);
        RelativeLayout get_more = helper.getView(R.id.get_more);
        ImageView is_live = helper.getView(R.id.is_live);
        // A View holds only one OnClickListener, so the listener set on couse_type further down is
        // the one that runs when it is tapped.
        helper.addOnClickListener(R.id.couse_type);

        helper.setText(R.id.kc_name, item.getName());
        TextView text_jianjie = helper.getView(R.id.text_jianjie);
        // A class_end_at of "0" marks a course with no expiry. Any other value is formatted by
        // DateUtils.times2 after the "课程到期时间：" prefix.
        if (item.getClass_end_at().equals("0")) {
            text_jianjie.setText("课程到期时间：长期有效");
        } else {
            text_jianjie.setText("课程到期时间：" + DateUtils.times2(item.getClass_end_at()));
        }
        // An is_comment of 1 means the course already has a review. Both branches use the same
        // background and only the label differs. The ke_cancel handler below tests the same flag,
        // so the label and the action stay in step.
        if (item.getIs_comment() == 1) {
            textView.setText("查看评价");
            textView.setBackgroundResource(R.drawable.home_baground_shapone);
        } else {
            textView.setText("评价有礼");
            textView.setBackgroundResource(R.drawable.home_baground_shapone);
        }

        // is_live takes precedence over is_top, so a course with both flags shows only the islive
        // badge. With neither flag the badge is GONE, which also hides a badge left on a recycled
        // row.
        if (item.getIs_live() == 1) {
            is_live.setVisibility(View.VISIBLE);
            is_live.setBackgroundResource(R.mipmap.islive);
        } else {
            if (item.getIs_top() == 1) {
                is_live.setVisibility(View.VISIBLE);
                is_live.setBackgroundResource(R.mipmap.istop);
            } else {
                is_live.setVisibility(View.GONE);
            }
        }


        helper.getView(R.id.hide_course).setOnClickListener(new View.OnClickListener() {//跳到课程详情
            @Override
            public void onClick(View v) {
                // The handler does anything only when ClickUtil.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (ClickUtil.isFastClick()) {
                    // An item with is_agreement "1" and sign_agreement "0" first shows
                    // XieyiExitDialog. Its continuePlay callback opens WebAgreementActivity
                    // instead of the detail screen, and exit does nothing.
                    if (item.getIs_agreement().equals("1") && item.getSign_agreement().equals("0")){
                        XieyiExitDialog dialog = new XieyiExitDialog(mContext, new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {
                                Bundle bundle = new Bundle();
                                // "curseid" carries the course id as a string and "course_id"
                                // carries the item's own id. Bundle lookups are by exact key, so
                                // these names must match what the receiving activity reads.
                                bundle.putSerializable("curseid", item.getCourse_id()+"");
                                bundle.putSerializable("course_id", item.getId());
                                LogUtil.d("我的课程ID：" + item.getId());
                                IntentUtils.openActivity(mContext, WebAgreementActivity.class, bundle);
                            }

                            @Override
                            public void exit() {
                            }
                        });
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }else {
                        // On this path the item id reaches the next screen through
                        // UserBeanCacheHelper under "course_id", not through the Bundle. The
                        // agreement path above puts it in the Bundle instead.
                        UserBeanCacheHelper.saveString("course_id", item.getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curseid", item.getCourse_id()+"");
                        LogUtil.d("我的课程ID：" + item.getId());
                        IntentUtils.openActivity(mContext, CourseDetailsActivity.class, bundle);
                    }


                }
            }
        });


        // ke_evaluation repeats the hide_course handler line for line, so both views lead to the
        // same dialog or detail screen. Keep the two in step when changing either.
        helper.getView(R.id.ke_evaluation).setOnClickListener(new View.OnClickListener() {//跳到课程详情
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    if (item.getIs_agreement().equals("1") && item.getSign_agreement().equals("0")){
                        XieyiExitDialog dialog = new XieyiExitDialog(mContext, new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseid", item.getCourse_id()+"");
                                bundle.putSerializable("course_id", item.getId());
                                LogUtil.d("我的课程ID：" + item.getId());
                                IntentUtils.openActivity(mContext, WebAgreementActivity.class, bundle);
                            }

                            @Override
                            public void exit() {
                            }
                        });
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }else {
                        UserBeanCacheHelper.saveString("course_id", item.getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curseid", item.getCourse_id()+"");
                        LogUtil.d("我的课程ID：" + item.getId());
                        IntentUtils.openActivity(mContext, CourseDetailsActivity.class, bundle);
                    }

                }
            }
        });


        helper.getView(R.id.ke_cancel).setOnClickListener(new View.OnClickListener() {//查看评价或去评价
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    // Reviewed courses open WebSeeEvaluationActivity with the course id under
                    // "curse_id", a different key from "curseid". Others open
                    // EvaluationCourseActivity with stars, name and course id, each made a string
                    // by appending "", so a null name arrives as the text "null".
                    if (item.getIs_comment() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curse_id", item.getCourse_id()+"");
                        IntentUtils.openActivity(mContext, WebSeeEvaluationActivity.class, bundle);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("course_start", item.getStars()+"");
                        bundle.putSerializable("course_name", item.getName()+"");
                        bundle.putSerializable("course_id", item.getCourse_id()+"");
                        IntentUtils.openActivity(mContext, EvaluationCourseActivity.class, bundle);
                    }

                }
            }
        });


        helper.getView(R.id.couse_type).setOnClickListener(new View.OnClickListener() {//隐藏/置顶菜单
            @Override
            public void onClick(View v) {
                // is_hide of 1 offers "恢复课程" instead of "隐藏课程", and is_top of 1 offers "取消置顶"
                // instead of "置顶课程". FitPopupUtil takes an Activity, so mContext must be one or
                // the cast throws ClassCastException.
                if (!TextUtils.isEmpty(item.getIs_hide() + "")) {
                    FitPopupUtil util;
                    if (item.getIs_hide() == 1) {
                        if (item.getIs_top() == 1) {
                            util = new FitPopupUtil((Activity) mContext, "恢复课程", "取消置顶");
                        } else {
                            util = new FitPopupUtil((Activity) mContext, "恢复课程", "置顶课程");
                        }
                    } else {
                        if (item.getIs_top() == 1) {
                            util = new FitPopupUtil((Activity) mContext, "隐藏课程", "取消置顶");
                        } else {
                            util = new FitPopupUtil((Activity) mContext, "隐藏课程", "置顶课程");
                        }
                    }
                    // The choice is posted as one String: the callback's text with the course id
                    // appended. If the callback passes "隐藏课程" and the course id is 42, subscribers
                    // receive "隐藏课程42" and must split it themselves.
                    util.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                        @Override
                        public void onClick(String s) {
                            EventBus.getDefault().post(s + item.getCourse_id());
                        }
                    });
                    util.showPopup(couse_type);
                }

            }
        });


        // get_more builds the same popup as couse_type and also anchors it on couse_type, so both
        // taps show the menu in the same place.
        helper.getView(R.id.get_more).setOnClickListener(new View.OnClickListener() {//点击更多
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getIs_hide() + "")) {
                    FitPopupUtil util;
                    if (item.getIs_hide() == 1) {
                        if (item.getIs_top() == 1) {
                            util = new FitPopupUtil((Activity) mContext, "恢复课程", "取消置顶");
                        } else {
                            util = new FitPopupUtil((Activity) mContext, "恢复课程", "置顶课程");
                        }
                    } else {
                        if (item.getIs_top() == 1) {
                            util = new FitPopupUtil((Activity) mContext, "隐藏课程", "取消置顶");
                        } else {
                            util = new FitPopupUtil((Activity) mContext, "隐藏课程", "置顶课程");
                        }
                    }
                    util.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                        @Override
                        public void onClick(String s) {
                            EventBus.getDefault().post(s + item.getCourse_id());
                        }
                    });
                    util.showPopup(couse_type);
                }

            }
        });

    }

}
