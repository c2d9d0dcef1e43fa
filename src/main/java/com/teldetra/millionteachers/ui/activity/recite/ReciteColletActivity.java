/*
 * Shows the user's collected recitation items as a horizontal, card-style RecyclerView and lets
 * them remove the card being shown from the collection. init sets up the views and requests the
 * first page. RecitepractiseLike fetches a page, appends items whose ids are new and refreshes the
 * adapter, and the scroll listener asks for more once the list is scrolled to its end.
 * onPageSelected records the shown card in updatepostion and answerid, and a click on
 * anwer_collect sends that id through PraticeLikeRes, whose success handler removes the card
 * locally, lowers the cached total and picks the next current card.
 */
package com.teldetra.millionteachers.ui.activity.recite;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.adapter.MyReciteCollectLikeAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;
import com.teldetra.millionteachers.ui.bean.RecitePraticeLikeRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ScalableCardHelper;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReciteColletActivity extends BaseActivity implements ScalableCardHelper.OnPageChangeListener {
    @BindView(R.id.anwer_collect)
    RelativeLayout anwer_collect;
    @Override
    public int getLayoutId() {
        return R.layout.activity_recite_collect;
    }

    //Pagination using paging
    private int totalpagecount;
    /**
     * page is the 1-based page to request next; totalpagecount, despite its name, holds the
     * server's total item count, which the scroll listener compares with the number of loaded
     * items.
     */
    private int page = 1;
    private int pagnumber = 15;
    @BindView(R.id.viewpager)
    RecyclerView viewpager;
    List<MyCollectRsp.ListBean> myPratic;
    MyReciteCollectLikeAdapter pagerAdapter;
    View emptyView;
    /**
     * allnum mirrors the total and drops by one per successful removal; updatepostion is the last
     * position passed to onPageSelected.
     */
    int allnum = 0;
    int updatepostion = 0;

    @Override
    public void init() {
        ButterKnife.bind(this);
        myPratic = new ArrayList<>();
        // Replaces the "" default declared below with the intent extra; if the extra is absent
        // this becomes null and is passed unchanged into both the list request and the removal
        // request.
        recite_answertextbook_id = getIntent().getStringExtra("recite_textbook_id");

        TextView textView = findViewById(R.id.my_title_self_title);
        textView.setText("我的收藏");
        textView.setVisibility(View.VISIBLE);
        ImageView imageView = findViewById(R.id.img_mycash_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView txt_right = findViewById(R.id.right_button);
        txt_right.setVisibility(View.GONE);
        txt_right.setText("");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // the activity lifecycle.
        EventBus.getDefault().register(this);

        viewpager.setLayoutManager(new LinearLayoutManager(ReciteColletActivity.this, LinearLayoutManager.HORIZONTAL, false));
        viewpager.offsetChildrenHorizontal(1);
        // Inflated against the RecyclerView's parent only to get layout params and not attached;
        // it is handed to the adapter when a page comes back empty or the last card is removed.
        emptyView = getLayoutInflater().inflate(R.layout.recite_collect_empty, (ViewGroup) viewpager.getParent(), false);

        pagerAdapter = new MyReciteCollectLikeAdapter();
        viewpager.setAdapter(pagerAdapter);
        new ScalableCardHelper(this).attachToRecyclerView(viewpager);

        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        //Load the next page once scrolling stops at the end of the list
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int extent = recyclerView.computeHorizontalScrollExtent();  //Visible width
                int xSpace = recyclerView.computeHorizontalScrollOffset();  //Scrolled distance
                int range = recyclerView.computeHorizontalScrollRange();  //Total content width
                // The list is at its end when visible width plus scrolled distance equals the
                // total width, for example 1080 + 2160 == 3240; only then, once scrolling has
                // stopped, is another page considered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && extent + xSpace == range) {
                    if (myPratic.size() >= totalpagecount) {
                        return;
                    }
                    // Recomputes the page from what is loaded rather than relying on the increment
                    // in onNext, so 30 loaded items at 15 per page request page 3; the check above
                    // stops requests once the loaded count reaches the total.
                    page = myPratic.size() / pagnumber + 1;
                    RecitepractiseLike(recite_answertextbook_id);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int i4, int i5, int i6, int i7) {
            }
        });

        RecitepractiseLike(recite_answertextbook_id);
    }

    @Nullable
    @OnClick({R.id.anwer_collect})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.anwer_collect:
                // The removal request is sent only when ClickUtil.isFastClick() returns true, and
                // it carries the id of the card last reported to onPageSelected.
                if(ClickUtil.isFastClick()){
                PraticeLikeRes(new RecitePraticeLikeRes(12, answerid,recite_answertextbook_id));
                }
                break;
        }
    }


    @Subscribe
    public void getMsg(String data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void RecitepractiseLike(String recite_answertextbook_id) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).RecitepractiseLike(recite_answertextbook_id, page, pagnumber, 12), bindToLifecycle(), new ObserverResponseListener<MyCollectRsp>() {
            @Override
            public void onNext(MyCollectRsp data) {
                // A null or empty list only shows the empty view; page, the totals and the loaded
                // items stay unchanged.
                if (data.getList() != null && !data.getList().isEmpty()) {
                    page++;
                    totalpagecount = data.getTotal();
                    // The total is also cached as a string under recitegetTotal, which
                    // PraticeLikeRes lowers by one per removal.
                    UserBeanCacheHelper.saveString("recitegetTotal", data.getTotal() + "");
                    allnum = data.getTotal();
                    if (pagerAdapter != null) {
                        for (int i = 0; i < data.getList().size(); i++) {
                            // Skips items whose id is already loaded, so a page that is fetched
                            // twice does not produce duplicate cards.
                            if (!containsId(data.getList().get(i).getId() + "")) {
                                myPratic.add(data.getList().get(i));
                            }
                        }
                        pagerAdapter.setNewData(myPratic);
                        pagerAdapter.notifyDataSetChanged();
                    }
                } else {
                    pagerAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    private boolean containsId(String id) {
        for (MyCollectRsp.ListBean bean : myPratic) {
            if ((bean.getId() + "").equals(id)) {
                return true;
            }
        }
        return false;
    }

    String recite_answertextbook_id = "";
    String answerid = "";

    private void PraticeLikeRes(RecitePraticeLikeRes recitePraticeLikeRes) {
        // Captures the id when the request is made, so the success handler removes the card that
        // was sent even if the user swipes to another card before the response arrives.
        final String likeId = answerid;
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).recitepracticelike(recitePraticeLikeRes), bindToLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                // Walks backwards so removing an entry does not shift indices that are still to be
                // visited. Every entry whose id matches the card the request was for is removed.
                for (int i = myPratic.size() - 1; i >= 0; i--) {
                    if ((myPratic.get(i).getId() + "").equals(likeId)) {
                        myPratic.remove(i);
                    }
                }
                UserBeanCacheHelper.saveString("recitegetTotal", (allnum - 1) + "");
                allnum = allnum - 1;
                // If the removed card's position is still inside the list, the card that shifted
                // into it becomes current: removing index 2 of 5 leaves 4 cards and selects the
                // card formerly at index 3.
                if (updatepostion < myPratic.size()) {
                    answerid = myPratic.get(updatepostion).getId() + "";
                } else if (updatepostion == myPratic.size()) {
                    if (updatepostion == 0) {
                        UserBeanCacheHelper.saveString("recitegetTotal", myPratic.size() + "");
                        pagerAdapter.setNewData(myPratic);
                        pagerAdapter.notifyDataSetChanged();
                        pagerAdapter.setEmptyView(emptyView);
                        return;
                    }
                    answerid = myPratic.get(updatepostion - 1).getId() + "";
                    viewpager.scrollToPosition(myPratic.size() - 1);
                }
                pagerAdapter.setNewData(myPratic);
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    @Override
    public void onPageSelected(int postion) {
        // Stored before the empty check so PraticeLikeRes has the latest position even when there
        // is no id to read.
        updatepostion = postion;
        if (myPratic == null || myPratic.isEmpty()) {
            return;
        }

        if (myPratic.size() > 0) {
            answerid = myPratic.get(postion).getId() + "";
        }
    }
}
