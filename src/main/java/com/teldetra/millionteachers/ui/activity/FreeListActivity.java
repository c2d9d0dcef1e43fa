/*
 * Shows the free lessons of one category as a vertical list. init reads the category id and name
 * from the launching intent, sets up the title bar, and attaches a FreeListAdapter that starts
 * empty, together with an empty-state view. It then calls getFreeZone, which fills the adapter
 * when the server returns rows and hands it the empty view when the list is empty or the request
 * fails. The activity is registered on the default EventBus between init and onDestroy, and it
 * shows any String event as a long toast.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.FreeListAdapter;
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

public class FreeListActivity extends BaseActivity implements View.OnClickListener {

    private List<FreeZoneRsp.ClasshourBean> contentBean = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private FreeListAdapter mAdapter;
    /**
     * Filled in init from intent extras. The id is the argument for the list request.
     */
    public String mycate_id;
    public String mycate_name;
    View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_freezone;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // Concatenating with an empty string turns a missing extra into the text "null" rather
        // than a null reference. For example, with no "cate_id" extra, getFreeZone receives
        // "null".
        mycate_id = "" + getIntent().getSerializableExtra("cate_id");
        mycate_name = "" + getIntent().getSerializableExtra("mycate_name");

        TextView title = findViewById(R.id.title_self_title);
        // The title is the category name followed by a fixed suffix. With no name extra, it starts
        // with "null".
        title.setText(mycate_name+"公开课");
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


        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FreeListAdapter();

        // Inflated against the list's parent for layout parameters but not attached, so it appears
        // only after it is passed to setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.layout_status_layout_manager_empty,
                (ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.setAdapter(mAdapter);
        // The adapter is already attached but empty here. This request is what fills it.
        getFreeZone(mycate_id);

    }

    private void getFreeZone(String cate_id) {
        // bindToLifecycle ties the request to this activity's lifecycle, so the callbacks below
        // are cut off when the matching lifecycle event ends it.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .freeZone(cate_id)
                , bindToLifecycle()
                , new ObserverResponseListener<List<FreeListRsp>>() {
                    @Override
                    public void onNext(List<FreeListRsp> rsp) {
                        LogUtil.d("免费公开课：" + rsp.toString());
                        // Only a non-null, non-empty list replaces the adapter's data. Otherwise
                        // the adapter's rows are left alone and the empty view is handed over.
                        if (rsp != null && !rsp.isEmpty() && rsp.size() > 0) {
                            mAdapter.setNewData(rsp);
                        } else {
                            LogUtil.d(" tuikuan");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                        // A failed request ends in the same empty view as an empty result, so the
                        // user cannot tell the two apart.
                        mAdapter.setEmptyView(emptyView);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init. Without it, EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default EventBus while this activity is registered.
     */
    @Subscribe
    public void getMsg(String msg) {

        ToastUtils.showLongToast("" + msg);
    }


    /**
     * Sends an appointment request built from the given text and the cached user token. Success
     * does nothing, a non-empty failure message from the server is toasted, and errors are only
     * logged.
     */
    private void getYu(String msg) {

        YuyueRes r = new YuyueRes(msg, UserBeanCacheHelper.getToken());
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .appointment(r)
                , bindToLifecycle()
                , new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object rsp) {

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

        // The tag is read before the switch. Clicks from any id other than mfgk_type fall through
        // with no effect.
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
