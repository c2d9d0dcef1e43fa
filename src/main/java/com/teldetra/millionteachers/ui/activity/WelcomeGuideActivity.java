/*
 * Shows first-launch introduction pages in a ViewPager, each one a full-size TextView built in
 * code from the two static arrays. The start button appears only once the last page is selected.
 * Its click stores first_open as true, opens the login screen when no token is cached and the home
 * screen otherwise, then finishes this screen.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.SpUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

/**
 * 首次打开的引导页: a few plain pages; "立即体验" on the last one marks "first_open" (read by
 * SplashActivity) and goes on as the splash does after its ad: login without a token, else home.
 */
public class WelcomeGuideActivity extends BaseActivity {

    // 每页的底色和一句介绍
    private static final int[] PAGE_COLORS = {0xFF3F8EF7, 0xFFFF8A3D, 0xFF2DB77B};
    /**
     * PAGE_TEXTS.length sets both the page count and the last-page index; PAGE_COLORS is read at
     * the same position, so it needs at least as many entries or instantiateItem fails.
     */
    private static final String[] PAGE_TEXTS = {"海量真题，随时随地刷题", "名师直播，课程随时回放", "模考作业，备考心中有数"};

    private ViewPager guide_pager;
    private Button guide_start;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void init() {
        guide_pager = findViewById(R.id.guide_pager);
        guide_start = findViewById(R.id.guide_start);
        // The text is set in code, so the layout's own button text is replaced.
        guide_start.setText("立即体验");
        guide_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHomeActivity();
            }
        });
        guide_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, since instantiateItem returns the TextView,
                // so an identity check is enough to match them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages come from no layout file: colour, white 20sp text and the launcher icon
                // above the text are all set here.
                TextView page = new TextView(WelcomeGuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(PAGE_COLORS[position]);
                page.setTextColor(Color.WHITE);
                page.setTextSize(20);
                page.setText(PAGE_TEXTS[position]);
                page.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0);
                // 24 dp between the icon and the text: a density of 2.0 gives 48 px, and 3.0 gives
                // 72 px.
                page.setCompoundDrawablePadding((int) (24 * getResources().getDisplayMetrics().density));
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page built for that position when the pager drops it from its cache.
                container.removeView((View) object);
            }
        });
        // 只有最后一页显示“立即体验”
        guide_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs only on page changes, so the button's state before any swipe comes from the
                // layout.
                guide_start.setVisibility(position == PAGE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 引导结束之后进入到其他页面
     */
    private void enterHomeActivity() {
        // Stored before routing, so the flag is set whichever screen opens next.
        SpUtils.putBoolean(this, "first_open", true);
        // An empty or missing token counts as logged out and leads to the login screen with a
        // toast.
        if (TextUtils.isEmpty(UserBeanCacheHelper.getToken())) {
            ToastUtils.showShortToast("请先登录");
            Intent intent = new Intent(WelcomeGuideActivity.this, LoginRegistrationActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WelcomeGuideActivity.this, HomeCustomMainActivity.class);
            // The home screen gets an empty tuisong extra rather than none.
            intent.putExtra("tuisong", "");
            startActivity(intent);
        }
        // Finishing removes the guide from the back stack, so back from the next screen does not
        // return here.
        finish();
    }
}
