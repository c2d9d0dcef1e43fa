/*
 * Drives a RecyclerView list of free-zone courses where each FreeZoneRsp is a collapsible section:
 * its header shows the zone name and teacher image, and its items are that section's class hours.
 * setData replaces the list and redraws it. Header taps flip a per-section open flag in
 * mBooleanMap, and getItemCountForSection reads that flag to report zero items while a section is
 * collapsed. Each item's button reflects a status code, which becomes 2 when the item's id is in
 * mBookedIds; a successful booking call adds ids to that set. Item taps route by the same code and
 * the online live_type into a DWLive live login, a DWLiveReplay login, SpeedPlayActivity, or
 * WebLiveMainActivity with a URL.
 */
package com.teldetra.millionteachers.ui.adapter.foldadapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.teldetra.millionteachers.ondemand.play.SpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.bean.FreeZoneRsp;
import com.teldetra.millionteachers.ui.bean.YueyueRes;
import com.teldetra.millionteachers.util.HotelUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * Uses the sectioned base adapter with HeaderHolder headers, DescHolder items and the plain
 * RecyclerView.ViewHolder as the footer type. hasFooterInSection returns false for every section,
 * so the footer hooks only return null or do nothing.
 */
public class HotelEntityAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    private Context mContext;


    /**
     * Sections in display order. An index in this list is the section number used by mBooleanMap
     * and by every bind and click handler. Assigning this public field directly, instead of
     * calling setData, does not call notifyDataSetChanged.
     */
    public List<FreeZoneRsp> allTagList;


    /**
     * Open state keyed by section index. SparseBooleanArray.get returns false for keys never put,
     * so every section starts collapsed until its header is tapped. Keys are positions, not ids,
     * so a new list from setData inherits the open flags of the same positions.
     */
    private SparseBooleanArray mBooleanMap;
    private LayoutInflater mInflater;
    private View.OnClickListener onclickPayment;
    /**
     * Group id for the live login, passed only when it is non-blank after trimming; it starts
     * empty, so by default no group is set.
     */
    private String mGroupId = "";
    /**
     * Class hour ids, as strings, booked successfully through this adapter. Membership forces an
     * item's status to 2, so a rebind after booking keeps the booked look even though the
     * FreeZoneRsp data still carries the old status.
     */
    private Set<String> mBookedIds = new HashSet<>();





    /**
     * The context is kept for image loading, dialogs and opening activities, and the inflater
     * built from it inflates the header and item layouts.
     */
    public HotelEntityAdapter(Context mContext) {
        this.mContext = mContext;


        this.mInflater = LayoutInflater.from(mContext);
        mBooleanMap = new SparseBooleanArray();
    }


    /**
     * Replaces the whole list and redraws everything; the open flags in mBooleanMap are kept by
     * index.
     */
    public void setData(List<FreeZoneRsp> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    public void setOnclickPayment(View.OnClickListener onclickPayment) {
        this.onclickPayment = onclickPayment;
    }



    @Override
    protected int getSectionCount() {
        // Example: a list of three FreeZoneRsp gives three sections, and each one draws its header
        // even while collapsed.
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Starts from the section's class hour count, or 0 when HotelUtils.isEmpty reports
        // getClasshour empty.
        int SectionCount = HotelUtils.isEmpty(allTagList.get(section).getClasshour()) ? 0 : allTagList.get(section).getClasshour().size();
        // collapsed sections show no items
        if (SectionCount >= 0) {
            // Example: section 1 has 4 class hours. While mBooleanMap holds no true for 1, the
            // count becomes 0 and only the header shows; after a header tap it returns 4.
            if (!mBooleanMap.get(section)) {
                SectionCount = 0;
            }
        }
        return HotelUtils.isEmpty(allTagList.get(section).getClasshour()) ? 0 : SectionCount;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_title_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_desc_item, parent, false);
        return new DescHolder(view);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, final int section) {
        // A new listener is attached on every bind and captures this bind's section index. A tap
        // toggles the flag and calls notifyDataSetChanged, so getItemCountForSection reports the
        // new count and the header rebinds with the flipped arrow icon.
        holder.title_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpen = mBooleanMap.get(section);
                mBooleanMap.put(section, !isOpen);
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(allTagList.get(section).getName());
        holder.openView.setImageResource(mBooleanMap.get(section) ? R.mipmap.shang : R.mipmap.xia);
        LogUtil.d("专区："+allTagList.get(section).getTeacher());
        // An empty head path leaves the icon as it is. A path that WorkUtil.isHttpImage rejects is
        // prefixed with the fixed image host; otherwise the path is loaded unchanged. Either way
        // it is cropped through ShowImageUtils.
        if (!TextUtils.isEmpty(allTagList.get(section).getTeacher().getHead())) {
            if (!WorkUtil.isHttpImage(allTagList.get(section).getTeacher().getHead())) {
                ShowImageUtils.showImageViewToCrop(mContext, "http://images.example/" + allTagList.get(section).getTeacher().getHead(), holder.icon);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, allTagList.get(section).getTeacher().getHead(), holder.icon);
            }
        }


    }

    @Override
    protected void onBindItemViewHolder(final DescHolder holder, final int section, final int position) {

        holder.descView.setText(allTagList.get(section).getClasshour().get(position).getName());

        // The status comes from the class hour's status field, unless this adapter booked it, in
        // which case it is 2. Example: id 15 with status 1 shows the booking button; after a
        // successful booking adds "15" to mBookedIds, the next bind yields 2 and the booked style.
        final int kcType = mBookedIds.contains("" + allTagList.get(section).getClasshour().get(position).getId()) ? 2 : allTagList.get(section).getClasshour().get(position).getStatus();
        // Holders are recycled, so any booking listener left from an earlier row with status 1 is
        // cleared before the status branches run. Only status 1 attaches one again.
        holder.mfgk_type.setOnClickListener(null);
        // Status 1 shows the booking label, and a tap calls bookClasshour with a YueyueRes
        // wrapping the class hour id read at tap time.
        if (kcType == 1) {
            holder.mfgk_type.setText("预    约");
            holder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
            holder.mfgk_type.setBackgroundResource(R.drawable.no_baground_shapone);
            holder.mfgk_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String classhourId = "" + allTagList.get(section).getClasshour().get(position).getId();
                    YueyueRes yueyueRes = new YueyueRes(classhourId);
                    RetrofitUtil.getInstance().bookClasshour(yueyueRes, new Subscriber<BaseResponse<Object>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the throwable's message in a long toast and
                            // does not restyle the button.
                            ToastUtils.showLongToast("失败:" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseResponse<Object> data) {
                            // Only a response with code 200 records the id, and that record is
                            // what keeps the booked state across later rebinds.
                            if (data.code == 200) {
                                mBookedIds.add(classhourId);
                            }
                            // The button is restyled directly on the holder captured when this row
                            // was bound.
                            holder.mfgk_type.setText("已预约");
                            holder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
                            holder.mfgk_type.setBackgroundResource(R.drawable.hui_baground_shapone);
                        }
                    });
                }
            });


        }

        // Statuses 2 to 7 each set only the label, text color and background; for any other value
        // the button keeps the text and style it already had.
        if (kcType == 2) {
            holder.mfgk_type.setText("已预约");
            holder.mfgk_type.setTextColor(Color.parseColor("#ffffff"));
            holder.mfgk_type.setBackgroundResource(R.drawable.hui_baground_shapone);
        }
        if (kcType == 3) {
            holder.mfgk_type.setText("直播中");
            holder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
            holder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
        }
        if (kcType == 4) {
            holder.mfgk_type.setText("处理中");
            holder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
            holder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
        }
        if (kcType == 5) {
            holder.mfgk_type.setText("回    放");
            holder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
            holder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
        }
        if (kcType == 6) {
            holder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
            holder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
            holder.mfgk_type.setText("点    播");
        }
        if (kcType == 7) {
            holder.mfgk_type.setTextColor(Color.parseColor("#FF5910"));
            holder.mfgk_type.setBackgroundResource(R.drawable.home_baground_shapone);
            holder.mfgk_type.setText("线    下");
        }

        // 点击了我的课程条目
        holder.rl_my_keshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kcType == 3) {//直播中
                    // A live_type of 8 selects the DWLive path; any other value opens
                    // WebLiveMainActivity with the online URL under the "curseurl" key.
                    if (allTagList.get(section).getClasshour().get(position).getOnline().getLive_type() == 8) {
                        OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                        // The login fields come from the online room id and the cached user
                        // nickname and token. Each one is concatenated onto an empty string, so a
                        // null value becomes the text "null" rather than a null argument.
                        LoginInfo loginInfo = new LoginInfo();
                        loginInfo.setRoomId("" + allTagList.get(section).getClasshour().get(position).getOnline().getRoom_id());
                        loginInfo.setUserId("YOUR_CC_USER_ID");
                        loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                        loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                        if (!"".equals(mGroupId.trim())) {
                            loginInfo.setGroupId(mGroupId);
                        }

                        LogUtil.d("直播间ID" + allTagList.get(section).getClasshour().get(position).getOnline().getRoom_id());
                        // The listener and loginInfo are registered before startLogin. onLogin
                        // dismisses the progress dialog and opens LivePlayActivity, while
                        // onException only dismisses the dialog.
                        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                            @Override
                            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                LogUtil.d("直播直播直播直播直播");
                                OtherDialogMaker.dismissProgressDialog();
                                IntentUtils.openActivity(mContext, LivePlayActivity.class);
                            }

                            @Override
                            public void onException(DWLiveException e) {
                                OtherDialogMaker.dismissProgressDialog();
                            }
                        }, loginInfo);
                        DWLive.getInstance().startLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curseurl", "" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                        LogUtil.d("第三方播放地址：" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                        IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                    }
                }
                if (kcType == 5) {
                    // Replay uses the same split. With live_type 8 it logs into DWLiveReplay using
                    // the room, live and record ids. Otherwise the URL page opens only when the
                    // URL is non-empty, whereas the live branch opens it without that check.
                    if (allTagList.get(section).getClasshour().get(position).getOnline().getLive_type() == 8) {
                        OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                        replayLoginInfo.setUserId("YOUR_CC_USER_ID");//云课堂用户id
                        replayLoginInfo.setRoomId("" + allTagList.get(section).getClasshour().get(position).getOnline().getRoom_id());//直播间id
                        replayLoginInfo.setLiveId("" + allTagList.get(section).getClasshour().get(position).getOnline().getLive_id());//直播id
                        replayLoginInfo.setRecordId("" + allTagList.get(section).getClasshour().get(position).getOnline().getRecord_id());//回放id
                        replayLoginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);//用户名
                        replayLoginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());//用户验证信息
                        // Parameters are set before startLogin. On success the dialog is dismissed
                        // and ReplayPlayDocActivity opens; on an exception the dialog is only
                        // dismissed.
                        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                            @Override
                            public void onException(DWLiveException e) {
                                OtherDialogMaker.dismissProgressDialog();
                            }

                            @Override
                            public void onLogin(TemplateInfo templateInfo) {
                                OtherDialogMaker.dismissProgressDialog();
                                //跳转到回放页面
                                LogUtil.d("回放回放回放回放");
                                IntentUtils.openActivity(mContext, ReplayPlayDocActivity.class);
                            }
                        }, replayLoginInfo);
                        DWLiveReplay.getInstance().startLogin();
                    } else {
                        if (!TextUtils.isEmpty(allTagList.get(section).getClasshour().get(position).getOnline().getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                            LogUtil.d("第三方播放地址：" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                            IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                        }
                    }

                }

                if (kcType == 6) {
                    // On-demand items with live_type 8 play in SpeedPlayActivity, with the video
                    // id, class hour id and class hour name passed in the bundle.
                    if (allTagList.get(section).getClasshour().get(position).getOnline().getLive_type() == 8) {
                        LogUtil.d("点播点播");
                        // The class hour id is also saved through UserBeanCacheHelper under
                        // "classhour_id", besides being placed in the bundle.
                        UserBeanCacheHelper.saveString("classhour_id", "" + allTagList.get(section).getClasshour().get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoId", "" + allTagList.get(section).getClasshour().get(position).getOnline().getVideo_id());
                        bundle.putSerializable("classhour_id", "" + allTagList.get(section).getClasshour().get(position).getId());
                        bundle.putSerializable("videoTitle", "" + allTagList.get(section).getClasshour().get(position).getName());
                        LogUtil.d("点播第三方播放地址：" + allTagList.get(section).getClasshour().get(position).getOnline().getVideo_id());
                        IntentUtils.openActivity(mContext, SpeedPlayActivity.class, bundle);
                    } else {
                        // Without live_type 8, an empty online URL makes the tap do nothing.
                        if (!TextUtils.isEmpty(allTagList.get(section).getClasshour().get(position).getOnline().getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("curseurl", "" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                            LogUtil.d("第三方播放地址：" + allTagList.get(section).getClasshour().get(position).getOnline().getUrl());
                            IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                        }
                    }
                }

            }
        });




    }
}
