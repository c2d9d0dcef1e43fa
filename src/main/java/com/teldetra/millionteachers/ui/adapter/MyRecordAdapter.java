/*
 * Binds play-history items from PlayRecordRsp into item_my_recording rows and routes a tap on the
 * row's play area to the right player. convert first fills in the title, the teacher name and
 * avatar, and the last-watched time. It then works out a watched percentage from two numeric
 * strings on the class hour, and uses the class hour status to pick the badge image and the
 * progress label. The click handler reads that status again, together with the online live type.
 * Type 8 goes through a CC SDK login or straight to the native on-demand player; any other type
 * opens WebLiveMainActivity with the stream URL. mGroupId is the only state the adapter keeps
 * outside the row item.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.bean.PlayRecordRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyRecordAdapter extends BaseQuickAdapter<PlayRecordRsp.ListBean, BaseViewHolder> {

    /**
     * Group id copied into the live LoginInfo only when it is not blank after trimming; it starts
     * as an empty string.
     */
    private String mGroupId = "";
 public MyRecordAdapter() {
        // Every row is inflated from item_my_recording; the base adapter calls convert once per
        // bound item.
        super(R.layout.item_my_recording);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlayRecordRsp.ListBean item) {
        // The title is written only when the item has a class hour, so rows without one keep
        // whatever text the layout or a recycled view already holds.
        if (item.getClasshour() != null && !TextUtils.isEmpty(item.getClasshour().getName()+ "")) {
            //标题
            helper.setText(R.id.free_context, item.getClasshour().getName());
        }
        if (!TextUtils.isEmpty(item.getTeacher().getName()+ "")) {
            //讲师名称
            helper.setText(R.id.text_name, item.getTeacher().getName());
        }
        // The avatar view and the status badge are fetched once per bind; the badge also receives
        // the status-dependent background below.
        ImageView imageView = helper.getView(R.id.drawee_view_free);
        //图片处理
        final TextView paly = helper.getView(R.id.pop_tytpe);
        if (!TextUtils.isEmpty(item.getTeacher().getHead()+ ""))  {
            // A head value that WorkUtil does not recognise as an http image is treated as a
            // relative path and prefixed with a fixed storage host. Full image URLs are loaded
            // unchanged, and both go through the same cropping loader.
            if (!WorkUtil.isHttpImage(item.getTeacher().getHead()+ "")) {
                ShowImageUtils.showImageViewToCrop(mContext, "http://oss.example/" + item.getTeacher().getHead(), imageView);
            } else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher().getHead(), imageView);
            }
        }
        if (item.getClasshour() != null) {
            //上次观看时间
            if (!TextUtils.isEmpty(item.getClasshour().getUtime()+ "")) {
                // utime is passed to DateUtils.times2 as a string and shown after the "上次观看："
                // prefix.
                helper.setText(R.id.record_text, "上次观看：" + DateUtils.times2(item.getClasshour().getUtime()+ ""));
            }



            // Both counters default to 0. A missing watched value gives 0% progress, and a missing
            // total makes the division below throw, which leaves the percentage at "0".
            int watchingRecords = 0;
            int onlineTimeline = 0;
            //直播回放已看时长
            if (!TextUtils.isEmpty(item.getClasshour().getWatching_records()))
                watchingRecords = Integer.valueOf(item.getClasshour().getWatching_records());
            //回放课程总时长
            if (item.getClasshour().getOnline() != null && !TextUtils.isEmpty(item.getClasshour().getOnline().getTimeline()+ "")
                    && item.getClasshour().getOnline().getTimeline() != null) {
                // The literal string "null" is rejected as well as the empty string, so a total
                // that was stringified from null never reaches Integer.valueOf.
                if (!item.getClasshour().getOnline().getTimeline().equals("") && !item.getClasshour().getOnline().getTimeline().equals("null")) {
                    onlineTimeline = Integer.valueOf(item.getClasshour().getOnline().getTimeline());
                }
            }
            //已观看占总时长百分比
            String value = "0";
            try {
                // Divides watched by total to 2 decimals, rounding down, then multiplies by 100,
                // so the string always keeps two decimals. For example, 570 of 600 gives 0.95,
                // then "95.00"; 1 of 3 gives 0.33, then "33.00". If the total is 0,
                // BigDecimal.divide throws ArithmeticException, the catch swallows it, and value
                // stays "0".
                value = new BigDecimal(watchingRecords).divide(new BigDecimal(onlineTimeline), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
            } catch (Exception e) {
            }


            //0草稿，1待发布，2待上架，3直播中，4未开始，5录播中，6点播中
            int liveStatus = 0;
            if (!TextUtils.isEmpty(item.getClasshour().getStatus()+ "")) {
                // Status keeps the 0 default unless the class hour supplies one; 0 matches none of
                // the branches below, so no badge is set.
                liveStatus = item.getClasshour().getStatus();

            }
            // Status 3 (live) and 4 (not started) only change the badge; the progress label is
            // touched only for statuses 5 and 6.
            if (liveStatus == 3) {
                //图片
                paly.setBackgroundResource(R.mipmap.zhibo);

            } else if (liveStatus == 4) {
                paly.setBackgroundResource(R.mipmap.xianxia);
            } else if (liveStatus == 5) {
                //学习进度
                if (value.contains(".")) {
                    // Only the integer part before the dot is compared, so "95.00" counts as
                    // finished ("已学完") and "94.99" does not ("正在学").
                    if (Integer.valueOf(value.substring(0, value.indexOf("."))) >= 95) {
                        helper.setText(R.id.text_jianjie, "已学完");
                    } else {
                        helper.setText(R.id.text_jianjie, "正在学");
                    }
                } else {
                    // The dot-free path is taken when value kept its "0" fallback, which always
                    // gives "正在学".
                    if (Integer.valueOf(value) >= 95) {
                        helper.setText(R.id.text_jianjie, "已学完");
                    } else {
                        helper.setText(R.id.text_jianjie, "正在学");
                    }
                }
                //图片
                paly.setBackgroundResource(R.mipmap.bofang);
            } else if (liveStatus == 6) {
                //学习进度
                if (value.contains(".")) {
                    // Same 95% threshold as the recorded branch above, applied to on-demand
                    // (status 6) rows.
                    if(Integer.valueOf(value.substring(0, value.indexOf("."))) >= 95){
                        helper.setText(R.id.text_jianjie, "已学完");
                    }else{
                        helper.setText(R.id.text_jianjie, "正在学");
                    }
                } else {
                    if (Integer.valueOf(value) >= 95){
                        helper.setText(R.id.text_jianjie, "已学完");
                    }else{
                        helper.setText(R.id.text_jianjie, "正在学");
                    }
                }
                //图片
                paly.setBackgroundResource(R.mipmap.bofang);
            }
        }
        //播放
        helper.addOnClickListener(R.id.hide_paly);
        // The listener is rebuilt on every bind and captures the current item, so a recycled view
        // always acts on the row it now shows.
        helper.getView(R.id.hide_paly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless ClickUtil.isFastClick() returns true. The status is then
                // read fresh from the item, not from the value computed during binding.
                if (ClickUtil.isFastClick()) {
                    //0草稿，1待发布，2待上架，3直播中，4未开始，5录播中，6点播中
                    if (item.getClasshour() != null && !TextUtils.isEmpty(item.getClasshour().getStatus()+ "")) {
                        int liveStatus = item.getClasshour().getStatus();
                        // Routing: status 3 goes to a live room, 5 to a replay and 6 to on-demand
                        // playback. In each case live_type 8 uses the native path and any other
                        // type opens the web player if a URL exists. Other statuses do nothing.
                        if (liveStatus == 3) {
                            //直播

                            if (item.getClasshour().getOnline().getLive_type() == 8) {
                                // The progress dialog shown here is dismissed in both login
                                // callbacks, so whichever callback the SDK calls closes it.
                                OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                                LoginInfo loginInfo = new LoginInfo();
                                // The room id and the viewer's nickname and token are stringified
                                // with + "", so a null field becomes the text "null" rather than
                                // failing here.
                                loginInfo.setRoomId(item.getClasshour().getOnline().getRoom_id()+ "");
                                loginInfo.setUserId("YOUR_CC_USER_ID");
                                loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+ "");
                                loginInfo.setViewerToken(UserBeanCacheHelper.getToken()+ "");
                                if (!"".equals(mGroupId.trim())) {
                                    loginInfo.setGroupId(mGroupId);
                                }
                                // The listener and LoginInfo must be registered on the DWLive
                                // singleton before startLogin is called below, because that call
                                // reports its result through this listener.
                                DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                    @Override
                                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                        /* 去直播间 */
                                        OtherDialogMaker.dismissProgressDialog();
                                        // On a successful login the room, live and class hour ids
                                        // are forwarded as strings to LivePlayActivity.
                                        Intent intent = new Intent(mContext, LivePlayActivity.class);
                                        //实将指标
                                        if (item.getClasshour().getPoint_list() != null) {
                                            // The point list is added only when it has entries;
                                            // the cast to Serializable needs the list's runtime
                                            // class to be serializable, or putExtra's cast fails.
                                            if (!item.getClasshour().getPoint_list().isEmpty()) {
                                                if (item.getClasshour().getPoint_list().size() > 0) {
                                                    intent.putExtra("zhiBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                                                }
                                            }
                                        }
                                        intent.putExtra("room_id", item.getClasshour().getOnline().getRoom_id()+ "");
                                        intent.putExtra("live_id", item.getClasshour().getOnline().getLive_id()+ "");
                                        intent.putExtra("classhour_id", item.getClasshour().getId()+ "");
                                        mContext.startActivity(intent);


                                    }


                                    @Override
                                    public void onException(DWLiveException e) {
                                        // A login failure only closes the dialog and shows a
                                        // generic error toast; no activity is opened.
                                        OtherDialogMaker.dismissProgressDialog();
                                        ToastUtils.showLongToast("内部错误，请联系管理员。");
                                    }
                                }, loginInfo);
                                DWLive.getInstance().startLogin();

                            } else {
                                // Non-CC live streams open in WebLiveMainActivity with type "1".
                                // An empty URL makes the tap a no-op.
                                if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", item.getClasshour().getOnline().getUrl()+ "");
                                    bundle.putSerializable("classhour_id", item.getClasshour().getId()+ "");
                                    bundle.putSerializable("type", "1");
                                    bundle.putSerializable("live_type", item.getClasshour().getOnline().getLive_type()+ "");
                                    LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl()+ "");
                                    IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                                }
                            }
                        } else if (liveStatus == 5) {
                            //录播
                            if (item.getClasshour().getOnline().getLive_type() == 8) {
                                // Replay login follows the same order as the live one: show the
                                // dialog, fill the ReplayLoginInfo, register the listener, then
                                // startLogin. Unlike the live login, it also carries the live and
                                // record ids.
                                OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                                ReplayLoginInfo mReplayInfo = new ReplayLoginInfo();
                                mReplayInfo.setUserId("YOUR_CC_USER_ID");
                                mReplayInfo.setRoomId(item.getClasshour().getOnline().getRoom_id()+ "");
                                mReplayInfo.setLiveId(item.getClasshour().getOnline().getLive_id()+ "");
                                mReplayInfo.setRecordId(item.getClasshour().getOnline().getRecord_id()+ "");
                                mReplayInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+ "");
                                mReplayInfo.setViewerToken(UserBeanCacheHelper.getToken()+ "");
                                DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                    @Override
                                    public void onException(DWLiveException e) {
                                        // On a replay failure the message is logged before the
                                        // same generic toast is shown.
                                        OtherDialogMaker.dismissProgressDialog();
                                        LogUtil.d("回放出错" + e.getMessage()+ "");
                                        ToastUtils.showLongToast("内部错误，请联系管理员。");

                                    }

                                    @Override
                                    public void onLogin(TemplateInfo templateInfo) {
                                        /* 去回放间 */
                                        OtherDialogMaker.dismissProgressDialog();
                                        // The replay player receives the room, record and class
                                        // hour ids plus the point list under its own key,
                                        // "huiFang_pointList".
                                        Intent intent = new Intent(mContext, ReplayPlayDocActivity.class);
                                        //实将指标
                                        if (item.getClasshour().getPoint_list() != null) {
                                            if (!item.getClasshour().getPoint_list().isEmpty()) {
                                                if (item.getClasshour().getPoint_list().size() > 0) {
                                                    intent.putExtra("huiFang_pointList", (Serializable) item.getClasshour().getPoint_list());
                                                }
                                            }
                                        }
                                        intent.putExtra("room_id", item.getClasshour().getOnline().getRoom_id()+ "");
                                        intent.putExtra("record_id", item.getClasshour().getOnline().getRecord_id()+ "");
                                        intent.putExtra("classhour_id", item.getClasshour().getId()+ "");
                                        //续播位置
                                        intent.putExtra("last_view_point", item.getClasshour().getLast_view_point()+ "");
                                        mContext.startActivity(intent);
                                    }
                                }, mReplayInfo);
                                DWLiveReplay.getInstance().startLogin();

                            } else {
                                // Non-CC recorded courses use the web player with type "2".
                                if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", item.getClasshour().getOnline().getUrl()+ "");
                                    bundle.putSerializable("classhour_id", item.getClasshour().getId()+ "");
                                    bundle.putSerializable("type", "2");
                                    bundle.putSerializable("live_type", item.getClasshour().getOnline().getLive_type()+ "");
                                    LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl()+ "");
                                    IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                                }
                            }
                        } else if (liveStatus == 6) {
                            // On-demand type 8 needs no SDK login. The class hour id is first
                            // stored through UserBeanCacheHelper under "classhour_id", then
                            // DefautSpeedPlayActivity is started with the video id, class hour id
                            // and title.
                            if (item.getClasshour().getOnline().getLive_type() == 8) {
                                //点播
                                //标识符号判断
                                UserBeanCacheHelper.saveString("classhour_id", item.getClasshour().getId()+ "");


                                Intent intent = new Intent(mContext, DefautSpeedPlayActivity.class);
                                if (item.getClasshour().getPoint_list() != null) {
                                    if (!item.getClasshour().getPoint_list().isEmpty()) {
                                        if (item.getClasshour().getPoint_list().size() > 0) {
                                            intent.putExtra("dianBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                                        }
                                    }
                                }
                                intent.putExtra("videoId", item.getClasshour().getOnline().getVideo_id()+ "");
                                intent.putExtra("classhour_id", item.getClasshour().getId()+ "");
                                intent.putExtra("videoTitle", item.getClasshour().getName()+ "");
                                mContext.startActivity(intent);
                            } else {
                                // Non-CC on-demand courses use the web player with type "3"; the
                                // bundle keys match the live and replay web branches.
                                if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("curseurl", item.getClasshour().getOnline().getUrl()+ "");
                                    bundle.putSerializable("classhour_id", item.getClasshour().getId()+ "");
                                    bundle.putSerializable("type", "3");
                                    bundle.putSerializable("live_type", item.getClasshour().getOnline().getLive_type()+ "");
                                    LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl()+ "");
                                    IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                                }
                            }

                        }

                    }
                }
            }
        });


    }

}
