/*
 * Builds the fixed set of fragments for each multi-page screen, with one static method per screen
 * and no state shared between calls. Each method sizes an array to its page count, fills every
 * slot from that fragment class's newInstance factory, and returns it. The slot order is the only
 * ordering the caller receives. Nothing is cached, so each call runs the factories again.
 */
package com.teldetra.millionteachers.util;

import android.support.v4.app.Fragment;

import com.teldetra.millionteachers.ui.fragment.alerts.DidNotSeeFragment;
import com.teldetra.millionteachers.ui.fragment.alerts.NotSeeFragment;
import com.teldetra.millionteachers.ui.fragment.alerts.SysMessageFragment;
import com.teldetra.millionteachers.ui.fragment.coupons.CouponsdDontFragment;
import com.teldetra.millionteachers.ui.fragment.coupons.ExpiredFragment;
import com.teldetra.millionteachers.ui.fragment.coupons.HasBeenFragment;
import com.teldetra.millionteachers.ui.fragment.course.CourseAllFragment;
import com.teldetra.millionteachers.ui.fragment.course.CourseOverdueFragment;
import com.teldetra.millionteachers.ui.fragment.course.CoursePubFragment;
import com.teldetra.millionteachers.ui.fragment.course.CourseScheduleFragment;
import com.teldetra.millionteachers.ui.fragment.course.CourseWorkFragment;
import com.teldetra.millionteachers.ui.fragment.learn.LearnDetailFragment;
import com.teldetra.millionteachers.ui.fragment.learn.LearnRoleFragment;
import com.teldetra.millionteachers.ui.fragment.learn.ToObtainFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderAfterSalesFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderAllFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderCancelFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderForPaymentFragment;
import com.teldetra.millionteachers.ui.fragment.order.OrderOnPaymentFragment;
import com.teldetra.millionteachers.ui.fragment.questionbank.QuestionFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.ShareAllFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.ShareTrueSettleFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.ShareWaitSettleFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.TeachForTheInterviewFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.TeachForTheWrittenFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.UgcInterviewFragment;
import com.teldetra.millionteachers.ui.fragment.sharepolite.UgcWrittenFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerIsFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerNotFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteCollectKeepFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteCollectNotKeepFragment;

public class DataFragment {
    /**
     * 获取题库的fragment
     */
    public static Fragment[] questionBankFragments() {
        // A single-slot array, so callers that expect an array of pages still work when there is
        // only one.
        Fragment fragments[] = new Fragment[1];
        fragments[0] = QuestionFragment.newInstance();
        return fragments;
    }

    /**
     * 获取我的课程的fragment
     */
    public static Fragment[] myCourseFragments() {
        // The array length must match the slots filled: adding a page without growing it throws
        // ArrayIndexOutOfBoundsException, and growing it without filling leaves a null slot.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = CourseAllFragment.newInstance();
        fragments[1] = CourseOverdueFragment.newInstance();
        fragments[2] = CoursePubFragment.newInstance();
        return fragments;
    }

    /**
     * 获取我的优惠券的fragment
     */

    public static Fragment[] myCouponsFragments() {
        // The slots run from the first factory to the last, in the same order as the three imports
        // they use.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = CouponsdDontFragment.newInstance();
        fragments[1] = HasBeenFragment.newInstance();
        fragments[2] = ExpiredFragment.newInstance();
        return fragments;

    }

    /**
     * 获取我的订单页的fragment
     */
    public static Fragment[] myOrder() {
        // This is the largest set, with five pages, so any index a caller maps to a page must stay
        // within 0 to 4.
        Fragment[] fragments = new Fragment[5];
        fragments[0] = OrderAllFragment.newInstance();
        fragments[1] = OrderForPaymentFragment.newInstance();
        fragments[2] = OrderOnPaymentFragment.newInstance();
        fragments[3] = OrderCancelFragment.newInstance();
        fragments[4] = OrderAfterSalesFragment.newInstance();
        return fragments;

    }

    /**
     * 获取分享有礼页面的fragment
     */

    public static Fragment[] sharePolite() {
        // These are the three share pages. The same description is on newsharePolite, which
        // returns a different set of four.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = ShareAllFragment.newInstance();
        fragments[1] = ShareWaitSettleFragment.newInstance();
        fragments[2] = ShareTrueSettleFragment.newInstance();
        return fragments;
    }

    /**
     * 获取分享有礼页面的fragment
     */

    public static Fragment[] newsharePolite() {
        // Holds four slots, two from the Ugc fragments followed by two from the TeachForThe
        // fragments.
        Fragment[] fragments = new Fragment[4];
        fragments[0] = UgcWrittenFragment.newInstance();
        fragments[1] = UgcInterviewFragment.newInstance();
        fragments[2] = TeachForTheWrittenFragment.newInstance();
        fragments[3] = TeachForTheInterviewFragment.newInstance();
        return fragments;
    }

    /**
     * 获取所有过的fragment放在控件中
     */
    public static Fragment[] myLlearn() {
        // Three learn pages in fixed order. Reordering these lines changes which fragment sits at
        // each index.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = LearnDetailFragment.newInstance();
        fragments[1] = LearnRoleFragment.newInstance();
        fragments[2] = ToObtainFragment.newInstance();
        return fragments;
    }

    /**
     * 获取所有消息页面fragment
     *
     * @return fragments
     */
    public static Fragment[] myAlerts() {
        // Slot 0 holds the unseen messages and slot 1 holds the seen ones, following the inline
        // notes.
        Fragment[] fragments = new Fragment[3];
        fragments[0] = DidNotSeeFragment.newInstance();// 未看
        fragments[1] = NotSeeFragment.newInstance();// 已看
        fragments[2] = SysMessageFragment.newInstance();// 系统消息
        return fragments;
    }

    /**
     * 课程详情页面
     */
    public static Fragment[] courseDetails() {
        // Two pages, the schedule at index 0 and the courseware at index 1.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = CourseScheduleFragment.newInstance();// 课表
        fragments[1] = CourseWorkFragment.newInstance();// 课件
        return fragments;
    }

    /**
     * 做题记录
     */
    public static Fragment[] recitecollect() {
        // The not-collected fragment comes before the collected one, so index 0 is the
        // not-collected list.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = ReciteCollectNotKeepFragment.newInstance();// 未收藏
        fragments[1] = ReciteCollectKeepFragment.newInstance();// 已收藏
        return fragments;
    }

    /**
     * 答题情况
     */
    public static Fragment[] reciteanswer() {
        // Unanswered at index 0 and answered at index 1, the same not-before-done order that
        // recitecollect uses.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = ReciteAnswerNotFragment.newInstance();// 未答
        fragments[1] = ReciteAnswerIsFragment.newInstance();// 已答
        return fragments;
    }
}
