/*
 * Shows one course category page: a RecyclerView of course items under a header that holds a
 * banner list and a cakes list, built from the entry at index mOsId of the shared
 * AppConstants.mCurriculum home list. init first renders whatever that shared list already holds
 * (initView), then requests the home data again (getHomeAll), which replaces the shared list,
 * resets paging and renders the entry afresh. Pull-to-refresh repeats the home request. Load-more
 * calls curriclist for the next page of pagnumber items and appends the answer, with more and
 * totalpagecount deciding whether to advance, stop, or step back through endFailedRequest.
 * createView must run before init, since initView searches the view that createView inflates.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ajguan.library.EasyRefreshLayout;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.adapter.CashdetailsAdapter;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.PagingCurriculumitemRsp;
import com.teldetra.millionteachers.ui.bean.TypeTagRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * The load-more handler, the list response and the failure path all read and write the paging
 * state (page, pagnumber, totalpagecount, more). mAdapter and bannertopHeader are rebuilt whenever
 * the home entry renders, so load-more appends only to the most recent adapter.
 */
@SuppressLint("ValidFragment")
public class HomeCateCourseListFragment extends BaseFragment {
    /**
     * Inflated from course_empty in initView, taking layout params from the RecyclerView's parent
     * but not attached to it.
     */
    View emptyView;
    /**
     * Container whose refresh and load-more events drive the requests; the request callbacks close
     * its spinners with refreshComplete and loadMoreComplete.
     */
    @BindView(R.id.refresh_curric)
    EasyRefreshLayout refresh_curric;

    /**
     * Empty-page layout: made GONE when the home entry has list items, made VISIBLE when it has no
     * list, no banner and no cakes, and otherwise left as it was.
     */
    @BindView(R.id.hide_mainkebiao)
    LinearLayout hide_mainkebiao;

    /**
     * Looked up by id in initView rather than bound, so it is null until initView has run.
     */
    RecyclerView recyclerview_kind;
    /**
     * Next page number for load-more. It starts at 2 and every home response resets it to 2, so
     * the first load-more asks for page 2, while the items already on screen come from the home
     * entry.
     */
    private int page = 2;
    /**
     * Items per page: sent with every list request and multiplied by page to decide whether more
     * items remain.
     */
    private int pagnumber = 5;
    /**
     * Stays -1 until a list page with items has answered since the last home response, then holds
     * rsp.getTotal(). The load-more check compares it with page * pagnumber, so it is used as an
     * item count.
     */
    private int totalpagecount = -1;
    /**
     * Null until a home entry is rendered, and each render replaces it with a new adapter.
     * Load-more appends to it, and a list response outside load-more replaces its data.
     */
    private CashdetailsAdapter mAdapter;
    /**
     * Header added to each new adapter; it receives the banner list and/or the cakes list of the
     * rendered entry.
     */
    CurriculumBannerHeader bannertopHeader;
    private Unbinder mUnbinder;
    private View mView;

    private TypeTagRsp category; // 当前页面要显示的目录
    // 分类ID
    private int cate_id;
    /**
     * Index of this page's entry in the shared AppConstants.mCurriculum list, read by both
     * initView and the home response.
     */
    private int mOsId;
    private TitleChangeListener listener;
    /**
     * category.getLabel(), passed to the header together with the cakes list.
     */
    private String mycate_name;
    /**
     * True while a load-more request is outstanding. The list response and endFailedRequest read
     * it to choose between ending load-more and ending refresh, and they clear it on the paths
     * that end load-more.
     */
    private boolean more;

    /**
     * Stores the category that supplies the subject id and label, the index into
     * AppConstants.mCurriculum, and the title callback.
     */
    @SuppressLint("ValidFragment")
    public HomeCateCourseListFragment(TypeTagRsp category,int OsId,TitleChangeListener listener) {
        this.category = category;
        this.mOsId = OsId;
        this.listener = listener;
    }

