/*
 * Shows a swipeable set of practice pages loaded from the server. init sets up the header and the
 * pager, then calls practiceStatistical, which requests a list of BrushTopRsp from
 * ServiceApi.getPrace("1001") through BaseModel.subscribe. On success the response replaces the
 * list field and a new MyAdapter is attached to the ViewPager. The adapter reads that same outer
 * list for its page count and builds one page per entry. On error nothing happens, so the pager
 * stays without an adapter and shows no pages.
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

/**
 * 刷题
 */
public class OtherBrushTopicActivity extends BaseActivity {
    private ViewPager vp;
    private MyAdapter adapter;
    /**
     * Shared with the inner MyAdapter, whose getCount reads it directly. Replacing it after the
     * adapter is attached would change the count without notifying the pager.
     */
    private List<BrushTopRsp> list = new ArrayList<>();
    private int maxListCount=30;//最多count
    private LinearLayout mainlayout;
    private View.OnClickListener rightonclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    };
    @Override
    public void init() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Found before the request starts, so every view the callbacks touch already exists when a
        // response arrives.
        mainlayout=(LinearLayout)findViewById(R.id.mainlayout);
        ImageView im_left = (ImageView) findViewById(R.id.base_left_iv);
        im_left.setVisibility(View.VISIBLE);
        im_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
       RelativeLayout rl_right = (RelativeLayout) findViewById(R.id.base_right_rl);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Must be assigned before practiceStatistical runs, because onNext dereferences vp.
        vp = (ViewPager) findViewById(R.id.pager_brush);
        practiceStatistical();
    }




    private void practiceStatistical( ) {


        // The activity's lifecycle binding is passed in, so the response is delivered in step with
        // the activity rather than after it is gone. The "1001" argument is sent unchanged.
        BaseModel.subscribe(this,  HttpMethods.getInstance().getApi(ServiceApi.class).getPrace("1001"), bindToLifecycle(), new ObserverResponseListener<List<BrushTopRsp>>() {
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext( List<BrushTopRsp> bean) {
                // Calls size() on the response, so a null body would throw here before the list is
                // replaced.
                LogUtil.d(" 刷题："+bean.size());
                // The list is assigned before the adapter is created and attached, because
                // setAdapter makes the pager call getCount right away. With three items, the pager
                // gets three pages at positions 0, 1 and 2.
                list=bean;
                adapter = new MyAdapter(OtherBrushTopicActivity.this);
                vp.setAdapter(adapter);
                // A new listener is added on every successful response. All three callbacks are
                // empty, so page changes trigger no work.
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


}
                    @Override
                    public void onPageSelected(int position) {

                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_topic;
    }



    /**
     * Non-static inner class, so it sees the activity's current list field rather than a copy
     * passed in.
     */
    class MyAdapter extends PagerAdapter {



        private Context context;

        private LayoutInflater layoutInflater;



        public MyAdapter(Context context) {

            this.context = context;

            layoutInflater = LayoutInflater.from(context);

        }



        @Override

        public int getCount() {

            // An empty response gives zero pages.
            return list.size();

        }



        @Override

        public boolean isViewFromObject(View view, Object object) {

            // The page key is the inflated view itself, because instantiateItem returns the view
            // as its key object.
            return view == object;

        }



        @Override

        public Object instantiateItem(ViewGroup viewGroup, int position) {

            // Inflated with no parent, so the root's XML layout params are not applied. The view
            // is then added to the container by hand below.
            View item = layoutInflater.inflate(R.layout.item_viewpager_answer, null);



            TextView textView = (TextView) item.findViewById(R.id.activity_prepare_test_question);

            TextView text_all_id=(TextView)item.findViewById(R.id.text_all_id);

            // Concatenating with "" turns the int into text. Passing the int directly would make
            // setText treat it as a string resource id. The first page shows "0".
            text_all_id.setText(""+position);



            // The page must be added to the container before it is returned, or the pager has
            // nothing to display for this position.
            viewGroup.addView(item);

            return item;

        }



        @Override

        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same view that instantiateItem returned as the key for this position.
            container.removeView((View) object);

        }

    }




}
