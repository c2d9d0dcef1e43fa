/*
 * Fills each row of a play-history list with the lesson name, teacher name and avatar,
 * last-watched time and a status badge, and makes the row's play area open the matching player.
 * convert() works out a progress percentage from the lesson's watched amount and its online
 * timeline, then picks the badge from the lesson status. The tap handler reads the status again.
 * For live_type 8, live and replay log in through the DWLive or DWLiveReplay SDK before their
 * player activity starts, and on-demand starts DefautSpeedPlayActivity directly. Any other
 * live_type opens WebLiveMainActivity with the URL and a type code. The progress values sit in
 * adapter-wide fields that each row resets before use.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlayRecordAdapter extends BaseQuickAdapter<PlayRecordRsp.ListBean, BaseViewHolder> {
    /**
     * Watched amount and timeline length of the row being bound. They are shared by the whole
     * adapter, so convert() zeroes both before parsing each lesson; a record without a lesson
     * neither resets nor reads them.
     */
    int watchingRecords = 0;
    int totalTimeline = 0;
    /**
     * Sent as the viewer's group id on live login, but only when it is non-blank after trimming;
     * it starts empty and is not assigned anywhere in this class.
     */
    private String mGroupId = "";
    /**
     * Every row is built from the item_paly_recording layout.
     */
    public PlayRecordAdapter() {
        super(R.layout.item_paly_recording);

    }

    /**
     * Name, teacher and last-watched texts are written only when their source is present, while
     * the badge views are either set or hidden in every branch once the record has a lesson.
     */
    @Override
    protected void convert(BaseViewHolder helper, PlayRecordRsp.ListBean item) {
        //开课科目名称
        if (item.getClasshour() != null && !TextUtils.isEmpty("" + item.getClasshour().getName())){
            helper.setText(R.id.teacher_two,item.getClasshour().getName());
        }
        //主讲老师
        if (!TextUtils.isEmpty("" + item.getTeacher().getName())){
            // The teacher name is read without a null check on getTeacher(), unlike the lesson
            // name above.
            helper.setText(R.id.teacher_one,item.getTeacher().getName());
        }
        //显示直播、已学完、仍在学的view
        TextView view_pop= (TextView) helper.getView(R.id.pop_tytpe_up);
        TextView teacher_time= (TextView) helper.getView(R.id.numbuy);
        //老师头像
        ImageView imageView= (ImageView) helper.getView(R.id.teacher_one_paly);
        // The head value is either a complete image address or a bare path, as judged by
        // WorkUtil.isHttpImage; a bare path gets the fixed OSS host prepended, and both cases load
        // the image cropped into the avatar view.
        if (!TextUtils.isEmpty(""+item.getTeacher().getHead())){
            if (!WorkUtil.isHttpImage(""+item.getTeacher().getHead())){
                //显示图片地址
                String imageurl="http://oss.example/"+item.getTeacher().getHead();
                ShowImageUtils.showImageViewToCrop(mContext,imageurl,imageView);
            }else {
                //已是完整地址
                ShowImageUtils.showImageViewToCrop(mContext,item.getTeacher().getHead(),imageView);
            }
        }
        // A record without a lesson gets no last-watched time, progress or badge update from this
        // block.
        if (item.getClasshour()!=null){
            //每行重新计算，不沿用上一行的值
            watchingRecords = 0;
            totalTimeline = 0;
            //上次观看时间
            if (!TextUtils.isEmpty(""+item.getClasshour().getUtime())){
                // DateUtils.times2 turns the utime value into the text shown after 上次观看.
                String last_time=DateUtils.times2(""+item.getClasshour().getUtime());
                helper.setText(R.id.teacher_time_text,"上次观看："+last_time);
            }
            if (!TextUtils.isEmpty(item.getClasshour().getWatching_records())){

                // Both the watched amount and the timeline arrive as strings and are parsed as
                // integers; an empty string keeps the zero set just above.
                watchingRecords= Integer.valueOf(item.getClasshour().getWatching_records());
            }
            if (item.getClasshour().getOnline()!=null){
                if (!TextUtils.isEmpty(item.getClasshour().getOnline().getTimeline())){
                    totalTimeline= Integer.valueOf(item.getClasshour().getOnline().getTimeline());
                }
            }
            // pos holds the percentage as text: watched divided by timeline, cut to two decimals
            // with ROUND_DOWN, then times 100. Example: 1900 / 2000 = 0.95 gives "95.00"; 1899 /
            // 2000 = 0.9495 drops to 0.94 and gives "94.00". A timeline of 0 makes divide throw,
            // the empty catch swallows it, and pos stays "0", which shows as 正在学 below.
            String pos = "0";
            try {
                //计算学习进度
                pos = new BigDecimal(watchingRecords).
                        divide(new BigDecimal(totalTimeline), 2, BigDecimal.ROUND_DOWN).
                                multiply(new BigDecimal(100)).toString();
            } catch (Exception ex) {
            }

            // The status defaults to 0, which matches none of the codes below and so hides both
            // badge views.
            int type=0;
            if (!TextUtils.isEmpty(""+item.getClasshour().getStatus())){
                type=item.getClasshour().getStatus();
            }
            //直播中
            if (type==3){
                // Live and processing badges depend only on the status, not on progress.
                teacher_time.setText("直播中");
                teacher_time.setTextColor(Color.parseColor("#FF5910"));
                view_pop.setBackgroundResource(R.mipmap.zhibo);
                teacher_time.setVisibility(View.VISIBLE);
                view_pop.setVisibility(View.VISIBLE);
                //处理中
            }else if (type==4){
                teacher_time.setText("处理中");
                teacher_time.setTextColor(Color.parseColor("#666666"));
                view_pop.setBackgroundResource(R.mipmap.xianxia);
                teacher_time.setVisibility(View.VISIBLE);
                view_pop.setVisibility(View.VISIBLE);
                //回放
            }else if (type==5){
                    // A successful division always has scale 2, so its text contains a dot and
                    // only the integer part before it is compared; the branch without a dot is
                    // reached by the "0" fallback. 95 or more counts as finished (已学完), anything
                    // lower as 正在学. With "94.00" the part compared is 94, so the row shows 正在学.
                    if (pos.contains(".")) {
                        String data = pos.substring(0, pos.indexOf("."));
                        if (Integer.valueOf(data)>=95){
                            teacher_time.setText("已学完");
                            teacher_time.setTextColor(Color.parseColor("#00A747"));
                            view_pop.setBackgroundResource(R.mipmap.studyend);
                            teacher_time.setVisibility(View.VISIBLE);
                            view_pop.setVisibility(View.VISIBLE);
                        }else {
                            teacher_time.setText("正在学");
                            teacher_time.setTextColor(Color.parseColor("#FF5910"));
                            view_pop.setBackgroundResource(R.mipmap.bofang);
                            teacher_time.setVisibility(View.VISIBLE);
                            view_pop.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (Integer.valueOf(pos)>=95){
                            teacher_time.setText("已学完");
                            teacher_time.setTextColor(Color.parseColor("#00A747"));
                            view_pop.setBackgroundResource(R.mipmap.studyend);
                            teacher_time.setVisibility(View.VISIBLE);
                            view_pop.setVisibility(View.VISIBLE);
                        }else {
                            teacher_time.setText("正在学");
                            teacher_time.setTextColor(Color.parseColor("#FF5910"));
                            view_pop.setBackgroundResource(R.mipmap.bofang);
                            teacher_time.setVisibility(View.VISIBLE);
                            view_pop.setVisibility(View.VISIBLE);
                        }
                    }
                //点播
            }else if (type==6){
                // On-demand lessons use the same truncation of pos and the same threshold of 95 as
                // replays.
                if (pos.contains(".")) {
                    String data = pos.substring(0, pos.indexOf("."));
                    if (Integer.valueOf(data)>=95){
                        teacher_time.setText("已学完");
                        teacher_time.setTextColor(Color.parseColor("#00A747"));
                        view_pop.setBackgroundResource(R.mipmap.studyend);
                        teacher_time.setVisibility(View.VISIBLE);
                        view_pop.setVisibility(View.VISIBLE);
                    }else {
                        teacher_time.setText("正在学");
                        teacher_time.setTextColor(Color.parseColor("#FF5910"));
                        view_pop.setBackgroundResource(R.mipmap.bofang);
                        teacher_time.setVisibility(View.VISIBLE);
                        view_pop.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (Integer.valueOf(pos)>=95){
                        teacher_time.setText("已学完");
                        teacher_time.setTextColor(Color.parseColor("#00A747"));
                        view_pop.setBackgroundResource(R.mipmap.studyend);
                        teacher_time.setVisibility(View.VISIBLE);
                        view_pop.setVisibility(View.VISIBLE);
                    }else {
                        teacher_time.setText("正在学");
                        teacher_time.setTextColor(Color.parseColor("#FF5910"));
                        view_pop.setBackgroundResource(R.mipmap.bofang);
                        teacher_time.setVisibility(View.VISIBLE);
                        view_pop.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // Any other status, including the default 0, hides both the text and the badge.
                teacher_time.setVisibility(View.GONE);
                view_pop.setVisibility(View.GONE);
            }

        }
        //播放课节
        helper.addOnClickListener(R.id.paly_recoreed);
        helper.getView(R.id.paly_recoreed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the item again at tap time and follows the same codes as
                // the badge: 3 live, 5 replay, 6 on-demand. Status 4, any other value and a record
                // without its lesson do nothing on tap.
                if (item.getClasshour() != null && !TextUtils.isEmpty(""+item.getClasshour().getStatus())){
                    int type=item.getClasshour().getStatus();
                    // A fresh Bundle is made per tap; only the web-player branches fill it.
                    final Bundle bundle=new Bundle();
                    if (type==3){
                        //跳转直播间
                        if (item.getClasshour().getOnline().getLive_type()==8){
                            // The progress dialog is dismissed in both onLogin and onException, so
                            // either outcome of the login clears it.
                            OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setRoomId(""+item.getClasshour().getOnline().getRoom_id());//房间号
                            loginInfo.setUserId("YOUR_CC_USER_ID");  //账号id
                            loginInfo.setViewerName(""+UserBeanCacheHelper.getUser().nickname);  //用户昵称，可为空
                            loginInfo.setViewerToken(""+UserBeanCacheHelper.getToken());  //用户token，可为空 （当学员信息存在时有效）
                            if (!("").equals(mGroupId.trim())) {  //用户groupId，可为空 （当学员信息存在时有效）
                                loginInfo.setGroupId(mGroupId);
                            }
                            // The listener and login info must be registered before startLogin()
                            // is called; the listener closes over item so it can build the intent
                            // once the SDK reports success.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                // 登陆成功
                                @Override
                                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent_live= new Intent(mContext, LivePlayActivity.class);
                                    // The point list is attached only when it has entries, cast to
                                    // Serializable for the extra; room, live and lesson ids are
                                    // passed as strings through "" concatenation.
                                    if (item.getClasshour().getPoint_list()!=null&&!item.getClasshour().getPoint_list().isEmpty()&&item.getClasshour().getPoint_list().size()>0){
                                        intent_live.putExtra("zhiBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                                    }
                                    intent_live.putExtra("room_id",""+item.getClasshour().getOnline().getRoom_id());
                                    intent_live.putExtra("live_id",""+item.getClasshour().getOnline().getLive_id());
                                    intent_live.putExtra("classhour_id",""+item.getClasshour().getId());
                                    mContext.startActivity(intent_live);
                                }
                                // 登陆失败
                                @Override
                                public void onException(DWLiveException e) {
                                    // Login failure shows a generic toast and does not open any
                                    // player.
                                    OtherDialogMaker.dismissProgressDialog();
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }
                            },loginInfo);
                            DWLive.getInstance().startLogin();
                        }else {
                            // Live lessons of any other live_type open the web player with the
                            // URL, lesson id, live_type and type "1"; replay and on-demand below
                            // pass "2" and "3" under the same keys.
                            bundle.putSerializable("curseurl","" + item.getClasshour().getOnline().getUrl());
                            bundle.putSerializable("classhour_id",""+item.getClasshour().getId());
                            bundle.putSerializable("type","1");
                            bundle.putSerializable("live_type",""+item.getClasshour().getOnline().getLive_type());
                            LogUtil.d("第三方播放地址："+item.getClasshour().getOnline().getUrl());
                            IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                        }
                    }else if (type==5){
                        // Replay with live_type 8 logs in through DWLiveReplay, which takes room,
                        // live and record ids along with the viewer's nickname and token from
                        // UserBeanCacheHelper.
                        if (item.getClasshour().getOnline().getLive_type()==8){
                            //直播回放
                            OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                            ReplayLoginInfo info = new ReplayLoginInfo();
                            info.setUserId("YOUR_CC_USER_ID");      //账号名，必填
                            info.setRoomId(""+item.getClasshour().getOnline().getRoom_id());      //房间号，必填
                            info.setLiveId(""+item.getClasshour().getOnline().getLive_id());      //直播编号，必填
                            info.setRecordId(""+item.getClasshour().getOnline().getRecord_id());    //回放编号，必填
                            info.setViewerName(""+UserBeanCacheHelper.getUser().nickname);    //学员昵称，可为空
                            info.setViewerToken(""+UserBeanCacheHelper.getToken());   //学员校验密码，可为空
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                @Override
                                public void onLogin(TemplateInfo templateInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // ReplayPlayDocActivity receives, besides the ids and the
                                    // optional point list, the lesson's last_view_point as a
                                    // string.
                                    Intent intent_live= new Intent(mContext, ReplayPlayDocActivity.class);
                                    if (item.getClasshour().getPoint_list()!=null&&!item.getClasshour().getPoint_list().isEmpty()&&item.getClasshour().getPoint_list().size()>0){
                                        intent_live.putExtra("huiFang_pointList", (Serializable) item.getClasshour().getPoint_list());
                                    }
                                    intent_live.putExtra("room_id",""+item.getClasshour().getOnline().getRoom_id());
                                    intent_live.putExtra("record_id",""+item.getClasshour().getOnline().getRecord_id());
                                    intent_live.putExtra("classhour_id",""+item.getClasshour().getId());
                                    intent_live.putExtra("last_view_point",""+item.getClasshour().getLast_view_point());
                                    mContext.startActivity(intent_live);
                                }
                                @Override
                                public void onException(DWLiveException e) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // The exception message goes only to the debug log; the user
                                    // sees the same generic toast as for live login failure.
                                    LogUtil.d("回放出错"+e.getMessage());
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }
                            }, info);
                            DWLiveReplay.getInstance().startLogin();
                        }else {
                            //第三方直播
                            if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                bundle.putSerializable("curseurl","" + item.getClasshour().getOnline().getUrl());
                                bundle.putSerializable("classhour_id",""+item.getClasshour().getId());
                                bundle.putSerializable("type","2");
                                bundle.putSerializable("live_type",""+item.getClasshour().getOnline().getLive_type());
                                LogUtil.d("第三方播放地址："+item.getClasshour().getOnline().getUrl());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                            }
                        }
                    }else if (type==6){
                        // On-demand with live_type 8 needs no SDK login: the lesson id is stored
                        // under classhour_id through UserBeanCacheHelper and also passed as an
                        // extra, together with the video id and lesson name.
                        if (item.getClasshour().getOnline().getLive_type()==8){
                             //点播
                             UserBeanCacheHelper.saveString("classhour_id",""+item.getClasshour().getId());
                             Intent intent_dianbo = new Intent(mContext, DefautSpeedPlayActivity.class);
                             if (item.getClasshour().getPoint_list()!=null&&!item.getClasshour().getPoint_list().isEmpty()&&item.getClasshour().getPoint_list().size()>0){
                                 intent_dianbo.putExtra("dianBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                             }
                             intent_dianbo.putExtra("videoId",""+item.getClasshour().getOnline().getVideo_id());//视频id
                             intent_dianbo.putExtra("classhour_id",""+item.getClasshour().getId());//课节id
                             intent_dianbo.putExtra("videoTitle",""+item.getClasshour().getName());//课节名字
                             mContext.startActivity(intent_dianbo);
                         }else {
                             //第三方直播
                             if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                 bundle.putSerializable("curseurl","" + item.getClasshour().getOnline().getUrl());
                                 bundle.putSerializable("classhour_id",""+item.getClasshour().getId());
                                 bundle.putSerializable("type","3");
                                 bundle.putSerializable("live_type",""+item.getClasshour().getOnline().getLive_type());
                                 LogUtil.d("第三方播放地址："+item.getClasshour().getOnline().getUrl());
                                 IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                             }
                         }
                    }
                }
            }
        });
    }
}
