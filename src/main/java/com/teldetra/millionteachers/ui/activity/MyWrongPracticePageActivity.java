/*
 * Pages through placeholder wrong-answer questions in a ViewPager and grows the list when the user
 * reaches its end. init fills list with ten question strings and attaches MyAdapter, which reads
 * list directly for its count and page text. The page listener appends ten more "第i页" entries when
 * the last page is selected, up to maxListCount, then calls notifyDataSetChanged so the pager sees
 * the new size. The adapter and the listener share list, so any change to it must be followed by
 * notifyDataSetChanged.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWrongPracticePageActivity extends BaseActivity {
    private ViewPager error_pager_brush;
    private LinearLayout mainlayout;
    private MyAdapter adapter;
    /**
     * Backs every page: the adapter takes its count and text from here, and onPageSelected appends
     * to it.
     */
    private List<String> list = new ArrayList<>();
    private int limit = 10;
    /**
     * Upper limit for list growth; no more loading happens once a selected page's 1-based index
     * reaches this value.
     */
    private int maxListCount = 20;
    private View.OnClickListener rightonclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    @Override
    public void init() {
        StatusBarUtil.setColor(MyWrongPracticePageActivity.this, getResources().getColor(R.color.white));
        mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.base_left_iv);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        error_pager_brush = (ViewPager) findViewById(R.id.error_pager_brush);
        for (int i = 1; i <= 10; i++) {
            list.add("第" + i + "条错题配对错误的是（ ）");
        }
        adapter = new MyAdapter(this);
        error_pager_brush.setAdapter(adapter);
        error_pager_brush.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based position to 1-based so it can be compared with list.size()
                // to detect the last page.
                int index = position + 1;
                int listsize = list.size();
                // Worked case: with 10 items, selecting position 9 gives index 10, equal to the
                // size and below 20, so "第11页" to "第20页" are added. Later, at position 19, index
                // 20 is no longer below 20, so nothing more is added.
                if (index < maxListCount) {
                    if (index == listsize) {
                        //加载更多
                        LogUtil.d("加载更多");
                        for (int i = listsize + 1; i <= listsize + 10; i++) {
                            if (i > maxListCount) {
                                // Returning here stops appending once an entry would pass
                                // maxListCount.
                                return;
                            }
                            list.add("第" + i + "页");
                        }
                        // Without this call the pager would keep the old getCount and the new
                        // pages would not show.
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_topic;
    }

    class MyAdapter extends PagerAdapter {
        private Context context;
        private LayoutInflater layoutInflater;

        public MyAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the live list, so the page count follows every append once the pager is
            // notified.
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and then added to the container by hand. The view itself
            // is the page key that isViewFromObject and destroyItem receive.
            View view = layoutInflater.inflate(R.layout.item_viewpager_error, null);
            TextView activity_prepare_test_question = (TextView) view.findViewById(R.id.activity_prepare_test_question);
            activity_prepare_test_question.setText(list.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // A page matches its key only by identity, because instantiateItem returns the view it
            // added.
            return arg0 == arg1;
        }
    }
}
