/*
 * Shows a two-level list of course groups and their class hours in one RecyclerView, flattening
 * both kinds of bean into one list where each group is followed directly by its class hours while
 * it is open. Full binds draw group headers and child rows, and a child's action button starts a
 * booking request or opens live, replay or on-demand playback by status and live_type. Tapping a
 * group header goes through onClick to expand or narrow, which insert or remove that group's class
 * hours and then send FLAG_PART_UPDATE payloads to every row. The payload bind refreshes each
 * row's position tag and flips the arrow of the last clicked group only. Views keep their row's
 * position and open state in tags, so bind and click must keep them in step with mDataList.
 */
package com.teldetra.millionteachers.ui.adapter.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.RetrofitUtil;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.bean.FreeZoneRsp;
import com.teldetra.millionteachers.ui.bean.YueyueRes;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * The adapter is also the click listener for every row, set by BaseViewHolder, so onClick sees
 * both group and child rows and tells them apart by their position tag.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Tag value under R.id.tag_expand_status for an open group. A closed group is tagged -2.
     */
    private static final int STATUS_EXPAND = 1;//展开
    /**
     * Flattened rows in display order: FreeZoneRsp groups and FreeZoneRsp.ClasshourBean children.
     * It stays null when the constructor is given a null list.
     */
    private List<Object> mDataList;
    /**
     * Payload sent by expand and narrow so that rows get a partial bind instead of a full one.
     */
    private static final String FLAG_PART_UPDATE = "part_update";//局部刷新
    /**
     * Used in the live login only when it is not blank after trimming.
     */
    private String mGroupId = "";
    /**
     * Class-hour ids, as strings, that were booked with a 200 response while this adapter lived.
     * They make a row show as booked whatever its bean status says.
     */
    private Set<String> mBookedIds = new HashSet<>();
    /**
     * Used to load images, show the progress dialog and open the player activities.
     */
    Context context;

    /**
     * Set by onClick before expand or narrow. The payload bind toggles only the group at this
     * index. -1 matches no row.
     */
    private int mRecentlyClickedGroupItemIndex = -1;//最近一次点击的父条目索引

    /**
     * Every group is added followed by all of its class hours, so the list starts with all groups
     * open. For example, groups A with two hours and B with none give [A, a1, a2, B].
     */
    public RecyclerViewAdapter(Context context,List<FreeZoneRsp> list) {
        this.context = context;
        if (list == null) {
            return;
        }
        mDataList = new ArrayList<>();
        for (FreeZoneRsp resultsBean : list) {
            mDataList.add(resultsBean);
            if (resultsBean.getClasshour()!=null &&resultsBean.getClasshour().size()>0) {
                mDataList.addAll(resultsBean.getClasshour());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates a group row and 1 a child row. Any other type gets null.
        if (viewType == ViewType.GROUP.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
            return new GroupViewHolder(view);
        } else if (viewType == ViewType.CHILD.getValue()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child, parent, false);
            return new ChildViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A full bind picks its branch from the bean's class at this position, not from the
        // holder's type.
        if (mDataList.get(position) instanceof FreeZoneRsp) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // onClick reads this Integer tag to find the row in mDataList.
            groupHolder.itemView.setTag(position);
            // The expand tag follows the list, not the holder, which may come from another group:
            // the group is open when its first item comes right after it.
            groupHolder.itemView.setTag(R.id.tag_expand_status, position + 1 < mDataList.size() && mDataList.get(position + 1) instanceof FreeZoneRsp.ClasshourBean ? STATUS_EXPAND : -2);

            //标题
            if (!TextUtils.isEmpty(((FreeZoneRsp) mDataList.get(position)).getName())) {
                groupHolder.mTitleTv.setText(((FreeZoneRsp) mDataList.get(position)).getName());
            }
            //老师头像
            if (!TextUtils.isEmpty(((FreeZoneRsp) mDataList.get(position)).getTeacher().getHead())) {
                if (!WorkUtil.isHttpImage(((FreeZoneRsp) mDataList.get(position)).getTeacher().getHead())) {
                    // A head that WorkUtil does not report as an http image is treated as a
                    // relative path and gets the image base prepended. Otherwise it is loaded as
                    // it is.
                    ShowImageUtils.showImageViewToCrop(context, "http://images.example/" + (((FreeZoneRsp) mDataList.get(position)).getTeacher().getHead()), groupHolder.icon);
                } else {
                    ShowImageUtils.showImageViewToCrop(context, "" + (((FreeZoneRsp) mDataList.get(position)).getTeacher().getHead()), groupHolder.icon);
                }
            }


            //精品课程里没有数据的时候，隐藏下拉按钮
            if (((FreeZoneRsp) mDataList.get(position)).getClasshour() == null || ((FreeZoneRsp) mDataList.get(position)).getClasshour().size() <= 0) {
                // A group with a null or empty class-hour list has nothing to open, so its arrow
                // is hidden. onClick ignores such a group as well.
                groupHolder.mArrowIv.setVisibility(View.INVISIBLE);

            } else {
                groupHolder.mArrowIv.setVisibility(View.VISIBLE);
            }

        } else if (mDataList.get(position) instanceof FreeZoneRsp.ClasshourBean) {
            final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.itemView.setTag(position);
            //课程节点名称
            if (!TextUtils.isEmpty(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getName())) {
                childViewHolder.mTitleTv.setText(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getName());
            }

            //1预约2已预约3直播中4处理中5回放6点播7线下
            int status = mBookedIds.contains("" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId()) ? 2 : ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getStatus();
            // The holder may be recycled from a row with another status. Clearing the listener
            // first leaves statuses 2, 4 and 7 with no tap action.
            childViewHolder.mfgk_type.setOnClickListener(null);

            if (status == 1) {//预约
                childViewHolder.mfgk_type.setText("预    约");
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.no_baground_shapone);
                // Each listener reads mDataList at the row's position when tapped, since opening or
                // closing a group above it moves the row without a full bind.
                childViewHolder.mfgk_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = childViewHolder.getAdapterPosition();
                        // The id is turned into a string in the same way as the entries of
                        // mBookedIds, so the contains check in a later bind matches it.
                        final String classhourId = ""+((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId();
                        YueyueRes yueyueRes=new YueyueRes(classhourId);
                        // The booking result comes back through this Subscriber. onNext updates
                        // the same holder it was started from.
                        RetrofitUtil.getInstance().bookClasshour(yueyueRes, new Subscriber<BaseResponse<Object>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a failed request only a toast is shown, and the button is
                                // left as it was.
                                ToastUtils.showLongToast("失败:"+e.getMessage());
                            }

                            // The bean's status stays 1, but a successful booking records the id
                            // in mBookedIds, so a later full bind shows the row as booked.
                            @Override
                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                if (objectBaseResponse.code == 200) {
                                    mBookedIds.add(classhourId);
                                }
                                childViewHolder.mfgk_type.setText("已预约");
                                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
                                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.hui_baground_shapone);
                            }
                        });
                    }
                });
            }
            // Status 2 only restyles the button grey. The listener was already cleared, so taps do
            // nothing.
            if (status == 2) {//已预约
                childViewHolder.mfgk_type.setText("已预约");
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.hui_baground_shapone);
            }

            // Live: the button is orange, and a tap opens the room either through the live SDK or
            // in a web page.
            if (status == 3) {//直播中
                childViewHolder.mfgk_type.setText("直播中");
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
                childViewHolder.mfgk_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = childViewHolder.getAdapterPosition();
                        // live_type 8 goes through the DWLive SDK login. Every other live_type
                        // opens the class hour's URL in WebLiveMainActivity.
                        if (((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() == 8) {
                            // The dialog is shown before the login starts and is dismissed in both
                            // onLogin and onException.
                            OtherDialogMaker.showProgressDialog(context, "玩命加载中", true).create();
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setRoomId(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRoom_id() + "");
                            loginInfo.setUserId("YOUR_CC_USER_ID");
                            loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                            loginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                            // The group id is set on the login only when mGroupId holds more than
                            // whitespace.
                            if (!"".equals(mGroupId.trim())) {
                                loginInfo.setGroupId(mGroupId);
                            }
                            // The listener and LoginInfo must be set before startLogin, because
                            // the SDK reports its result through that listener.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                    LogUtil.d("直播直播直播直播直播");
                                    OtherDialogMaker.dismissProgressDialog();
                                    // 登录成功,打开直播间。
                                    Bundle bundle = new Bundle();
                                    // These values come from the row position read at tap time,
                                    // which the callback uses as the index.
                                    bundle.putSerializable("room_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRoom_id() + "");
                                    bundle.putSerializable("live_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_id() + "");
                                    bundle.putSerializable("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId() + "");
                                    IntentUtils.openActivity(context, LivePlayActivity.class, bundle);
                                }

                                @Override
                                public void onException(DWLiveException e) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // 登录失败,显示错误信息。
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }
                            }, loginInfo);
                            DWLive.getInstance().startLogin();
                        } else {//第三方直播
                            // Third-party live: type "1" tells WebLiveMainActivity that the URL is
                            // a live stream, and live_type is passed along as a string.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl() + "");//直播第三方链接
                            bundle.putSerializable("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId()+ "");
                            bundle.putSerializable("type", "1");//类型1=直播
                            bundle.putSerializable("live_type", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() + "");//直播类型
                            LogUtil.d("第三方播放地址：" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl());
                            IntentUtils.openActivity(context, WebLiveMainActivity.class, bundle);
                        }
                    }
                });

            }

            // Processing has no tap action. Its style matches the live state.
            if (status == 4) {//处理中
                childViewHolder.mfgk_type.setText("处理中");
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
            }

            // Replay follows the same split as live: the SDK replay login for live_type 8 and a
            // web page otherwise.
            if (status == 5) {//回放
                childViewHolder.mfgk_type.setText("回    放");
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
                childViewHolder.mfgk_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = childViewHolder.getAdapterPosition();
                        if (((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() == 8) {
                            OtherDialogMaker.showProgressDialog(context, "玩命加载中", true).create();
                            // A replay login needs the live id and record id as well as the room
                            // id.
                            ReplayLoginInfo mReplayInfo = new ReplayLoginInfo();
                            mReplayInfo.setUserId("YOUR_CC_USER_ID");
                            mReplayInfo.setRoomId(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRoom_id()+"");
                            mReplayInfo.setLiveId(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_id() + "");
                            mReplayInfo.setRecordId(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRecord_id() + "");
                            mReplayInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                            mReplayInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                            // As with live, the listener is set before startLogin, and both
                            // callbacks dismiss the progress dialog.
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                @Override
                                public void onException(DWLiveException exception) {
                                    // 登录失败,显示错误信息。
                                    OtherDialogMaker.dismissProgressDialog();
                                    LogUtil.d("回放出错" + exception.getMessage());
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }

                                @Override
                                public void onLogin(TemplateInfo templateInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    LogUtil.d("回放回放回放回放");
                                    Bundle bundle = new Bundle();
                                    // record_id tells ReplayPlayDocActivity which recording of the
                                    // room to play.
                                    bundle.putSerializable("room_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRoom_id() + "");
                                    bundle.putSerializable("record_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRecord_id() + "");//回放id
                                    bundle.putSerializable("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId() + "");
                                    LogUtil.d("打印room_id》》》" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRoom_id() + "");
                                    LogUtil.d("打印record_id》》》" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getRecord_id() + "");
                                    IntentUtils.openActivity(context, ReplayPlayDocActivity.class, bundle);
                                }
                            }, mReplayInfo);
                            DWLiveReplay.getInstance().startLogin();
                        } else {
                            // Without a URL a tap on a non-SDK replay does nothing.
                            if (!TextUtils.isEmpty(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl())) {
                                //第三方回放
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseurl", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl() + "");//直播第三方链接
                                bundle.putSerializable("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId()+ "");
                                // Type "2" marks a third-party replay for WebLiveMainActivity.
                                bundle.putSerializable("type", "2");//类型2=第三方回放
                                bundle.putSerializable("live_type", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() + "");//直播类型
                                LogUtil.d("第三方播放地址：" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl());
                                IntentUtils.openActivity(context, WebLiveMainActivity.class, bundle);
                            }
                        }
                    }
                });
            }

            // On demand: live_type 8 plays the SDK video by id, and other live_types open the URL
            // in a web page when there is one.
            if (status == 6) {//点播
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
                childViewHolder.mfgk_type.setText("点    播");
                childViewHolder.mfgk_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = childViewHolder.getAdapterPosition();
                        if (((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() == 8) {
                            LogUtil.d("点播点播");
                            // The class-hour id is cached through UserBeanCacheHelper and is also
                            // passed in the bundle.
                            UserBeanCacheHelper.saveString("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId() + "");
                            Bundle bundle=new Bundle();
                            // The video id, id and name are turned into strings with "" + before
                            // they are put in the bundle, so a null field becomes the text "null"
                            // rather than a null extra.
                            bundle.putSerializable("videoId",""+((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getVideo_id());
                            bundle.putSerializable("classhour_id",""+((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId());
                            bundle.putSerializable("videoTitle",""+((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getName());
                            LogUtil.d("点播第三方播放地址："+((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getVideo_id());
                            IntentUtils.openActivity(context, DefautSpeedPlayActivity.class,bundle);
                        } else {
                            if (!TextUtils.isEmpty(((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl())) {
                                //第三方点播
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseurl", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl() + "");//直播第三方链接
                                bundle.putSerializable("classhour_id", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getId()+ "");
                                // Type "3" marks on-demand content for WebLiveMainActivity. A
                                // blank URL means a tap does nothing.
                                bundle.putSerializable("type", "3");//类型3=点播
                                bundle.putSerializable("live_type", ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getLive_type() + "");//直播类型
                                LogUtil.d("第三方播放地址：" + ((FreeZoneRsp.ClasshourBean) mDataList.get(position)).getOnline().getUrl());
                                IntentUtils.openActivity(context, WebLiveMainActivity.class, bundle);
                            }
                        }
                    }
                });
            }

            // Offline class hours have no tap action.
            if (status == 7) {//线下
                childViewHolder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
                childViewHolder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
                childViewHolder.mfgk_type.setText("线    下");
            }



        }

    }

    /**
     * With no payloads the call is passed to the base class, which runs the full bind above. With
     * payloads it only updates tags and the arrow.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read, and it is cast to String. expand and narrow send
            // FLAG_PART_UPDATE once per change.
            String flag = (String) payloads.get(0);
            if (flag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.GROUP.getValue()) {//指定刷新

                // The position tag is refreshed on every group row, since inserts and removals
                // above it shift its index.
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                groupHolder.itemView.setTag(position);
                //只切换最近一次点击的父条目的展开状态
                if (mRecentlyClickedGroupItemIndex != position) {
                    // Other groups keep their open state. Only the group tapped last has changed.
                    return;
                }
                // The open state flips from its tag, not from the list. For example, in [A, a1,
                // a2, B], tapping A (tag 1) narrows to [A, B], and this bind at position 0 sets
                // the tag to -2 and the down arrow.
                if (Integer.valueOf(groupHolder.itemView.getTag(R.id.tag_expand_status).toString()) == STATUS_EXPAND) {
                    groupHolder.itemView.setTag(R.id.tag_expand_status, -2);
                    groupHolder.mArrowIv.setBackgroundResource(R.mipmap.xia);
                } else {
                    groupHolder.itemView.setTag(R.id.tag_expand_status, STATUS_EXPAND);
                    groupHolder.mArrowIv.setBackgroundResource(R.mipmap.shang);
                }
            } else if (flag.equals(FLAG_PART_UPDATE) && getItemViewType(position) == ViewType.CHILD.getValue()) {

                // Child rows only need their position tag refreshed after the list shifts.
                ChildViewHolder childHolder = (ChildViewHolder) holder;
                childHolder.itemView.setTag(position);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //判断要加载哪种type的item
        if (mDataList.get(position) instanceof FreeZoneRsp) {
            // The value comes from the bean's class, so a row changes type when the list changes.
            return ViewType.GROUP.getValue();
        } else if (mDataList.get(position) instanceof FreeZoneRsp.ClasshourBean) {
            return ViewType.CHILD.getValue();
        }
        // RecyclerView.Adapter's default is 0, which is the same value as GROUP.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as left by a null constructor argument, shows as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set by the bind, so this is the row's position as of the last
        // full or payload bind.
        int position = (int) v.getTag();
        if (getItemViewType(position) == ViewType.GROUP.getValue()) {
            // The index is recorded even for a group with no class hours. That group then returns
            // below without changing anything.
            mRecentlyClickedGroupItemIndex = position;

            if (((FreeZoneRsp) mDataList.get(position)).getClasshour() == null || ((FreeZoneRsp) mDataList.get(position)).getClasshour().size() <= 0) {
                return;
            }
            // The open state is read from the tapped view's tag, which the full bind sets from the
            // list and the payload bind toggles.
            if (Integer.valueOf(v.getTag(R.id.tag_expand_status).toString()) == STATUS_EXPAND) {
                narrow(position);
            } else {
                expand(position);
            }

        } else if (getItemViewType(position) == ViewType.CHILD.getValue()) {
        }
    }

    //展开
    private void expand(int groupPosition) {
        //点击的item的下一个位置开始插入数据
        mDataList.addAll(groupPosition + 1, ((FreeZoneRsp) mDataList.get(groupPosition)).getClasshour());
        // The group's class hours are inserted right after it. For example, tapping closed A in
        // [A, B] gives [A, a1, a2, B], and the inserted range is 1..2.
        notifyItemRangeInserted(groupPosition + 1, ((FreeZoneRsp) mDataList.get(groupPosition)).getClasshour().size());
        // Changing every row with the payload retags shifted positions and flips the arrow of the
        // group that was tapped.
        notifyItemRangeChanged(0, getItemCount(), FLAG_PART_UPDATE);//指定刷新
    }

    //收缩
    private void narrow(int groupPosition) {
        // removeAll drops each element of mDataList that the group's class-hour list contains, by
        // equals, wherever it sits. For example, [A, a1, a2, B] becomes [A, B].
        mDataList.removeAll(((FreeZoneRsp) mDataList.get(groupPosition)).getClasshour());
        // The removed range is reported as the rows right after the group, as many as it has class
        // hours. This matches the list only while those hours sit directly after the group.
        notifyItemRangeRemoved(groupPosition + 1, ((FreeZoneRsp) mDataList.get(groupPosition)).getClasshour().size());
        // As in expand, every remaining row gets the payload, so B moves from 3 to 1 in its tag
        // and A's arrow turns down.
        notifyItemRangeChanged(0, getItemCount(), FLAG_PART_UPDATE);//指定刷新
    }

    /**
     * getValue supplies the int view types used by getItemViewType and onCreateViewHolder: 0 for
     * groups and 1 for children.
     */
    private enum ViewType {
        GROUP(0),
        CHILD(1);

        private int value;

        ViewType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Holds the views that both row layouts share, looked up once when the holder is created.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTitleTv;
        protected TextView mfgk_type;
        protected ImageView icon;


        public BaseViewHolder(View itemView) {
            super(itemView);
            // Every row, group or child, sends its taps to the adapter's onClick.
            itemView.setOnClickListener(RecyclerViewAdapter.this);
            mTitleTv = itemView.findViewById(R.id.title_tv);
            icon = itemView.findViewById(R.id.icon);
            mfgk_type = itemView.findViewById(R.id.mfgk_type);

        }
    }

    /**
     * Adds the arrow, which the full bind shows or hides and the payload bind switches between up
     * and down.
     */
    private class GroupViewHolder extends BaseViewHolder {
        private ImageView mArrowIv;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mArrowIv = itemView.findViewById(R.id.arrow_iv);
        }

    }

    /**
     * Child rows use only the shared views. Their action button is wired in the full bind.
     */
    private class ChildViewHolder extends BaseViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
