/*
 * Shows a screen of four tabbed order lists in a ViewPager, plus a filter popup anchored to the
 * title bar's right button. init wires up the title, the back button, the filter button, the four
 * fragments and the tab strip, then selects the second tab. Choosing a filter in the popup stores
 * it in share_type, relabels the button and posts a string event on the default EventBus.
 * Switching tabs resets both and posts "switch". The window dims while the popup is open and
 * brightens again when it is dismissed, through toggleBright.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.fragment.curric.PagerSlidingTabStrip2;
import com.teldetra.millionteachers.ui.fragment.promotedetail.ForTheFragment;
import com.teldetra.millionteachers.ui.fragment.promotedetail.HasBeenSettledFragment;
import com.teldetra.millionteachers.ui.fragment.promotedetail.HasTheFailureFragment;
import com.teldetra.millionteachers.ui.fragment.promotedetail.ToBePaidFragment;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.ClickUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 推广明细
 */
public class ForThePromoteDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab titles, paired by index with the fragments list built in init, so both must keep the
     * same order and length.
     */
    String[] titles = {"待支付", "待结算", "已结算", "已失效"};
    ArrayList<Fragment> fragments;
    @BindView(R.id.order_tabs)
    PagerSlidingTabStrip2 order_tabs;
    @BindView(R.id.my_vp_order)
    ViewPager my_vp_order;
    /**
     * Filter button in the title bar; its text mirrors the current filter and it is the anchor the
     * popup drops down from.
     */
    TextView rightButton;
    private PopupWindow mPopupWindow;
    /**
     * toggleBright runs an animator from START_ALPHA to END_ALPHA over DURATION ms and maps that
     * range onto the window alpha, in either direction.
     */
    private static final float END_ALPHA = 1.0f;//动画结束值
    private static final float START_ALPHA = 0.7f;//动画开始值
    private static final long DURATION = 500;//动画时间
    private float bgAlpha = 1f;
    /**
     * false means the window is at full brightness, so the next toggleBright dims it; the flag
     * flips at the end of each animation.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    /**
     * Current filter: 0 for action_quanbu, 1 for action_zhixiao, 2 for action_fenxiao, 3 for
     * action_other; showPop reads it to highlight the matching item.
     */
    int share_type=0;
    @Override
    public void init() {
        // Binding must happen before order_tabs or my_vp_order are used below, since both stay
        // null until then.
        ButterKnife.bind(this);
        // One PopupWindow is reused for every showing; showPop replaces its content view each
        // time.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        TextView textViewtitle = (TextView) findViewById(R.id.title_self_title);//标题
        textViewtitle.setVisibility(View.VISIBLE);
        textViewtitle.setText("推广明细");//名字
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        rightButton = (TextView) findViewById(R.id.right_button);//筛选
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("筛选");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown and the window dimmed only when ClickUtil.isFastClick()
                // returns true.
                if (ClickUtil.isFastClick()) {
                    showPop();
                    toggleBright();//调节透明度
                }
            }
        });
        // Fragment order must match titles: index 0 pairs with the first title, and so on through
        // index 3.
        fragments = new ArrayList<>();
        ToBePaidFragment toBePaid = new ToBePaidFragment();
        ForTheFragment forThe = new ForTheFragment();
        HasBeenSettledFragment hasBeenSettled = new HasBeenSettledFragment();
        HasTheFailureFragment hasTheFailure = new HasTheFailureFragment();
        fragments.add(toBePaid);
        fragments.add(forThe);
        fragments.add(hasBeenSettled);
        fragments.add(hasTheFailure);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(supportFragmentManager, titles, fragments);
        //viewpager加载adapter
        my_vp_order.setAdapter(pagerAdapter);
        //设置viewpager保留界面不重新加载的页面数量
        my_vp_order.setOffscreenPageLimit(0);
        //绑定
        order_tabs.setViewPager(my_vp_order);
        // Opens on index 1, the ForTheFragment page, instead of the first tab.
        my_vp_order.setCurrentItem(1);
        // The listener is set on the tab strip, which the pager is bound to; only page selection
        // does anything.
        order_tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //切换了  恢复初始
                 rightButton.setText("筛选");
                 share_type=0;
                    // Every page change posts "switch" after the label and share_type have gone
                    // back to the all state.
                    EventBus.getDefault().post("switch");//切换

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles taps on the four popup items, which showPop routes to this activity. Each sets
        // share_type, relabels the filter button, posts its own event string and dismisses the
        // popup. Dismissing fires the dismiss listener, which brightens the window again.
        switch (view.getId()) {
            case R.id.action_quanbu://全部
                share_type=0;
                rightButton.setText("全部");
                EventBus.getDefault().post("all");//推广的全部
                mPopupWindow.dismiss();
                break;
            case R.id.action_fenxiao://分销
                share_type=2;
                rightButton.setText("分销");
                EventBus.getDefault().post("distribution");//切换分销
                mPopupWindow.dismiss();
                break;
            case R.id.action_zhixiao://直销
                share_type=1;
                rightButton.setText("直销");
                EventBus.getDefault().post("Directselling");//切换
                mPopupWindow.dismiss();
                break;
            case R.id.action_other://其他
                share_type=3;
                rightButton.setText("其他");
                EventBus.getDefault().post("other");//切换
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    //推广明细页面
    class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }

     /**
      * Popup items, looked up again from the freshly inflated content on each showPop call.
      */
     TextView action_quanbu;
     TextView action_fenxiao;
     TextView action_zhixiao;
     TextView action_other;
    /**
     * Inflates a new menu, sizes it to wrap its content and shows it below rightButton, shifted
     * 180 px to the left. It then gives the item matching share_type the highlight color and the
     * other three the default color; for example, share_type 2 highlights action_fenxiao. All four
     * items route their clicks to onClick.
     */
    private void showPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.menu_saixuan, null);
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background; together with setOutsideTouchable it lets a tap outside
        // the popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(rightButton, -180, 0);
        //监听popwindow消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
         action_quanbu = (TextView) mPopupWindow.getContentView().findViewById(R.id.action_quanbu);
         action_fenxiao = (TextView) mPopupWindow.getContentView().findViewById(R.id.action_fenxiao);
         action_zhixiao = (TextView) mPopupWindow.getContentView().findViewById(R.id.action_zhixiao);
         action_other = (TextView) mPopupWindow.getContentView().findViewById(R.id.action_other);
        // Exactly one branch runs for values 0 to 3; any other share_type leaves every item with
        // the layout's own colors.
        if (share_type==0) {
            action_quanbu.setTextColor(Color.parseColor("#FF5A10"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type==1){
            action_zhixiao.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type==2){
            action_fenxiao.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type==3){
            action_other.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
        }
        action_quanbu.setOnClickListener(this);
        action_fenxiao.setOnClickListener(this);
        action_zhixiao.setOnClickListener(this);
        action_other.setOnClickListener(this);
    }

    /**
     * Turns each animated value into a window alpha whose direction depends on bright. With bright
     * false, alpha = 1.7 - progress, so it falls from 1.0 to 0.7 and the window dims. With bright
     * true, alpha equals progress and rises from 0.7 back to 1.0. The end listener flips bright,
     * so calls must alternate, one to dim and one to restore.
     */
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (1.7f - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //关灯、开灯 切换
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Sets the alpha of the whole activity window, not just a background view, and adds
     * FLAG_DIM_BEHIND on every call.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_promote;
    }

}
