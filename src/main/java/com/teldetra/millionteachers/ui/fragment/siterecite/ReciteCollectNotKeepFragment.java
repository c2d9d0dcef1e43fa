/*
 * Shows practice items from the server as a horizontal row of cards snapped by CustomSnapHelper.
 * initEvent sets up the list and adapter, then requests the data once, and the response fills the
 * adapter. No state is kept beyond the adapter's own list, and nothing reacts to page changes.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MyReciteIsAnswerAdapter;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.CustomSnapHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.List;

public class ReciteCollectNotKeepFragment extends BaseLazyLoadFragment {

    @BindView(R.id.vp_card)
    RecyclerView vp_card;
    View mView;
    /**
     * Holds the fetched items; it is created in initEvent, so it exists before the request's reply
     * can reach it.
     */
    MyReciteIsAnswerAdapter pagerAdapter;

    public static ReciteCollectNotKeepFragment newInstance() {
        return new ReciteCollectNotKeepFragment();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_recite_isanswer, container, false);
        return mView;
    }

    @Override
    public void initEvent() {

        vp_card.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pagerAdapter = new MyReciteIsAnswerAdapter();
        vp_card.setAdapter(pagerAdapter);
        CustomSnapHelper helper = new CustomSnapHelper();
        helper.attachToRecyclerView(vp_card);
        // The request takes a fixed string as its provincename parameter. The list is fetched only
        // here, so the page does not refresh on resume.
        getPraceRetice("101901");

    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * net请求，背诵列表请求
     */
    private void getPraceRetice(String provincename) {
        // A null or empty reply leaves the adapter as it was, and onError ignores the failure, so
        // the cards stay empty with no message shown.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getPraceRetice(provincename)
                , bindToLifecycle(), new ObserverResponseListener<List<ReticeTopRsp>>() {
            @Override
            public void onNext(List<ReticeTopRsp> jobClassList) {
                //获取列表数据
                if (jobClassList != null && !jobClassList.isEmpty()) {
                    pagerAdapter.setNewData(jobClassList);
                }
            }
            @Override
            public void onError(Throwable pair) {

            }

        });
    }

}