    // 初始化当前页面对象
    public static HomeCateCourseListFragment newInstance(TypeTagRsp category,int OsId,TitleChangeListener listener) {
        HomeCateCourseListFragment cateCourseListFragment = new HomeCateCourseListFragment(category,OsId,listener);
        // The arguments Bundle is empty: category, OsId and listener reach the fragment only
        // through the constructor fields.
        cateCourseListFragment.setArguments(new Bundle());
        return cateCourseListFragment;
    }

    interface TitleChangeListener{
        /**
         * 改变Title
         * @param top
         * @param j
         */
        void change(String top,int j);
    }

    /**
     * Inflates the page and keeps it in mView, which initView searches, so this must run before
     * init.
     */
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_curriculum_next, container, false);
        return mView;
    }

    /**
     * Renders the cached shared entry first, then requests fresh home data, then registers the
     * handlers. cate_id and mycate_name were already set by initView, so assigning them again here
     * gives the same values.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void init() {
        // 初始化view对象
        initView();
        // 发起网络请求
        getHomeAll();
        //加载更多
        cate_id = category.getSubject_id();
        mycate_name = category.getLabel();
        // Both handlers defer their work through a Handler created on the thread that raises the
        // event.
        refresh_curric.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Even with a delay of 0 the runnable is posted, so the body runs after onLoadMore
                // has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_curric.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // -1 means no list page has answered since the last home response.
                                // Page 2 is then requested as it stands, without advancing page,
                                // and the total is learned from the answer.
                                if (totalpagecount==-1){
                                    more = true;
                                    curriclist(cate_id+"");
                                }else {
                                    // Example with a total of 12 and pagnumber 5: at page 2, 2 * 5
                                    // = 10 < 12, so page becomes 3 and is requested. On the next
                                    // pull, 3 * 5 = 15 is not below 12, so the toast shows and no
                                    // request is sent.
                                    if (page * pagnumber < totalpagecount) {
                                        page = page + 1;
                                        curriclist(cate_id + "");
                                        more = true;
                                    } else {
                                        more = false;
                                        ToastUtils.showShortToast("没有更多了");
                                        // Ends the load-more spinner here, because no request will
                                        // answer to end it.
                                        refresh_curric.loadMoreComplete();
                                    }
                                }
                            }
                        }, 100);
                    }
                }, 0);
            }
            @Override
            public void onRefreshing() {
                // After a 1000 ms delay the home data is requested again, which also resets paging
                // on its answer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeAll();
                        // Called right after the request is issued, not when it answers; the home
                        // response calls refreshComplete again.
                        refresh_curric.refreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Builds the list from the shared AppConstants.mCurriculum entry at index mOsId, so the page
     * has content before the network answers. Zero and positive mOsId take identical paths, and a
     * negative one builds nothing. If the shared list is still null or has no entry at mOsId, the
     * exception from get() is swallowed and the page stays as inflated.
     */
    private void initView() {
        // Must be found before emptyView is inflated, because that inflation uses the
        // RecyclerView's parent.
        recyclerview_kind = mView.findViewById(R.id.recyclerview_kind);
        // Set here because init assigns cate_id and mycate_name only after initView returns, and
        // the header calls below already need them.
        cate_id = category.getSubject_id();
        mycate_name = category.getLabel();
        emptyView = getLayoutInflater().inflate(R.layout.course_empty, (ViewGroup) recyclerview_kind.getParent(), false);
        // Each rendering path below builds a new LinearLayoutManager, adapter and header, so
        // rendering again replaces the list rather than updating it.
        if (mOsId==0){
            try {
                if (!TextUtils.isEmpty(mOsId+"")){
                    // A null entry renders nothing and leaves the empty-page layout as it was.
                    if (AppConstants.mCurriculum.get(mOsId) != null){
                        OtherRsp rsp = AppConstants.mCurriculum.get(mOsId);
                        // Entry with list items: the empty page is hidden and the new adapter
                        // starts with those items.
                        if (rsp.getList() != null && !rsp.getList().isEmpty() && rsp.getList().size()>0){
                            //显示自己的list
                            hide_mainkebiao.setVisibility(View.GONE);
                            // Banner and cakes both have entries, so the header receives both.
                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                //三者都有，显示三个
                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                mAdapter.addHeaderView(bannertopHeader);
                                recyclerview_kind.setAdapter(mAdapter);

                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                            }else {
                                // Only the banner has entries: the header gets the banner and no
                                // cakes call is made.
                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示轮播图，listview
                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                    // Only the cakes have entries: the header gets them with
                                    // cate_id and mycate_name, and no banner call is made.
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示蛋糕列表
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }else if (rsp.getList()!=null&&!rsp.getList().isEmpty()&&rsp.getList().size()>0){
                                    // Reached when neither banner nor cakes has entries, the outer
                                    // check having already found list items. The header is still
                                    // added and receives the cakes value as it is, null or empty.
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示listview
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }
                            }
                        }else {
                            //显示他的
                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                //两者都有，显示两个
                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                // Here the list is null or empty. The adapter is built with that
                                // value, only the header carries content, and hide_mainkebiao
                                // keeps its earlier visibility.
                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                mAdapter.addHeaderView(bannertopHeader);
                                recyclerview_kind.setAdapter(mAdapter);

                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                            }else {
                                // Banner only, handled as in the list branch.
                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示轮播图，listview
                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                    // Cakes only. When neither banner nor cakes has entries
                                    // either, the following else shows the empty page, and any
                                    // adapter from an earlier render stays on the RecyclerView.
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示蛋糕列表
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }else {
                                    //显示空页面
                                    hide_mainkebiao.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }catch (NullPointerException | IndexOutOfBoundsException e){
            }
        }else if (mOsId>0){
            // Same body as the mOsId == 0 branch and as the two branches in the home response's
            // onNext, so a change to the rendering has to be made in all four copies.
            try {
                if (!TextUtils.isEmpty(mOsId+"")){
                    if (AppConstants.mCurriculum.get(mOsId) != null){
                        OtherRsp rsp = AppConstants.mCurriculum.get(mOsId);
                        if (rsp.getList() != null && !rsp.getList().isEmpty() && rsp.getList().size()>0){
                            //显示自己的list
                            hide_mainkebiao.setVisibility(View.GONE);
                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                //三者都有，显示三个
                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                mAdapter.addHeaderView(bannertopHeader);
                                recyclerview_kind.setAdapter(mAdapter);

                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                            }else {
                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示轮播图，listview
                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示蛋糕列表
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }else if (rsp.getList()!=null&&!rsp.getList().isEmpty()&&rsp.getList().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示listview
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }
                            }
                        }else {
                            //显示他的
                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                //两者都有，显示两个
                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                mAdapter.addHeaderView(bannertopHeader);
                                recyclerview_kind.setAdapter(mAdapter);

                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                            }else {
                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示轮播图，listview
                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                    mAdapter.addHeaderView(bannertopHeader);
                                    recyclerview_kind.setAdapter(mAdapter);
                                    //显示蛋糕列表
                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                }else {
                                    //显示空页面
                                    hide_mainkebiao.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }catch (NullPointerException | IndexOutOfBoundsException e){
            }
        }
    }

    /**
     * Requests page number page, holding pagnumber items, for the given category id. The parameter
     * carries the id as a string and shadows the field of the same name. A failed request ends the
     * load-more and steps page back if load-more had advanced it.
     */
    private void curriclist(String cate_id) {
        // page and pagnumber are read when the request is built, so onLoadMore must advance page
        // before calling this.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).curriculumList(cate_id, page, pagnumber)
                , bindToLifecycle()
                , new ObserverResponseListener<PagingCurriculumitemRsp>() {
                    @Override
                    public void onNext(PagingCurriculumitemRsp rsp) {
                        // A page with items updates totalpagecount and is applied. A null or empty
                        // page only shows the no-more toast and leaves more, page and
                        // totalpagecount unchanged.
                        if (rsp.getList()!=null&&!rsp.getList().isEmpty()&&rsp.getList().size()>0){
                            // Example: with pagnumber 5 and a total of 12, the next load-more
                            // check is 2 * 5 < 12, so page 3 follows.
                            totalpagecount = rsp.getTotal();
                            if (more){
                                // Load-more appends to mAdapter. Without one (the home data built
                                // none, e.g. it failed to load) the home data is loaded again,
                                // which builds the list from its first page and resets paging.
                                if (mAdapter == null){
                                    getHomeAll();
                                }else {
                                    mAdapter.addData(rsp.getList());
                                }
                                more = false;
                                // Ends the load-more spinner after both the append and the reload.
                                refresh_curric.loadMoreComplete();
                            }else{
                                // Outside load-more, the page replaces the adapter's items and
                                // ends a refresh; mAdapter must already exist here.
                                mAdapter.setNewData(rsp.getList());
                                refresh_curric.refreshComplete();
                            }
                        }else{
                            ToastUtils.showShortToast("没有更多了");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure message and an error both end the request the same way,
                        // through endFailedRequest.
                        endFailedRequest();
                        if (!TextUtils.isEmpty(msg)){
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        endFailedRequest();
                    }
                });
    }

    /**
     * Ends a failed list request as onNext would. Page is stepped back only when load-more had
     * advanced it: with totalpagecount -1, page 2 was requested without advancing.
     */
    private void endFailedRequest() {
        if (more) {
            more = false;
            // Example: with a total of 12, page went from 2 to 3 and the page 3 request failed.
            // page returns to 2, so the next load-more advances to 3 again and requests it again.
            if (totalpagecount != -1) {
                page = page - 1;
            }
            refresh_curric.loadMoreComplete();
        } else {
            refresh_curric.refreshComplete();
        }
    }

    /**
     * Requests the combined home data, stores it in the shared AppConstants.mCurriculum, resets
     * paging and renders this page's entry. It is called by init, by pull-to-refresh, and by
     * load-more when no adapter exists yet.
     */
    private void getHomeAll() {
        /**
         * 组合所有课程首页相关数据接口
         */
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).curriculumHome()
                , bindToLifecycle()
                , new ObserverResponseListener<List<OtherRsp>>() {

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onNext(final List<OtherRsp> mCurriculum) {
                        // Both the refresh and the load views are closed before rendering starts.
                        refresh_curric.refreshComplete();
                        refresh_curric.closeLoadView();
                        // The whole response, even an empty one, replaces the shared list that
                        // every instance of this fragment reads in initView. With an empty list,
                        // get(mOsId) below throws IndexOutOfBoundsException, which is caught, and
                        // the page stays as it was.
                        AppConstants.mCurriculum = mCurriculum;
                        if (mCurriculum.size()>0){
                            AppConstants.mCurriculum = mCurriculum;
                            // Only the first entry of the response is passed to
                            // CurriculumBeanCacheHelper.saveCurriculum.
                            CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));
                        }
                        // Paging restarts because the render below shows the list from this
                        // response's entry: the next load-more asks for page 2 without advancing
                        // and learns the total again.
                        totalpagecount = -1;
                        page = 2;
                        // Same rendering as initView, now from the fresh response. A negative
                        // mOsId still renders nothing, even though the shared list and paging were
                        // updated above.
                        if (mOsId==0){
                            try {
                                if (!TextUtils.isEmpty(mOsId+"")){
                                    if (AppConstants.mCurriculum.get(mOsId) != null){
                                        OtherRsp rsp = AppConstants.mCurriculum.get(mOsId);
                                        // An entry with list items hides the empty page and fills
                                        // the new adapter with them; later load-more pages are
                                        // appended after these items.
                                        if (rsp.getList() != null && !rsp.getList().isEmpty() && rsp.getList().size()>0){
                                            //显示自己的list
                                            hide_mainkebiao.setVisibility(View.GONE);
                                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                //三者都有，显示三个
                                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                mAdapter.addHeaderView(bannertopHeader);
                                                recyclerview_kind.setAdapter(mAdapter);

                                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                            }else {
                                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示轮播图，listview
                                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示蛋糕列表
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }else if (rsp.getList()!=null&&!rsp.getList().isEmpty()&&rsp.getList().size()>0){
                                                    // Neither banner nor cakes has entries: the header
                                                    // is added anyway and receives the cakes value as it
                                                    // is.
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示listview
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }
                                            }
                                        }else {
                                            //显示他的
                                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                //两者都有，显示两个
                                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                // The list is null or empty here, so only the header
                                                // carries the banner and the cakes.
                                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                mAdapter.addHeaderView(bannertopHeader);
                                                recyclerview_kind.setAdapter(mAdapter);

                                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                            }else {
                                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示轮播图，listview
                                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                    // Cakes only. With no banner and no cakes either,
                                                    // the else shows the empty page and leaves the
                                                    // earlier adapter in place.
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示蛋糕列表
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }else{
                                                    //显示空页面
                                                    hide_mainkebiao.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }catch (NullPointerException | IndexOutOfBoundsException e){
                            }
                        }else if (mOsId>0){
                            // Copy of the mOsId == 0 body above, reached for any positive index.
                            try {
                                if (!TextUtils.isEmpty(mOsId+"")){
                                    if (AppConstants.mCurriculum.get(mOsId) != null){
                                        OtherRsp rsp = AppConstants.mCurriculum.get(mOsId);
                                        if (rsp.getList() != null && !rsp.getList().isEmpty() && rsp.getList().size()>0){
                                            //显示自己的list
                                            hide_mainkebiao.setVisibility(View.GONE);
                                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                //三者都有，显示三个
                                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                mAdapter.addHeaderView(bannertopHeader);
                                                recyclerview_kind.setAdapter(mAdapter);

                                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                            }else {
                                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示轮播图，listview
                                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示蛋糕列表
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }else if (rsp.getList()!=null&&!rsp.getList().isEmpty()&&rsp.getList().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示listview
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }
                                            }
                                        }else {
                                            //显示他的
                                            if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0&&rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                //两者都有，显示两个
                                                recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                mAdapter.addHeaderView(bannertopHeader);
                                                recyclerview_kind.setAdapter(mAdapter);

                                                bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                            }else {
                                                if (rsp.getBanner()!=null&&!rsp.getBanner().isEmpty()&&rsp.getBanner().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示轮播图，listview
                                                    bannertopHeader.setCurriculumInfo(rsp.getBanner());
                                                }else if (rsp.getCakes()!=null&&!rsp.getCakes().isEmpty()&&rsp.getCakes().size()>0){
                                                    recyclerview_kind.setLayoutManager(new LinearLayoutManager(getActivity()));
                                                    mAdapter = new CashdetailsAdapter(R.layout.item_cash_details, rsp.getList());
                                                    bannertopHeader = new CurriculumBannerHeader(getActivity());
                                                    mAdapter.addHeaderView(bannertopHeader);
                                                    recyclerview_kind.setAdapter(mAdapter);
                                                    //显示蛋糕列表
                                                    bannertopHeader.setClassBeans(rsp.getCakes(), cate_id + "",mycate_name);
                                                }else {
                                                    //显示空页面
                                                    hide_mainkebiao.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }catch (NullPointerException | IndexOutOfBoundsException e){
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Logs the message under the tag "OkHttp>>>>>>>>" when there is one. The
                        // page keeps its current content, shared list and paging state.
                        if (!TextUtils.isEmpty(e.getMessage())){
                            Log.e("OkHttp>>>>>>>>",e.getMessage());
                        }
                    }
                });
    }

    /**
     * Does nothing; this class loads its data only through init and the refresh layout's events.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
