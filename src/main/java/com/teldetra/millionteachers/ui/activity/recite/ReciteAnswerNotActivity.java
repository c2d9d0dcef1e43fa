/*
 * Shows the same textbook items with two radio buttons instead of a pager. Each tap replaces the
 * content container with one of two fixed fragments and moves an indicator line under the chosen
 * half of the screen. init builds the fragments, selects the first tab and starts a request. The
 * request's result is posted on EventBus for the fragments and counted into the two button labels.
 * The activity registers on the bus in init and unregisters in onDestroy.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerIsFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerNotFragment;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReciteAnswerNotActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab1)
    RadioButton tab1;
    @BindView(R.id.tab2)
    RadioButton tab2;
    @BindView(R.id.imformation_viewpager_line)
    View mViewPagerLine;
    /**
     * Layout params of the indicator line, fetched once and reused. setLine changes the left
     * margin and the width of these params.
     */
    private FrameLayout.LayoutParams params;
    private DisplayMetrics metric;
    /**
     * Half the screen width in pixels, which is the width of one tab and of the indicator line.
     */
    private int width;
    TextView rightButton;
    private ReciteAnswerNotFragment fragment1;
    private ReciteAnswerIsFragment fragment2;

    String recite_answertextbook_id = "";
    String recite_answername = "";
    /**
     * Set only in onNext, from a non-empty result.
     */
    List<ReticeTopRsp> myPratic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recite_answer;
    }

    @Override
    public void init() {
        params = (FrameLayout.LayoutParams) mViewPagerLine.getLayoutParams();
        initFragment();
        ButterKnife.bind(this);
        getIntent();
        recite_answertextbook_id = getIntent().getStringExtra("recite_answertextbook_id");
        recite_answername = getIntent().getStringExtra("recite_answername");
        getPraceRetice(UserBeanCacheHelper.getString("recite_answertextbook_id"));
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        title_self_title.setText(recite_answername + "");
        title_self_title.setMaxEms(10);
        ImageView img_newGoods_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_newGoods_back.setVisibility(View.VISIBLE);
        img_newGoods_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rightButton = (TextView) findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");
        // EventBus register throws if the class has no @Subscribe method, and the empty getMsg
        // supplies one.
        EventBus.getDefault().register(this);
    }

    private void initFragment() {
        fragment1 = new ReciteAnswerNotFragment();
        fragment2 = new ReciteAnswerIsFragment();
        // For example, a 1080 px wide screen gives width = 540.
        width = getScreenWidth() / 2;
        // Checks the first button and shows its fragment, so the screen starts on the first
        // fragment.
        setMetric();
        // ButterKnife.bind runs later in init and replaces these listeners, so taps reach ondata
        // rather than onClick.
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
    }

    private void setMetric() {
        tab1.setChecked(true);
        selectedTab(0);
    }

    /**
     * Called with 0 or 1. The same two fragment instances are reused, and replace removes
     * whichever fragment was in tips_content before adding the new one.
     */
    private void selectedTab(int position) {
        setLine(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 把Fragment替换掉Activity原有的内容
        switch (position) {
            case 0:
                transaction.replace(R.id.tips_content, fragment1);
                break;
            case 1:
                transaction.replace(R.id.tips_content, fragment2);
                break;
        }
        transaction.commit();
    }


    private void setLine(int position) {
        switch (position) {
            case 0:
                // With width 540, tab 0 puts the line at x = 0 and tab 1 puts it at x = 540.
                params.setMargins(width * 0, 0, 0, 0);
                break;
            case 1:
                params.setMargins(width * 1, 0, 0, 0);
                break;
        }
        params.width = width;
        mViewPagerLine.setLayoutParams(params);
    }

    /**
     * getMetrics refills the reused DisplayMetrics on each call, so the width follows the current
     * display.
     */
    private int getScreenWidth() {
        if (metric == null) {
            metric = new DisplayMetrics();
        }
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    /**
     * Taps on both buttons arrive here through the binding. Any other id does nothing.
     */
    @OnClick({R.id.tab1, R.id.tab2})
    @Nullable
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                selectedTab(0);
                break;
            case R.id.tab2:
                selectedTab(1);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in init, so the bus no longer holds the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On a non-empty result this stores the list, posts it on the bus and counts the flags into
     * the button labels. A failure shows a short toast.
     */
    private void getPraceRetice(String recite_answertextbook_id) {
        BaseModel.subscribe(this,
                HttpMethods.getInstance().getApi(ServiceApi.class).getPraceRetice(recite_answertextbook_id),
                bindToLifecycle(),//Activity销毁时，取消这个请求
                new ObserverResponseListener<List<ReticeTopRsp>>() {
                    @Override
                    public void onNext(final List<ReticeTopRsp> vlowObjRsp) {
                        if (vlowObjRsp != null && !vlowObjRsp.isEmpty() && vlowObjRsp.size() > 0) {
                            myPratic = vlowObjRsp;
                            // The whole list goes to bus subscribers with List parameters, such as
                            // the fragments, before the labels are set.
                            EventBus.getDefault().post(vlowObjRsp);

                            int is_not = 0;
                            int is_is = 0;
                            for (int i = 0; i < vlowObjRsp.size(); i++) {
                                if (vlowObjRsp.get(i).getIs_remmeber() == 0) {
                                    is_not++;
                                } else {
                                    is_is++;
                                }
                            }
                            // A flag of 0 counts as not remembered and any other value as
                            // remembered. For example, flags 0, 0, 1 give 未记住（2） and 已记住（1）.
                            tab1.setText("未记住（" + is_not + "）");
                            tab2.setText("已记住（" + is_is + "）");

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("加载失败");
                    }
                }
        );
    }

    //-----------------消息事件
    @Subscribe
    public void getMsg(String s) {

    }
}
