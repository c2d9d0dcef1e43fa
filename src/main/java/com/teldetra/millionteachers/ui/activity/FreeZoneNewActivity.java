/*
 * Shows the free zone's lessons in a QRecyclerViewEmptySupport list. init sets up the title bar,
 * gives the list a vertical layout manager and a RecyclerViewAdapter over an empty list, and then
 * requests the rows with an empty category id. On success the rows are converted by
 * FreeZoneRsp.byTeacher, and a new RecyclerViewAdapter over them replaces the placeholder. On
 * error the placeholder stays. The activity is registered on the default EventBus between init and
 * onDestroy and toasts each String event.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.view.QRecyclerViewEmptySupport;
import com.teldetra.millionteachers.ui.adapter.view.RecyclerViewAdapter;
import com.teldetra.millionteachers.ui.adapter.view.RecyclerViewNoBugLinearLayoutManager;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.FreeListRsp;
import com.teldetra.millionteachers.ui.bean.FreeZoneRsp;
import com.teldetra.millionteachers.ui.bean.YuyueRes;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeZoneNewActivity extends BaseActivity implements View.OnClickListener {

    private QRecyclerViewEmptySupport mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freezonenew;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);

        TextView title = findViewById(R.id.title_self_title);
        title.setText("免费专区");
        title.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.img_mycash_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView Right_btn = findViewById(R.id.right_button);
        Right_btn.setVisibility(View.GONE);
        Right_btn.setText("");

        // The layout's recyclerView must really be a QRecyclerViewEmptySupport, or this cast
        // throws ClassCastException.
        mRecyclerView = (QRecyclerViewEmptySupport) findViewById(R.id.recyclerView);

        // Vertical and not reversed, so the first item is at the top.
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(
                FreeZoneNewActivity.this, LinearLayoutManager.VERTICAL, false));
        // An adapter over an empty list is attached before the request, so the list has an adapter
        // even if the request fails.
        mRecyclerView.setAdapter(new RecyclerViewAdapter(FreeZoneNewActivity.this, new ArrayList<>()));

        getFreeZone("");


    }

    private void getFreeZone(String cate_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .freeZone(cate_id)
                , bindToLifecycle()
                , new ObserverResponseListener<List<FreeListRsp>>() {
                    @Override
                    public void onNext(List<FreeListRsp> rows) {
                        List<FreeZoneRsp> rsp = FreeZoneRsp.byTeacher(rows);
                        LogUtil.d("免费公开课：" + rsp.toString());

                        // The whole adapter is swapped out instead of updating the placeholder's
                        // data, so any state held by the old adapter is lost.
                        mRecyclerView.setAdapter(new RecyclerViewAdapter(
                                FreeZoneNewActivity.this, rsp));


                    }

                    // Failures are ignored and not logged, leaving the empty placeholder adapter
                    // in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must balance the register call in init. Otherwise EventBus would still hold this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMsg(String msg) {

        // Every String posted while registered is shown as a long toast.
        ToastUtils.showLongToast("" + msg);
    }


    private void getYu(String msg) {

        // The request pairs the given text with the token cached for the current user. A non-empty
        // failure message is toasted, and errors are only logged.
        YuyueRes r = new YuyueRes(msg, UserBeanCacheHelper.getToken());
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .appointment(r)
                , bindToLifecycle()
                , new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object rsp) {
                        LogUtil.d("放到i发");
                    }


                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }


                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showLongToast(message);
                        }
                    }

                });

    }

    @Override
    public void onClick(View view) {

        // Only mfgk_type clicks are handled, with a fixed toast. The tag is fetched first, and
        // other ids have no effect.
        Object object = view.getTag();
        switch (view.getId()) {
            case R.id.mfgk_type:
                ToastUtils.showLongToast("课程预约");
                if (object != null) {

                    if (object instanceof Integer) {
                    }
                }
                break;
        }
    }

}
