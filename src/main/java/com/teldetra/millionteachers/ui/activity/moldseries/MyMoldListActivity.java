/*
 * Shows the ranking list for one exam, loaded page by page from moldPaihangList(examination_id,
 * page, pagnumber). Each response fills the user's own rank, score, name and avatar. A first-page
 * load also passes the rank 1–3 entries to MoldHeader and replaces the adapter data. The flag more
 * tells the response handler whether to append a page instead. Pull-to-refresh resets page to 1.
 * Load-more raises page while page * pagnumber is below the server total. Errors on a load-more
 * step page back.
 */
package com.teldetra.millionteachers.ui.activity.moldseries;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MoldListPaiHangAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MoldPaiHangRsp;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.XLinearLayoutManager;
import com.teldetra.millionteachers.widget.CircularImage;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMoldListActivity extends BaseActivity {
    @BindView(R.id.mymolde_image)
    CircularImage mymolde_image;
    @BindView(R.id.mymodel_paihang)
    TextView mymodel_paihang;
    @BindView(R.id.my_moldfenshu)
    TextView my_moldfenshu;
    @BindView(R.id.tv_my_name)
    TextView tv_my_name;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int page = 1;
    /**
     * Page size sent to the server and used with totalpagecount to decide whether more pages
     * exist.
     */
    private int pagnumber = 8;
    private MoldListPaiHangAdapter mAdapter;
    String examination_id = "";
    MoldHeader moldHeader;
    TextView rightButton;
    View emptyView;

    @Override
    public void init() {
        ButterKnife.bind(this);
        getIntent();
        examination_id = getIntent().getStringExtra("examination_id");
        // The response handler uses mAdapter and moldHeader, which are assigned further down in
        // this method, so it must not run before init returns.
        myinviterlist(examination_id);
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("排行榜");
        title.setVisibility(View.VISIBLE);
        ImageView goBack = (ImageView) findViewById(R.id.img_mycash_back);
        goBack.setVisibility(View.VISIBLE);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MoldListPaiHangAdapter();
        //添加头部
        moldHeader = new MoldHeader(this);
        mAdapter.addHeaderView(moldHeader);
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it only when a page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.moldpaihang_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setAdapter(mAdapter);
        initRefreshLayout();
    }

    /**
     * 加载下拉刷新
     */
    private void initRefreshLayout() {
        // Header shows the last refresh time; footer uses the Scale spinner style.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page goes back to 1 before the request, so the response replaces the list. The
                // spinner is closed at once instead of waiting for the response.
                page = 1;
                refreshLayout.finishRefresh();//刷新完成
                myinviterlist(examination_id);
                mAdapter.notifyDataSetChanged();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Items loaded so far. For example, page 2 × 8 = 16: with total 20, page 3 is
                // requested; with total 16, the toast shows instead.
                int itemsize = page * pagnumber;
                if (itemsize < totalpagecount) {
                    page++;
                    myinviterlist(examination_id);
                    // Set right after the request is issued so onNext treats the response as a
                    // page to append.
                    more = true;
                } else {
                    more = false;
                    ToastUtils.showShortToast("没有更多了");
                    refreshLayout.finishLoadMore();//加载完成
                }
                // Runs on both paths, so the footer closes before the response arrives.
                refreshLayout.finishLoadMore();//加载完成
            }
        });

    }

    private boolean more;
    List<MoldPaiHangRsp.ListBean> mymoldList;
    private int totalpagecount;

    private void myinviterlist(String examination_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).moldPaihangList(examination_id, page, pagnumber), bindToLifecycle(), new ObserverResponseListener<MoldPaiHangRsp>() {
            @Override
            public void onNext(MoldPaiHangRsp moldPaiHangRsp) {
                // Saved for onLoadMore's bound check.
                totalpagecount = moldPaiHangRsp.getTotal();
                MoldPaiHangRsp.OwnBean own = moldPaiHangRsp.getOwn();
                if (own != null) {
                    if (!TextUtils.isEmpty(own.getIs_makeup() + "")) {
                        // is_makeup 1 shows the not-ranked text at 15sp and the makeup score with
                        // a prefix; any other value shows the numeric rank at 21sp and the normal
                        // score.
                        if (own.getIs_makeup() == 1) {
                            mymodel_paihang.setTextSize(15f);
                            mymodel_paihang.setText("未上榜");
                            if (!TextUtils.isEmpty(own.getMakeup_point() + "")) {
                                my_moldfenshu.setText("补考 " + own.getMakeup_point());
                            }
                        } else {
                            mymodel_paihang.setTextSize(21f);
                            if (!TextUtils.isEmpty(own.getRank() + "")) {
                                mymodel_paihang.setText(own.getRank() + "");
                            }
                            String point = own.getPoint() + "";
                            if (!TextUtils.isEmpty(point)) {
                                my_moldfenshu.setText(point + "");
                            }
                        }
                    }
                    String nickname = own.getNickname();
                    if (!TextUtils.isEmpty(nickname)) {
                        tv_my_name.setText(nickname + "");
                    }
                    String head = own.getHead();
                    if (!TextUtils.isEmpty(head)) {
                        // A head value containing "http" is loaded as it is; any other value is
                        // appended to a fixed storage base. Both fall back to moren_image on
                        // error.
                        if (head.contains("http")) {
                            Glide.with(mContext)
                                    .load(head)
                                    .error(R.mipmap.moren_image).into(mymolde_image);
                        } else {
                            Glide.with(mContext)
                                    .load("http://oss.app.example/" + head)
                                    .error(R.mipmap.moren_image).into(mymolde_image);
                        }
                    } else {
                        Glide.with(mContext).load(R.mipmap.moren_image).into(mymolde_image);
                    }
                }
                List<MoldPaiHangRsp.ListBean> paihangList = moldPaiHangRsp.getList();
                if (paihangList != null && !paihangList.isEmpty()) {
                    // Rebuilt for every response, so the header never mixes entries from earlier
                    // loads.
                    mymoldList = new ArrayList<>();
                    // An appended page goes straight to the adapter. A first page sends only its
                    // rank 1, 2 and 3 entries to the header and then replaces the whole list. For
                    // example, ranks 1–8 give a header of 3 and a list of 8.
                    if (more) {
                        //添加数据
                        mAdapter.addData(paihangList);
                        more = false;
                    } else {
                        if (moldPaiHangRsp.getList().size() > 0) {
                            for (int i = 0; i < moldPaiHangRsp.getList().size(); i++) {
                                int rank = moldPaiHangRsp.getList().get(i).getRank();
                                if (rank == 1 || rank == 2 || rank == 3) {
                                    mymoldList.add(moldPaiHangRsp.getList().get(i));
                                }
                            }
                            moldHeader.setPaiHang(mymoldList);
                        }
                        //设置数据
                        mAdapter.setNewData(paihangList);
                    }
                } else {
                    // An empty first page clears old rows; an empty appended page keeps them. The
                    // empty view is set in both cases.
                    if (!more) {
                        mAdapter.setNewData(new ArrayList<MoldPaiHangRsp.ListBean>());
                    }
                    more = false;
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page increment from onLoadMore so the next attempt asks for the same
                // page again. For example, a failed page 3 sets page back to 2.
                if (more) {
                    page--;
                    more = false;
                }
            }

            @Override
            public void onFail(String message) {
                // The parent handler runs first, then page is rolled back the same way as in
                // onError.
                super.onFail(message);
                if (more) {
                    page--;
                    more = false;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_mold;
    }

}
