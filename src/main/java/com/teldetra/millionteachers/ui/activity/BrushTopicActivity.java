/*
 * Shows a paged question set with one AnswerFragment per question fetched from the service, hosted
 * in a ViewPager through a FragmentPagerAdapter. init colours the status bar white, starts the
 * request, wires the back button, then looks up the pager and attaches a listener that records the
 * selected page in nowpager. On success the callback numbers each question by its position, wraps
 * it in a fragment and only then sets a new adapter. fragmentlists is recreated at the start of
 * every request and filled in response order.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerFragment;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BrushTopicActivity extends BaseActivity {

    private List<BrushTopRsp> list = new ArrayList<>();//返回的list 存全部题型
    private ViewPager vp;//答题的viewPager
    /**
     * One fragment per fetched question, in response order; MainAdapter reads pages and count
     * straight from this list.
     */
    private ArrayList<Fragment> fragmentlists;
    private LinearLayout mainlayout;
    private int nowpager = 0;//当前vp的位置 从0开始
    private int limit = 10;//每页的条目数
    private int maxListCount = 30;//最大的条目数


    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_topic;
    }

    @Override
    public void init() {
        StatusBarUtil.setColor(this,this.getResources().getColor(R.color.white));
        mainlayout=findViewById(R.id.mainlayout);
        practiceStatistical();


        ImageView imageView=findViewById(R.id.base_left_iv);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrushTopicActivity.this.finish();
            }
        });
        RelativeLayout right=findViewById(R.id.base_right_rl);

            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        /**
         * 查找VIEW
         */


        vp=(ViewPager) findViewById(R.id.pager_brush);

        /** 设置监听 */

        vp.setOnPageChangeListener(new MyOnPageChangeListener());


    }
    /**
     * 全部题型的查询
     */
    private void practiceStatistical() {
        // Created before the request so the list exists by the time MainAdapter is set and asks
        // for its size.
        fragmentlists = new ArrayList<>();
         BaseModel.subscribe(BrushTopicActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).getPrace("1002"), bindToLifecycle(), new ObserverResponseListener<List<BrushTopRsp>>() {
             @Override
             public void onNext(List<BrushTopRsp> src) {
                 LogUtil.d(" 刷题："+src.size());
                 for (int i=0;i<src.size();i++){
                     BrushTopRsp rsp=src.get(i);
                     // Overwrites each item's id with its zero-based index, so the third question
                     // gets id 2, matching its pager position.
                     rsp.setId(i);
                     // Each fragment is built around its own response item, so changes the
                     // fragment makes to rsp land in that item.
                     AnswerFragment one = new AnswerFragment(rsp);
                     fragmentlists.add(one);
                 }
                 vp.setAdapter(new MainAdapter(getSupportFragmentManager()));//通过FragmentPagerAdapter加载Fragment
             }

             @Override
             public void onError(Throwable e) {

             }
         });


    }

    /**
     * 监听ViewPager滚动的事件
     * */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int arg0) {
            // arg0 is the zero-based index of the newly selected page.
            nowpager=arg0;
        }


        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }
    /*
     * 创建内部类的主界面适配器
     * */
    class MainAdapter extends FragmentPagerAdapter{

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // FragmentPagerAdapter calls this only when no fragment for the position is attached
            // yet; it returns the pre-built instance, so position i always maps to fragmentlists
            // entry i.
            return fragmentlists.get(arg0);
        }

        @Override
        public int getCount() {
            // Follows fragmentlists, so an empty response yields a pager with no pages.
            return fragmentlists.size();
        }

    }


}
