/*
 * Loads the user's certificate list from the Giftcertificate endpoint of ServiceApi and shows it
 * in a vertical RecyclerView through GiftcertificateMainListAdapter. init starts the request
 * first, then sets up the title bar, the list, the adapter and an empty view. The response
 * callbacks use practiceRecordsAdapter and emptyView, so they depend on the reply arriving after
 * init has assigned them. A click on an item's child view passes that item to
 * MygiftCertificateActivity.
 */
package com.teldetra.millionteachers.ui.activity.giftcertificate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.GiftcertificateMainListAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ListentoListRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;

/**
 * 听课证列表
 */

public class GiftcertificateMainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftcertifi_cate;
    }
    String subjectid;

    @Override
    public void init() {
        shareSettkeList();
        TextView titleView=findViewById(R.id.title_self_title);
        titleView.setText("听课证");
        titleView.setVisibility(View.VISIBLE);
        ImageView imageView= (ImageView) findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared title bar's right-hand button is hidden on this screen and its text cleared.
        TextView btntext= (TextView) findViewById(R.id.right_button);
        btntext.setVisibility(View.GONE);
        btntext.setText("");
        recite_recycler=findViewById(R.id.recyclerView);
        //设置布局管理器
        recite_recycler.setLayoutManager(new LinearLayoutManager(this));
        practiceRecordsAdapter = new GiftcertificateMainListAdapter();
        // Inflated against the list's parent for its layout parameters but not attached (false);
        // the adapter shows it only after setEmptyView is called in a response callback.
        emptyView = getLayoutInflater().inflate(R.layout.tixian_emptyrecite, (ViewGroup) recite_recycler.getParent(), false);
        recite_recycler.setAdapter(practiceRecordsAdapter);
        // BaseQuickAdapter's child-click listener fires for clicks on views inside a row, not for
        // a plain row click, and position indexes the adapter's current data.
        practiceRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is stored in listentoListRsp before the click gate, so the field
                // changes even when no screen opens.
                listentoListRsp=practiceRecordsAdapter.getItem(position);
                // The detail screen opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // The key must match the one MygiftCertificateActivity reads with
                    // getSerializableExtra.
                    bundle.putSerializable("recite_acceptList", listentoListRsp);
                    IntentUtils.openActivity(GiftcertificateMainActivity.this, MygiftCertificateActivity.class, bundle);
                }
            }
        });



    }
    ListentoListRsp listentoListRsp;
    View emptyView;
    @OnClick({})
    public void setmView(View v){
        switch (v.getId()){

        }
    }
    //听课证列表
GiftcertificateMainListAdapter practiceRecordsAdapter;
    private RecyclerView recite_recycler;
    private void shareSettkeList() {
        BaseModel.subscribe(GiftcertificateMainActivity.this,
                HttpMethods.getInstance().getApi(ServiceApi.class).Giftcertificate(),
                bindToLifecycle(), new ObserverResponseListener<List<ListentoListRsp>>() {
                    @Override
                    public void onNext(List<ListentoListRsp> responseData) {
                        // A non-null, non-empty list replaces the rows; for example three
                        // certificates give three rows, and no empty view is set on this path.
                        if (responseData != null && !responseData.isEmpty() && responseData.size() > 0) {
                            practiceRecordsAdapter.setNewData(responseData);
                        } else {
                            // On a null or empty reply the rows are replaced, then the empty view
                            // is installed so BaseQuickAdapter shows it in place of rows.
                            practiceRecordsAdapter.setNewData(responseData);
                            practiceRecordsAdapter.setEmptyView(emptyView);
                            practiceRecordsAdapter.notifyDataSetChanged();
                        }
                    }

                    // Errors keep whatever rows were showing and install the empty view, which
                    // appears only when there are none.
                    @Override
                    public void onError(Throwable e) {
                        practiceRecordsAdapter.setEmptyView(emptyView);
                        practiceRecordsAdapter.notifyDataSetChanged();
                    }
                });
    }

}
