/*
 * Builds the header of the curriculum list: a ConvenientBanner of server banners above a
 * five-column grid of lesson items, plus a detail panel (teacher, lesson name, start time, status
 * label) for the selected item. setCurriculumInfo fills the banner and routes banner taps by
 * open_type, while setClassBeans fills the grid, selects the first item and draws its panel. A
 * grid tap redraws the panel and replaces the shared cakesBean field. A tap on the status label
 * pop_tytpe reads that field to book the lesson or open its live, replay, on-demand or web page,
 * so it needs setClassBeans or a grid tap first.
 */
package com.teldetra.millionteachers.ui.fragment.curric;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.RetrofitUtil;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.CollectionPlanActivity;
import com.teldetra.millionteachers.ui.activity.FreeListActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebWaibuTokenActivity;
import com.teldetra.millionteachers.ui.adapter.HeadCakesAdapter;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.YueyueRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.CurriculumlImags;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * Usable from code or XML; every constructor ends in init(), so all child views exist before any
 * data setter can be called.
 */
public class CurriculumBannerHeader extends LinearLayout {
    /**
     * Banner pager; setCurriculumInfo replaces its pages and hides it when the list is null or
     * empty.
     */
    private ConvenientBanner imgsList;
    /**
     * Lesson grid; visible only while setClassBeans holds a non-empty list.
     */
    private RecyclerView header_recycler;
    /**
     * Filled from the selected item's teacher head path; a grid tap clears it first, setClassBeans
     * does not.
     */
    ImageView drawee_view;//老师头像
    /**
     * Teacher name of the selected item, reset to empty on every grid tap before it is refilled.
     */
    TextView gk_name;
    TextView text_context;//课时名称
    /**
     * Start time of the selected lesson, cut to the first 16 characters of the DateUtils.times2
     * result.
     */
    TextView text_time;
    /**
     * Shows the status text and is also the button for the selected lesson; its look and its click
     * both depend on getStatus() and getType().
     */
    TextView pop_tytpe;//课时标签
    /**
     * Shown only when setClassBeans receives at least five items.
     */
    TextView tv_my_more;//查看更多我的课程
    /**
     * Opens FreeListActivity with the category stored by setClassBeans.
     */
    RelativeLayout rl_my_free;//免费试听
    /**
     * Holds the time row; its top padding is switched after the lesson name is laid out, depending
     * on how many lines it takes.
     */
    LinearLayout time_jianju;
    /**
     * Panel container that is shown and hidden together with the grid.
     */
    LinearLayout gk_hide;
    /**
     * Empty until setClassBeans runs, so tapping the free-listen row earlier sends an empty
     * category id and name.
     */
    String mycate_id = "";
    String mycate_name = "";
    /**
     * Grid adapter; besides the items it keeps the highlighted classhour id passed to
     * setClickPosition.
     */
    HeadCakesAdapter headCakesAdapter;

    /**
     * Last list from setClassBeans; within this class only its size is read, to toggle tv_my_more.
     */
    List<OtherRsp.CakesBean> mycakesBeans;
    /**
     * Last list from setCurriculumInfo; the banner click handler reads its own captured parameter
     * rather than this field.
     */
    List<OtherRsp.BannerBean> bannerBeans;
    /**
     * Currently selected grid item, shared by the panel code and the pop_tytpe click handler; null
     * until setClassBeans or a grid tap assigns it.
     */
    OtherRsp.CakesBean cakesBean;
    /**
     * Page data for initBanner, replaced there by a fixed-size view of images.
     */
    List<String> networkImage = new ArrayList<>();
    /**
     * Fixed image addresses shown only by initBanner; setCurriculumInfo pages server banners
     * instead.
     */
    private String[] images = {"http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg"
    };

    /**
     * Delegates with no attributes.
     */
    public CurriculumBannerHeader(Context context) {
        this(context, null);
    }

