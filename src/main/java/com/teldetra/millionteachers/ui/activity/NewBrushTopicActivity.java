/*
 * Shows a paged set of practice questions in a ViewPager and grows the list as the user reaches
 * its end, with a separate request for practice data. init sets the status bar and navigation,
 * starts practiceStatistical, fills list with ten placeholder questions and attaches MyAdapter.
 * MyAdapter reads list for its count and question text. The page listener appends ten "第i页"
 * entries whenever the last page is selected, up to maxListCount, and then notifies the adapter.
 * The network response is only logged by size; the pages shown come from the local list, not from
 * that response.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public class NewBrushTopicActivity extends BaseActivity {
    private ViewPager  vp;
    private LinearLayout mainlayout;
    private MyAdapter adapter;
    /**
     * Shared by the adapter, which renders from it, and the page listener, which appends to it.
     * Appends must be followed by notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();
    private int limit = 10;
    /**
     * With 30 as the limit, the list grows from 10 to 20 to 30 entries in steps of ten.
     */
    private int maxListCount = 30;
    private View.OnClickListener rightonclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };

    @Override
    public void init() {
        StatusBarUtil.setColor(NewBrushTopicActivity.this, getResources().getColor(R.color.white));
        mainlayout = (LinearLayout) findViewById(R.id.mainlayout);
        // The request is started before the pager is set up; its result does not change what the
        // pager shows.
        practiceStatistical();
        ImageView img_mycash_back = (ImageView) findViewById(R.id.base_left_iv);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout right_button = (RelativeLayout) findViewById(R.id.base_right_rl);
        // The right-hand header area takes taps but does nothing with them.
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        vp = (ViewPager) findViewById(R.id.pager_brush);
        // Seeds the first ten pages so the pager has content before any loading happens.
        for (int i = 1; i <= 10; i++) {
            list.add("第" + i + "条下列教育家与其著作配对错误的是（ ）");
        }
        adapter = new MyAdapter(this);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The 1-based index equals list.size() only on the last page, which is what
                // triggers loading more.
                int index = position + 1;
                int listsize = list.size();
                // Worked case: at 10 items, position 9 adds entries 11 to 20; at 20 items,
                // position 19 adds 21 to 30; at position 29, index 30 is not below 30, so nothing
                // more is added.
                if (index < maxListCount) {
                    if (index == listsize) {
                        //加载更多
                        LogUtil.d("加载更多");
                        for (int i = listsize + 1; i <= listsize + 10; i++) {
                            if (i > maxListCount) {
                                // Stops appending before any entry number would pass maxListCount.
                                return;
                            }
                            list.add("第" + i + "页");
                        }
                        // Needed so the pager reads the new getCount; otherwise the added pages
                        // cannot be swiped to.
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

    private void practiceStatistical() {
        // Requests practice data with the fixed argument "1002"; onNext only logs how many
        // BrushTopRsp items came back.
        BaseModel.subscribe(NewBrushTopicActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .getPrace("1002"), bindToLifecycle(), new ObserverResponseListener<List<BrushTopRsp>>() {
            @Override
            public void onNext(List<BrushTopRsp> brushTopRsps) {
                LogUtil.d(" 刷题：" + brushTopRsps.size());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_topic;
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
            // The count follows list, so the number of pages grows with each append once the pager
            // is notified.
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and added to the container by hand. The returned view also
            // serves as the page's key.
            View view = layoutInflater.inflate(R.layout.item_viewpager_answer, null);
            TextView activity_prepare_test_question = (TextView) view.findViewById(R.id.activity_prepare_test_question);
            TextView text_all_id = (TextView) view.findViewById(R.id.text_all_id);
            activity_prepare_test_question.setText(list.get(position));
            // The number shown is 1-based: position 0 shows "1" and position 12
            // shows "13".
            text_all_id.setText(String.valueOf(position + 1));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, because the key object is that
            // view.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Identity comparison works because each page's key is its own view.
            return arg0 == arg1;
        }
    }

}
