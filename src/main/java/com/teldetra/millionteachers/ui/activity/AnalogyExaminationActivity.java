/*
 * Runs a mock exam. It loads a question list from the service and pages through it in a ViewPager
 * fitted with a custom scroller. It then hands the answers it has collected, together with the
 * questions, to SheetActivity. init registers on the default EventBus, wires the back and right
 * header buttons, replaces the pager's scroller, then starts the request; onDestroy unregisters.
 * Answers arrive through onEvent, which replaces the whole answer map, and the right button turns
 * a snapshot of that map plus the loaded question list into a Bundle.
 */
package com.teldetra.millionteachers.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ViewPagerScroller;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.ui.view.ExaminationSubmitAdapter;
import com.teldetra.millionteachers.ui.view.VoteSubmitViewPager;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 模拟考试，继承BaseActivity
 */
public class AnalogyExaminationActivity extends BaseActivity {


    private TextView titleTv;
    private ImageView leftIv;
    private TextView right;
    VoteSubmitViewPager viewPager;
    /**
     * Null until the question request succeeds; afterwards the same list instance the adapter was
     * built from.
     */
    List<BrushTopRsp> myPratic;
    ExaminationSubmitAdapter pagerAdapter;

    /**
     * Answers keyed by a string supplied in PlayEventMsg. Starts empty and is swapped for the
     * event's map by onEvent, so the list passed to the sheet takes whatever iteration order that
     * map has.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<String, AnswerInfo>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_mytopic;
    }

    @Override
    public void init() {

        // Registered before the request starts so events posted meanwhile still reach onEvent; the
        // matching unregister is in onDestroy, and EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        viewPager = findViewById(R.id.pager_brush);
        ImageView imageView = findViewById(R.id.base_left_iv);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalogyExaminationActivity.this.finish();
            }
        });
        RelativeLayout right = findViewById(R.id.base_right_rl);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null only if an event delivered a null map; with no events yet the map is empty
                // and the sheet opens with an empty answer list.
                if (map != null) {
                    for (Map.Entry<String, AnswerInfo> entry : map.entrySet()) {
                        // Prints each key with its answer and question id to standard output
                        // before the sheet opens.
                        System.out.println("解除刷题：" + entry.getKey() + "对应的值为：" + entry.getValue().getTheAnswer() + ">>>>" + entry.getValue().getQuestion_id());
                    }
                    Collection<AnswerInfo> c = map.values();
                    // The values view of a LinkedHashMap is not Serializable, so it is copied into
                    // an ArrayList before the Serializable cast below.
                    List<AnswerInfo> list = new ArrayList<>(c);
                    LogUtil.d("解除刷题刷题List：" + list.size());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) list);
                    // Passes null here if the button is tapped before the question request has
                    // delivered.
                    bundle.putSerializable("praticelist", (Serializable) myPratic);
                    IntentUtils.openActivity(AnalogyExaminationActivity.this,
                            SheetActivity.class, bundle);


                }
            }
        });


        // Must run after viewPager is found, since the new scroller is built from the pager's
        // context and injected into it.
        initViewPagerScroll();

        practiceStatistical();


    }

    /**
     * Jumps straight to a question index; ViewPager clamps positions outside 0 to count minus 1.
     */
    public void setCurrentView(int position) {
        viewPager.setCurrentItem(position);
    }

    private void initViewPagerScroll() {
        try {
            // Reaches ViewPager's private mScroller by reflection to substitute the
            // convenientbanner scroller; if the field is missing or cannot be set, the exception
            // is caught and the default scroller stays in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * @Title: practiceStatistical
     * @Description: 模拟考试
     */
    private void practiceStatistical() {
        //模拟试卷适配ViewPager
        BaseModel.subscribe(AnalogyExaminationActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).getPrace("101502"), bindToLifecycle(), new ObserverResponseListener<List<BrushTopRsp>>() {
            @Override
            public void onNext(List<BrushTopRsp> src) {
                LogUtil.d(" 刷题：" + src.size());
                // Kept so the right button can send the full question list to SheetActivity
                // alongside the answers.
                myPratic=src;
                viewPager.setOffscreenPageLimit(-1);
                // The adapter receives the same list that was stored in myPratic, so pages and the
                // list sent to the sheet share one order.
                pagerAdapter = new ExaminationSubmitAdapter(AnalogyExaminationActivity.this, src);
                viewPager.setAdapter(pagerAdapter);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in init so the bus stops holding a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PlayEventMsg msg) {
        // The empty-string prefix turns the event's position into text for the toast.
        ToastUtils.showLongToast("" + msg.getPos());
        // Replaces rather than merges, so the right button always sees exactly the latest event's
        // map.
        map = msg.getMsg();
    }


}
