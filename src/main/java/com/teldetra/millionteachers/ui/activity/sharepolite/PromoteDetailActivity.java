/*
 * Shows the promotion detail screen: a title bar with back and filter buttons, over a four-tab
 * ViewPager of order-status fragments. init wires up the views and the pager and opens on the
 * third tab. The filter button opens a popup. Each of its four entries sets share_type, relabels
 * the button and posts a String event through EventBus. Changing tab resets the filter to 0 and
 * posts "switch". Showing the popup dims the window and dismissing it brightens it again, both
 * through toggleBright, whose bright flag must alternate with each call for this pairing to hold.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.animation.Animator;
import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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

public class PromoteDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.order_tabs)
    PagerSlidingTabStrip2 order_tabs;
    @BindView(R.id.my_vp_order)
    ViewPager my_vp_order;
    /**
     * Pager pages in tab order; index i here pairs with titles[i] in MyPagerAdapter.
     */
    ArrayList<Fragment> fragments;
    /**
     * Tab labels, one per fragment, in the same order as the fragments list.
     */
    String[] titles = new String[]{"待支付","待结算","已结算","已失效"};
    /**
     * In toggleBright the window alpha runs between START_ALPHA (dimmed) and END_ALPHA (full) over
     * DURATION milliseconds.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    /**
     * bgAlpha holds the latest window alpha. bright is false while the window is at full
     * brightness and flips at the end of each toggle animation, so it decides the next direction.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    TextView rightButton;
    TextView action_quanbu,action_fenxiao,action_zhixiao,action_other;
    private AnimUtil animUtil;
    private PopupWindow mPopupWindow;
    String is_organ = "";
    /**
     * Selected filter: 0 all, 1 direct selling, 2 distribution, 3 other. onClick sets it and
     * showPop reads it to highlight the matching entry.
     */
    int share_type = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    public void init() {
        // Binding must come first so that order_tabs and my_vp_order are set before the pager
        // setup below.
        ButterKnife.bind(this);
        getIntent();
        // One PopupWindow is reused for every filter tap; showPop replaces its content each time.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        //标题
        TextView title = findViewById(R.id.title_self_title);
        title.setVisibility(View.VISIBLE);
        title.setText("推广明细");
        //返回
        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //筛选
        rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("筛选");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens and the window dims only when ClickUtil.isFastClick returns
                // true.
                if (ClickUtil.isFastClick()){
                    showPop();
                    // Dims the window; the matching brighten comes from the dismiss listener set
                    // in showPop.
                    toggleBright();
                }
            }
        });

        fragments = new ArrayList<>();
        ToBePaidFragment toBePaid = new ToBePaidFragment();
        ForTheFragment forThe = new ForTheFragment();
        HasBeenSettledFragment hasBeenSettled = new HasBeenSettledFragment();
        HasTheFailureFragment hasTheFailure = new HasTheFailureFragment();
        fragments.add(toBePaid);
        fragments.add(forThe);
        fragments.add(hasBeenSettled);
        fragments.add(hasTheFailure);

        FragmentManager fm = getSupportFragmentManager();

        // Titles and fragments share indices, so the pager shows four tabs.
        MyPagerAdapter adapter = new MyPagerAdapter(fm,titles,fragments);

        my_vp_order.setAdapter(adapter);
        my_vp_order.setOffscreenPageLimit(0);
        // The strip is attached after the adapter is set so it can read page titles from it.
        order_tabs.setViewPager(my_vp_order);
        // Opens on index 2, the third tab.
        my_vp_order.setCurrentItem(2);
        // The listener is set on the strip, which then reports page changes.
        order_tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any tab change drops the filter back to all and tells subscribers through the
                // "switch" event. The popup then highlights the first entry the next time it
                // opens.
                rightButton.setText("筛选");
                share_type = 0;
                EventBus.getDefault().post("switch");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Fragment管理器,普通构建方式
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Stores the array and list it was given, not copies. getCount follows fragments, so
         * titles needs at least as many entries or getPageTitle indexes past its end.
         */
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
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet,
            // so these same instances are reused.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onClick(View view) {
        // Each filter entry stores its code, shows its label on the filter button, posts a
        // matching String event and closes the popup. The dismiss then brightens the window.
        switch (view.getId()){
            case R.id.action_quanbu:
                share_type = 0;
                rightButton.setText("全部");
                EventBus.getDefault().post("all");
                mPopupWindow.dismiss();
                break;
            case R.id.action_zhixiao:
                share_type = 1;
                rightButton.setText("直销");
                EventBus.getDefault().post("Directselling");
                mPopupWindow.dismiss();
                break;
            case R.id.action_fenxiao:
                share_type = 2;
                rightButton.setText("分销");
                EventBus.getDefault().post("distribution");
                mPopupWindow.dismiss();
                break;

             case R.id.action_other:
                 share_type = 3;
                 rightButton.setText("其他");
                 EventBus.getDefault().post("other");
                 mPopupWindow.dismiss();
                 break;
        }
    }

    private void showPop() {

        // Content is inflated anew on each show, so the entry views and their listeners below are
        // looked up again every time.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.menu_saixuan, null));
        mPopupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored below the filter button, shifted 180 pixels to the left.
        mPopupWindow.showAsDropDown(rightButton, -180, 0);
        // Dismissing by any route, entry tap or outside tap, runs the second toggleBright and
        // restores full brightness.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        action_quanbu = mPopupWindow.getContentView().findViewById(R.id.action_quanbu);
        action_fenxiao = mPopupWindow.getContentView().findViewById(R.id.action_fenxiao);
        action_zhixiao = mPopupWindow.getContentView().findViewById(R.id.action_zhixiao);
        action_other = mPopupWindow.getContentView().findViewById(R.id.action_other);
        // Highlights the entry matching share_type and greys the other three; a value outside 0 to
        // 3 leaves the colours from the layout.
        if (share_type == 0){
            action_quanbu.setTextColor(Color.parseColor("#FF5A10"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type == 1){
            action_zhixiao.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type == 2){
            action_fenxiao.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
            action_other.setTextColor(Color.parseColor("#343434"));
        }else if (share_type == 3){
            action_other.setTextColor(Color.parseColor("#FF5A10"));
            action_quanbu.setTextColor(Color.parseColor("#343434"));
            action_fenxiao.setTextColor(Color.parseColor("#343434"));
            action_zhixiao.setTextColor(Color.parseColor("#343434"));
        }

        // The activity handles all four entries in its onClick.
        action_quanbu.setOnClickListener(this);
        action_fenxiao.setOnClickListener(this);
        action_zhixiao.setOnClickListener(this);
        action_other.setOnClickListener(this);
    }


    /**
     * 切换亮暗
     */
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        // With bright false, progress rises from 0.7 to 1 and alpha is 1.7 minus progress, so it
        // falls from 1 to 0.7 and dims. With bright true alpha follows progress and rises back to
        // 1. For example, progress 0.8 gives 0.9 while dimming and 0.8 while brightening.
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //持续获取中间动画过程的衔接值
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // The direction flips once per finished animation, so the next call runs the other
                // way.
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        // Alters the alpha of the activity's own window, so everything beneath the popup fades.
        // The attributes must be set back on the window for the change to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