    /**
     * Delegates with default style 0.
     */
    public CurriculumBannerHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs the base LinearLayout setup, then init() to inflate and wire the children.
     */
    public CurriculumBannerHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, looks up every child view and installs the free-listen, grid-item and
     * status-label listeners; the setters dereference these views, so this must run first.
     */
    private void init() {
        // With this view as root, the layout's children are attached here, so the findViewById
        // calls below find them.
        inflate(getContext(), R.layout.item_curric_header, this);
        imgsList = (ConvenientBanner) findViewById(R.id.imgs_list);
        header_recycler = (RecyclerView) findViewById(R.id.header_recycler);
        drawee_view = (ImageView) findViewById(R.id.drawee_view);
        gk_name = (TextView) findViewById(R.id.gk_name);
        text_context = (TextView) findViewById(R.id.text_context);
        text_time = (TextView) findViewById(R.id.text_time);
        pop_tytpe = (TextView) findViewById(R.id.pop_tytpe);
        tv_my_more = (TextView) findViewById(R.id.tv_my_more);
        rl_my_free = (RelativeLayout) findViewById(R.id.rl_my_free);
        time_jianju = (LinearLayout) findViewById(R.id.time_jianju);
        gk_hide = (LinearLayout) findViewById(R.id.gk_hide);
        // The listener reads mycate_id and mycate_name at tap time, so it always uses the latest
        // values stored by setClassBeans.
        rl_my_free.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity opens only when ClickUtil.isFastClick() returns true; the same gate
                // protects the label click.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns a null category into the text "null" instead of
                    // storing a null extra.
                    bundle.putSerializable("cate_id", "" + mycate_id);
                    bundle.putSerializable("mycate_name", "" + mycate_name);
                    IntentUtils.openActivity(getContext(), FreeListActivity.class, bundle);
                }
            }
        });
        // Five items per row; tv_my_more uses the same five as its threshold, so it appears once a
        // full row is filled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        headCakesAdapter = new HeadCakesAdapter();
        header_recycler.setLayoutManager(gridLayoutManager);
        header_recycler.setAdapter(headCakesAdapter);
        // Child clicks make the tapped item the selection: it becomes cakesBean, is highlighted,
        // and its data is redrawn in the panel with the same rules setClassBeans applies to the
        // first item.
        headCakesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cakesBean = headCakesAdapter.getItem(position);
                // Current time as an integer, compared with the lesson's start_time below;
                // Integer.valueOf throws NumberFormatException if the string is not a plain
                // integer.
                int time = Integer.valueOf(DateUtils.getTimeHead());
                // Clearing name and avatar first keeps the previous item's teacher from showing
                // when the new item has no teacher, name or head.
                gk_name.setText("");
                drawee_view.setImageDrawable(null);
                if (cakesBean.getTeacher() != null) {
                    if (!TextUtils.isEmpty(cakesBean.getTeacher().getName())) {
                        gk_name.setText(cakesBean.getTeacher().getName());
                    }
                    if (!TextUtils.isEmpty(cakesBean.getTeacher().getHead())) {
                        // Head values that are not full http image addresses are treated as paths
                        // and given a fixed host prefix; full addresses load unchanged, cropped
                        // into drawee_view via the application context.
                        if (!WorkUtil.isHttpImage(cakesBean.getTeacher().getHead())) {
                            ShowImageUtils.showImageViewToCrop(DWApplication.mContext, "http://oss.example/" + cakesBean.getTeacher().getHead(), drawee_view);
                        } else {
                            ShowImageUtils.showImageViewToCrop(DWApplication.mContext, cakesBean.getTeacher().getHead(), drawee_view);
                        }
                    }
                }
                if (cakesBean.getClasshour() != null) {
                    // Because of the "" + concatenation this text is never empty, so the highlight
                    // moves to the tapped item whenever it has a classhour.
                    if (!TextUtils.isEmpty("" + cakesBean.getClasshour().getId())) {
                        headCakesAdapter.setClickPosition("" + cakesBean.getClasshour().getId());
                    }
                    if (!TextUtils.isEmpty(cakesBean.getClasshour().getStart_time())) {
                        // Keeps the first 16 characters of the formatted start time; substring
                        // throws StringIndexOutOfBoundsException if times2 returns fewer.
                        text_time.setText(DateUtils.times2("" + cakesBean.getClasshour().getStart_time()).substring(0, 16));
                    }
                    if (!TextUtils.isEmpty(cakesBean.getClasshour().getName())) {
                        // Posted before setText so it runs on a later UI pass, after the new name
                        // has been laid out and getLineCount reflects it; one line adds 67 pixels
                        // of top padding to the time row, two lines remove it, other counts keep
                        // the last padding.
                        text_context.post(new Runnable() {
                            @Override
                            public void run() {
                                if (text_context.getLineCount() == 1) {
                                    time_jianju.setPadding(0, 67, 0, 0);
                                } else if (text_context.getLineCount() == 2) {
                                    time_jianju.setPadding(0, 0, 0, 0);
                                }
                            }
                        });
                        text_context.setText(cakesBean.getClasshour().getName());
                    }
                    // Each status from 1 to 7 sets its own text, text colour and background; the
                    // checks are separate ifs on one value, so at most one applies, and any other
                    // status leaves the previous label in place.
                    if (cakesBean.getClasshour().getStatus() == 1) {//预约
                        pop_tytpe.setText("预    约");
                        pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                        pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                    }
                    if (cakesBean.getClasshour().getStatus() == 2) {//已预约
                        pop_tytpe.setText("已预约");
                        pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                        pop_tytpe.setBackgroundResource(R.drawable.hui_baground_shapone);
                    }
                    if (cakesBean.getClasshour().getStatus() == 3) {//直播中
                        pop_tytpe.setText("直播中");
                        pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                        pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                    }
                    if (cakesBean.getClasshour().getStatus() == 4) {//处理中
                        pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                        pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                        pop_tytpe.setText("处理中");
                    }
                    if (cakesBean.getClasshour().getStatus() == 5) {//回放
                        pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                        pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                        pop_tytpe.setText("回    放");
                    }
                    if (cakesBean.getClasshour().getStatus() == 6) {//点播
                        pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                        pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                        pop_tytpe.setText("点    播");
                    }
                    if (cakesBean.getClasshour().getStatus() == 7) {//线下
                        pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                        pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                        pop_tytpe.setText("线    下");
                    }
                    // For type 1 lessons that start soon the label is overridden after the status
                    // styling. Example: now 1000, start 1500 gives a gap of 500, at most 600, so
                    // it reads 即将开播 in white on the no_baground shape; start 1700 gives 700 and
                    // the status label stays.
                    if (cakesBean.getClasshour().getType() == 1) {
                        // start_time is parsed again here as an integer, so a non-numeric start
                        // time throws NumberFormatException.
                        int isTime = Integer.valueOf(cakesBean.getClasshour().getStart_time());
                        if (time < isTime){
                        if (time < isTime) {
                            if ((isTime - time) <= 600) {
                                pop_tytpe.setText("即将开播");
                                pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                                pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                            }
                        }
                      }
                    }
                }
            }
        });
        // Acts on the selected lesson by status: 1 books it, 3 joins live, 5 plays the replay, 6
        // plays on demand; a type 1 lesson within 600 of its start is also joined live afterwards.
        pop_tytpe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading getClasshour() and getStatus() below requires cakesBean and its
                // classhour to be set, which setClassBeans or a grid tap provides.
                if (ClickUtil.isFastClick()) {
                    // The login callbacks below run later; they act on the item tapped now, even if
                    // another grid item is selected while the login is pending.
                    final OtherRsp.CakesBean cakesBean = CurriculumBannerHeader.this.cakesBean;
                    // Current time is taken at tap time, not at selection time, for the
                    // starting-soon check further down.
                    int times = Integer.valueOf(DateUtils.getTimeHead());
                    // Status 1 sends a booking request for this classhour id; the label changes
                    // only when the response arrives, and other status checks below still run in
                    // the same tap.
                    if (cakesBean.getClasshour().getStatus() == 1) {//未跳转只是预约
                        YueyueRes yuyueRes = new YueyueRes("" + cakesBean.getClasshour().getId());
                        // Result callbacks of the booking subscriber; onCompleted does nothing.
                        RetrofitUtil.getInstance().bookClasshour(yuyueRes, new Subscriber<BaseResponse<Object>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse failures show the exception message in a long
                                // toast, and the label is left unchanged.
                                ToastUtils.showLongToast("失败:" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                // Only response code 200 relabels to booked and confirms; any
                                // other code is ignored without a message.
                                if (objectBaseResponse.code == 200) {
                                    pop_tytpe.setText("已预约");
                                    pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                                    pop_tytpe.setBackgroundResource(R.drawable.hui_baground_shapone);
                                    ToastUtils.showLongToast("预约成功");
                                }
                            }
                        });
                    }
                    // Live lessons are routed by live_type: 6 opens the URL through
                    // WeChatSmallProgram, 8 logs into DWLive and opens LivePlayActivity, any other
                    // value opens WebLiveMainActivity with type "1".
                    if (cakesBean.getClasshour().getStatus() == 3) {//直播中
                        if (cakesBean.getClasshour().getOnline().getLive_type() == 6) {
                            WeChatSmallProgram.smallprogram(getContext(), "" + cakesBean.getClasshour().getOnline().getUrl());
                            // Returning here also skips the starting-soon check below, so the mini
                            // program is the only thing opened.
                            return;
                        } else if (cakesBean.getClasshour().getOnline().getLive_type() == 8) {
                            // A progress dialog is shown while the login runs; both login
                            // callbacks dismiss it.
                            OtherDialogMaker.showProgressDialog(getContext(),
                                    "玩命加载中", true).create();
                            // Room id and viewer name come from the lesson and the cached user; ""
                            // + turns null values into the text "null".
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setRoomId("" + cakesBean.getClasshour().getOnline().getRoom_id());
                            loginInfo.setUserId("YOUR_CC_USER_ID");
                            loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                            loginInfo.setViewerToken("");
                            // A group id is passed only when mGroupId is non-blank after trimming.
                            if (!"".equals(mGroupId.trim())) {
                                loginInfo.setGroupId(mGroupId);
                            }
                            // The listener and LoginInfo are registered before startLogin below,
                            // which runs the login with them.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent = new Intent(getContext(), LivePlayActivity.class);
                                    // The point list is attached only when present and non-empty;
                                    // the Serializable cast relies on the list's runtime class.
                                    if (cakesBean.getClasshour().getPoint_list() != null && !cakesBean.getClasshour().getPoint_list().isEmpty() && cakesBean.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("zhiBo_pointList", (Serializable) cakesBean.getClasshour().getPoint_list());
                                    }
                                    // Ids travel as strings, so the live activity gets them as
                                    // string extras.
                                    intent.putExtra("room_id", "" + cakesBean.getClasshour().getOnline().getRoom_id());
                                    intent.putExtra("live_id", "" + cakesBean.getClasshour().getOnline().getLive_id());
                                    intent.putExtra("classhour_id", "" + cakesBean.getClasshour().getId());
                                    getContext().startActivity(intent);
                                }

                                @Override
                                public void onException(DWLiveException e) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // A failed login shows a generic toast without the exception
                                    // text, unlike the replay branch.
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }
                            }, loginInfo);

                            DWLive.getInstance().startLogin();
                        } else {
                            // Non-DWLive live lessons go to the web player; type "1" marks them as
                            // live.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + cakesBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("type", "1");
                            bundle.putSerializable("classhour_id", "" + cakesBean.getClasshour().getId());
                            bundle.putSerializable("live_type", "" + cakesBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(getContext(), WebLiveMainActivity.class, bundle);
                        }
                    }
                    // Replays follow the same routing as live lessons, but the DWLive path uses
                    // DWLiveReplay with live and record ids, opens ReplayPlayDocActivity, and the
                    // web path uses type "2".
                    if (cakesBean.getClasshour().getStatus() == 5) {//回放
                        if (cakesBean.getClasshour().getOnline().getLive_type() == 6) {
                            WeChatSmallProgram.smallprogram(getContext(), "" + cakesBean.getClasshour().getOnline().getUrl());
                            return;
                        } else if (cakesBean.getClasshour().getOnline().getLive_type() == 8) {
                            OtherDialogMaker.showProgressDialog(getContext(),
                                    "玩命加载中", true).create();
                            // A replay login needs room, live and record ids; record_id identifies
                            // the recording and is passed on to the player as well.
                            ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                            replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                            replayLoginInfo.setRoomId("" + cakesBean.getClasshour().getOnline().getRoom_id());
                            replayLoginInfo.setLiveId("" + cakesBean.getClasshour().getOnline().getLive_id());
                            replayLoginInfo.setRecordId("" + cakesBean.getClasshour().getOnline().getRecord_id());
                            replayLoginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                            replayLoginInfo.setViewerToken("");
                            // Registered before startLogin, as in the live branch; on success the
                            // point list goes under a replay-specific key.
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent = new Intent(getContext(), ReplayPlayDocActivity.class);
                                    if (cakesBean.getClasshour().getPoint_list() != null && !cakesBean.getClasshour().getPoint_list().isEmpty() && cakesBean.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("huiFang_pointList", (Serializable) cakesBean.getClasshour().getPoint_list());
                                    }
                                    intent.putExtra("room_id", "" + cakesBean.getClasshour().getOnline().getRoom_id());
                                    intent.putExtra("record_id", "" + cakesBean.getClasshour().getOnline().getRecord_id());
                                    intent.putExtra("classhour_id", "" + cakesBean.getClasshour().getId());
                                    getContext().startActivity(intent);
                                }

                                @Override
                                public void onException(DWLiveException e) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // Unlike the live branch, the exception message is appended to
                                    // the toast.
                                    ToastUtils.showLongToast("内部错误，请联系管理员。" + e.getMessage());
                                }
                            }, replayLoginInfo);
                            // Starts the replay login with the params registered above.
                            DWLiveReplay.getInstance().startLogin();
                        } else {
                            // Web replays reuse WebLiveMainActivity with type "2".
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + cakesBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("classhour_id", "" + cakesBean.getClasshour().getId());
                            bundle.putSerializable("type", "2");
                            bundle.putSerializable("live_type", "" + cakesBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(getContext(), WebLiveMainActivity.class, bundle);
                        }
                    }
                    // On-demand lessons with live_type 8 open DefautSpeedPlayActivity with the
                    // video id and title; every other live_type, including 6, opens
                    // WebLiveMainActivity with type "3".
                    if (cakesBean.getClasshour().getStatus() == 6) {//点播
                        if (cakesBean.getClasshour().getOnline().getLive_type() == 8) {
                            // The classhour id is saved under "classhour_id" in
                            // UserBeanCacheHelper as well as passed in the bundle.
                            UserBeanCacheHelper.saveString("classhour_id", "" + cakesBean.getClasshour().getId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("videoId", "" + cakesBean.getClasshour().getOnline().getVideo_id());
                            bundle.putSerializable("classhour_id", "" + cakesBean.getClasshour().getId());
                            bundle.putSerializable("videoTitle", "" + cakesBean.getClasshour().getName());
                            IntentUtils.openActivity(getContext(), DefautSpeedPlayActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + cakesBean.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("classhour_id", "" + cakesBean.getClasshour().getId());
                            bundle.putSerializable("type", "3");
                            bundle.putSerializable("live_type", "" + cakesBean.getClasshour().getOnline().getLive_type());
                            IntentUtils.openActivity(getContext(), WebLiveMainActivity.class, bundle);

                        }
                    }
                    // Runs after the status checks, so a type 1 lesson starting within 600 is
                    // joined live even if its status is 1, in which case one tap both books it and
                    // starts the login. Example: now 1000, start 1450 gives 450 and joins; start
                    // 1650 gives 650 and does nothing here.
                    if (cakesBean.getClasshour().getType() == 1) {
                        int isTime = Integer.valueOf(cakesBean.getClasshour().getStart_time());
                        if (times < isTime){
                        if (times < isTime) {
                            if ((isTime - times) <= 600) {
                                // Same DWLive login as the status 3 branch; there is no live_type
                                // 6 case here, so mini-program lessons go to the web player.
                                if (cakesBean.getClasshour().getOnline().getLive_type() == 8) {
                                    OtherDialogMaker.showProgressDialog(getContext(),
                                            "玩命加载中", true).create();
                                    LoginInfo loginInfo = new LoginInfo();
                                    loginInfo.setRoomId("" + cakesBean.getClasshour().getOnline().getRoom_id());
                                    loginInfo.setUserId("YOUR_CC_USER_ID");
                                    loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                                    loginInfo.setViewerToken("");
                                    if (!"".equals(mGroupId.trim())) {
                                        loginInfo.setGroupId(mGroupId);
                                    }
                                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                        @Override
                                        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                            OtherDialogMaker.dismissProgressDialog();
                                            Intent intent = new Intent(getContext(), LivePlayActivity.class);
                                            if (cakesBean.getClasshour().getPoint_list() != null && !cakesBean.getClasshour().getPoint_list().isEmpty() && cakesBean.getClasshour().getPoint_list().size() > 0) {
                                                intent.putExtra("zhiBo_pointList", (Serializable) cakesBean.getClasshour().getPoint_list());
                                            }
                                            intent.putExtra("room_id", "" + cakesBean.getClasshour().getOnline().getRoom_id());
                                            intent.putExtra("live_id", "" + cakesBean.getClasshour().getOnline().getLive_id());
                                            intent.putExtra("classhour_id", "" + cakesBean.getClasshour().getId());
                                            getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void onException(DWLiveException e) {
                                            OtherDialogMaker.dismissProgressDialog();
                                            ToastUtils.showLongToast("内部错误，请联系管理员。");
                                        }
                                    }, loginInfo);
                                    DWLive.getInstance().startLogin();
                                } else {
                                    // Non-DWLive starting-soon lessons open the web player as
                                    // live, type "1".
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + cakesBean.getClasshour().getOnline().getUrl());
                                    bundle.putSerializable("type", "1");
                                    bundle.putSerializable("classhour_id", "" + cakesBean.getClasshour().getId());
                                    bundle.putSerializable("live_type", "" + cakesBean.getClasshour().getOnline().getLive_type());
                                    IntentUtils.openActivity(getContext(), WebLiveMainActivity.class, bundle);
                                }
                            }
                        }
                      }
                    }
                }
            }
        });
    }

    /**
     * Shows the fixed images array in the banner, turning every 2000 ms, with a click listener
     * that does nothing.
     */
    private void initBanner() {
        // Arrays.asList returns a fixed-size list backed by images, so this list cannot be added
        // to or removed from.
        networkImage = Arrays.asList(images);
        imgsList.setPages(new CBViewHolderCreator<CurriculumlImags>() {
            @Override
            public CurriculumlImags createHolder() {
                return new CurriculumlImags();
            }
        }, networkImage)
                .setPageIndicator(new int[]{R.mipmap.banner_un_selected, R.mipmap.banner_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {

                    }
                });
    }

    /**
     * Group id for DWLive logins; starts empty and is read only by the two live login paths.
     */
    private String mGroupId = "";

    /**
     * Shows the server banners, or hides the banner when the list is null or empty; pages turn
     * every 8000 ms, and each tap is routed by the banner's open_type.
     */
    public void setCurriculumInfo(List<OtherRsp.BannerBean> bannerInfo) {
        bannerBeans = bannerInfo;
        if (bannerInfo != null && !bannerInfo.isEmpty() && bannerInfo.size() > 0) {
            imgsList.setVisibility(View.VISIBLE);
            imgsList.setPages(new CBViewHolderCreator<CurriculumlImags>() {
                @Override
                public CurriculumlImags createHolder() {
                    return new CurriculumlImags();
                }
            }, bannerInfo)
                    .setPageIndicator(new int[]{R.mipmap.banner_un_selected, R.mipmap.banner_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(8000)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            // The "" + check is never empty, so the equals calls below always run;
                            // open_type "1" opens an external page, "2" opens app content, "3"
                            // opens a page with the user's token, and any other value does
                            // nothing.
                            if (!TextUtils.isEmpty("" + bannerInfo.get(i).getOpen_type())) {
                                // Plain external page with the banner's url and label as title.
                                if (bannerInfo.get(i).getOpen_type().equals("1")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + bannerInfo.get(i).getUrl());
                                    bundle.putSerializable("urltitle", "" + bannerInfo.get(i).getLabel());
                                    IntentUtils.openActivity(getContext(), WebWaibuActivity.class, bundle);
                                } else if (bannerInfo.get(i).getOpen_type().equals("2")) {//具体内容
                                    if (!TextUtils.isEmpty("" + bannerInfo.get(i).getObject_type())) {
                                        if (bannerInfo.get(i).getObject_type() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("curseid", "" + bannerInfo.get(i).getObject_id());
                                            IntentUtils.openActivity(getContext(), WebMainActivity.class, bundle);
                                        } else if (bannerInfo.get(i).getObject_type() == 3) {//课时套餐
                                            if (!TextUtils.isEmpty("" + bannerInfo.get(i).getObject_id())) {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("have_child", "" + bannerInfo.get(i).getObject_id());
                                                IntentUtils.openActivity(getContext(), CollectionPlanActivity.class, bundle);
                                            }
                                        }
                                    }
                                } else if (bannerInfo.get(i).getOpen_type().equals("3")) {//带cookie
                                    // Same extras as type "1", but WebWaibuTokenActivity opens the
                                    // page instead.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", "" + bannerInfo.get(i).getUrl());
                                    bundle.putSerializable("urltitle", "" + bannerInfo.get(i).getLabel());
                                    IntentUtils.openActivity(getContext(), WebWaibuTokenActivity.class, bundle);
                                }
                            }
                        }
                    });
        } else {
            // Hiding the banner when there are no banners keeps an empty pager from taking space.
            imgsList.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the category used by the free-listen row, loads the grid, selects the first item,
     * draws its panel, and toggles tv_my_more; a null or empty list hides the grid and panel
     * instead.
     */
    public void setClassBeans(List<OtherRsp.CakesBean> mycakesBeans, String cate_id, String mycate_name) {
        this.mycakesBeans = mycakesBeans;
        this.mycate_id = cate_id;
        this.mycate_name = mycate_name;
        if (mycakesBeans != null && !mycakesBeans.isEmpty() && mycakesBeans.size() > 0) {
            header_recycler.setVisibility(View.VISIBLE);
            gk_hide.setVisibility(View.VISIBLE);
            headCakesAdapter.setNewData(mycakesBeans);
            // The first item is highlighted and becomes cakesBean, so label taps act on it until
            // another grid item is tapped.
            headCakesAdapter.setClickPosition("" + mycakesBeans.get(0).getClasshour().getId());
            cakesBean = mycakesBeans.get(0);
            // Now is read once here for the starting-soon check, so the label does not change
            // later on its own as the start time approaches.
            int time = Integer.valueOf(DateUtils.getTimeHead());
            // Unlike the grid tap, name and avatar are not cleared first, so a first item without
            // teacher data keeps whatever the views showed before.
            if (cakesBean.getTeacher() != null) {
                if (!TextUtils.isEmpty(cakesBean.getTeacher().getName())) {
                    gk_name.setText(cakesBean.getTeacher().getName());
                }
                if (!TextUtils.isEmpty(cakesBean.getTeacher().getHead())) {
                    if (!WorkUtil.isHttpImage(cakesBean.getTeacher().getHead())) {
                        ShowImageUtils.showImageViewToCrop(DWApplication.mContext, "http://oss.example/" + cakesBean.getTeacher().getHead(), drawee_view);
                    } else {
                        ShowImageUtils.showImageViewToCrop(DWApplication.mContext, cakesBean.getTeacher().getHead(), drawee_view);
                    }
                }
            }
            if (cakesBean.getClasshour() != null) {
                if (!TextUtils.isEmpty(cakesBean.getClasshour().getStart_time())) {
                    text_time.setText(DateUtils.times2("" + cakesBean.getClasshour().getStart_time()).substring(0, 16));
                }
                if (!TextUtils.isEmpty(cakesBean.getClasshour().getName())) {
                    // Same deferred line-count check as the grid tap: one line adds 67 pixels of
                    // top padding to the time row, two lines remove it.
                    text_context.post(new Runnable() {
                        @Override
                        public void run() {
                            if (text_context.getLineCount() == 1) {
                                time_jianju.setPadding(0, 67, 0, 0);
                            } else if (text_context.getLineCount() == 2) {
                                time_jianju.setPadding(0, 0, 0, 0);
                            }
                        }
                    });
                    text_context.setText(cakesBean.getClasshour().getName());
                }
                // Same status-to-label mapping as the grid tap; a status outside 1 to 7 leaves the
                // label as it was.
                if (cakesBean.getClasshour().getStatus() == 1) {//预约
                    pop_tytpe.setText("预    约");
                    pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                    pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                }
                if (cakesBean.getClasshour().getStatus() == 2) {//已预约
                    pop_tytpe.setText("已预约");
                    pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                    pop_tytpe.setBackgroundResource(R.drawable.hui_baground_shapone);
                }
                if (cakesBean.getClasshour().getStatus() == 3) {//直播中
                    pop_tytpe.setText("直播中");
                    pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                    pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                }
                if (cakesBean.getClasshour().getStatus() == 4) {//处理中
                    pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                    pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                    pop_tytpe.setText("处理中");
                }
                if (cakesBean.getClasshour().getStatus() == 5) {//回放
                    pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                    pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                    pop_tytpe.setText("回    放");
                }
                if (cakesBean.getClasshour().getStatus() == 6) {//点播
                    pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                    pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                    pop_tytpe.setText("点    播");
                }
                if (cakesBean.getClasshour().getStatus() == 7) {//线下
                    pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                    pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                    pop_tytpe.setText("线    下");
                }
                // Same starting-soon override as the grid tap: a type 1 lesson at most 600 before
                // start shows 即将开播.
                if (cakesBean.getClasshour().getType() == 1) {
                    int isTime = Integer.valueOf(cakesBean.getClasshour().getStart_time());
                    if (time < isTime){
                    if (time < isTime) {
                        if ((isTime - time) <= 600) {
                            pop_tytpe.setText("即将开播");
                            pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                            pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                        }
                    }
                  }
                }
            }
            // Fewer than five items hides the "more" link. Example: 4 items hide it, 5 or more
            // show it.
            if (mycakesBeans.size() < 5) {
                tv_my_more.setVisibility(View.GONE);
            } else {
                tv_my_more.setVisibility(View.VISIBLE);
            }
        } else {
            // Hides only the grid and panel; cakesBean, tv_my_more and the stored category keep
            // their previous values.
            header_recycler.setVisibility(View.GONE);
            gk_hide.setVisibility(View.GONE);
        }
    }
}
