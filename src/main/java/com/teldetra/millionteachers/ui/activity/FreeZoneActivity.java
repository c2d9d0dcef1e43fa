/*
 * Shows the free zone's lessons in a foldable list driven by HotelEntityAdapter. init sets up the
 * title bar and back button, then requests the rows with an empty category id. When the rows
 * arrive, they are converted by FreeZoneRsp.byTeacher, and a new adapter is created, attached to
 * the RecyclerView, and given the converted list and this activity as a click listener. The
 * activity is registered on the default EventBus from init until onDestroy and shows any String
 * event as a long toast.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.foldadapter.HotelEntityAdapter;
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

public class FreeZoneActivity extends BaseActivity implements View.OnClickListener {

    private List<FreeZoneRsp.ClasshourBean> contentBean = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Stays null until the first successful response creates it.
     */
    private HotelEntityAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freezone;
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

        // Asks with an empty category id instead of a specific one. onNext uses mRecyclerView, so
        // that field must be assigned by the time the response arrives.
        getFreeZone("");
        mRecyclerView = findViewById(R.id.recyclerView);


    }



    private void getFreeZone(String cate_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .freeZone(cate_id)
                , bindToLifecycle()
                , new ObserverResponseListener<List<FreeListRsp>>() {
                    @Override
                    public void onNext(List<FreeListRsp> rows) {
                        // The flat rows are converted to FreeZoneRsp entries first. The adapter
                        // gets the converted list, not the raw rows.
                        List<FreeZoneRsp> rsp = FreeZoneRsp.byTeacher(rows);
                        LogUtil.d("免费公开课：" + rsp.toString());

                        // A new adapter and layout manager are built on every response, so a
                        // repeated request replaces the old adapter instead of updating it.
                        mAdapter = new HotelEntityAdapter(FreeZoneActivity.this);//创建适配器
                        LinearLayoutManager linearLayout = new LinearLayoutManager(FreeZoneActivity.this);//设置默认列表显示样式（纵向列表）
                        mRecyclerView.setLayoutManager(linearLayout);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setData(rsp);
                        // This activity implements View.OnClickListener, so it can be passed as
                        // the adapter's click handler.
                        mAdapter.setOnclickPayment(FreeZoneActivity.this);



                    }

                    // Errors are dropped without logging. After a failure the list simply has no
                    // adapter and shows nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in init so EventBus does not keep the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMsg(String msg) {

        // Prefixing an empty string makes the toast text a plain string copy of whatever was
        // posted.
        ToastUtils.showLongToast("" + msg);
    }


    /**
     * Posts an appointment built from the given text and the cached token. Only a non-empty
     * failure message reaches the user, and errors go to the log.
     */
    private void getYu(String msg) {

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

        // Only the mfgk_type id is acted on, with a fixed toast. Other ids leave the switch with
        // no effect.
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
