/*
 * Binds each free trial-lesson row: course name, teacher name and avatar, start date, and one
 * action button whose label, colours and click action come from the lesson's status code. Taps
 * branch on the lesson's live_type: 6 opens a WeChat mini program, 8 logs in through the DWLive or
 * DWLiveReplay SDK and then opens an in-app player, and other types open WebLiveMainActivity.
 * Status 1 books the lesson through RetrofitUtil instead. After the status branches run, a type 1
 * lesson starting within 600 seconds gets its button replaced by a join action. Rows are recycled,
 * so each status branch sets or clears the button's listener itself.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.RetrofitUtil;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.bean.FreeListRsp;
import com.teldetra.millionteachers.ui.bean.YueyueRes;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

import java.io.Serializable;

import rx.Subscriber;

public class FreeListAdapter extends BaseQuickAdapter<FreeListRsp, BaseViewHolder> {
    /**
     * Group id for live-room logins. It is copied into LoginInfo only when it has non-blank
     * content.
     */
    private String mGroupId="";
    public FreeListAdapter() {
        // Every row inflates item_free_list, and convert fills it for each bound item.
        super(R.layout.item_free_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeListRsp item) {
        ImageView drawee = (ImageView) helper.getView(R.id.drawee_view_free);
        LinearLayout time_jianju = (LinearLayout) helper.getView(R.id.time_jianju);
        TextView pop_tytpe = (TextView) helper.getView(R.id.pop_tytpe);
        TextView free_context = (TextView) helper.getView(R.id.free_context);

        // Current time from DateUtils, parsed to int so the countdown check at the end can compare
        // it with the lesson's start_time. Integer.valueOf throws NumberFormatException if the
        // text is not a whole number.
        int now_time = Integer.valueOf(DateUtils.getTimeHead());

        //课程名称
        if(!TextUtils.isEmpty(item.getClasshour().getName())){
            // Line count is only known after the TextView has laid out the text set below, so the
            // check is posted to run later. One line gives the time row 67 px of top padding and
            // two lines remove it. Any other count keeps the padding the row already has.
            free_context.post(new Runnable() {
                @Override
                public void run() {
                    if (free_context.getLineCount() == 1) {
                        time_jianju.setPadding(0,67,0,0);
                    }else if (free_context.getLineCount() == 2) {
                        time_jianju.setPadding(0,0,0,0);
                    }
                }
            });
            free_context.setText(item.getClasshour().getName());
        }else {
            // Cleared rather than skipped, so a recycled row does not keep the previous lesson's
            // title.
            free_context.setText("");
        }
        //老师名称
        if(!TextUtils.isEmpty(item.getTeacher().getName())){
            helper.setText(R.id.free_name, item.getTeacher().getName());
        }else {
            // Cleared for the same reason as the title above.
            helper.setText(R.id.free_name, "");
        }
        //试听课日期
        if(!TextUtils.isEmpty(item.getClasshour().getStart_time()+"")){
            // The numeric start time is turned into a string and formatted for display by
            // DateUtils.times2.
            helper.setText(R.id.text_time, DateUtils.times2(item.getClasshour().getStart_time() + ""));
        }
        if(!TextUtils.isEmpty(item.getTeacher().getHead())){
            // Values that WorkUtil.isHttpImage does not accept as http image URLs are treated as
            // relative paths and prefixed with the media host. Full URLs load as they are.
            if(!WorkUtil.isHttpImage(item.getTeacher().getHead())){
                ShowImageUtils.showImageViewToCrop(mContext, "http://oss.media.example/"+item.getTeacher().getHead(), drawee);
            }else {
                ShowImageUtils.showImageViewToCrop(mContext, item.getTeacher().getHead(), drawee);
            }
        }else {
            // Clearing the drawable stops a recycled row from showing another teacher's avatar
            // while this row has none.
            drawee.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(item.getClasshour().getStatus()+"")){
            // The status picks the button's look and action: 1 book, 2 booked, 3 live, 4
            // processing, 5 replay, 6 on demand, 7 offline. Codes without a branch leave the
            // button exactly as the recycled view had it.
            int states = item.getClasshour().getStatus();
            //预约
            if (states == 1) {
                pop_tytpe.setText("预    约");
                pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                pop_tytpe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The booking request carries only the class hour id, converted to a
                        // string.
                        YueyueRes yueyueres = new YueyueRes(item.getClasshour().getId() + "");
                        // bookClasshour sends the request, and the Subscriber below gets the
                        // outcome. onCompleted has nothing to do.
                        RetrofitUtil.getInstance().bookClasshour(yueyueres, new Subscriber<BaseResponse<Object>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failure only shows a toast with the exception message. The
                                // button keeps its booking label and listener, so another tap
                                // sends the request again.
                                ToastUtils.showLongToast("失败:" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                // Success switches this button to the same grey "booked" look that
                                // status 2 draws, then confirms with a toast.
                                pop_tytpe.setText("已预约");
                                pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                                pop_tytpe.setBackgroundResource(R.drawable.hui_baground_shapone);
                                ToastUtils.showLongToast("预约成功");
                            }
                        });
                    }
                });
            }
            if (states == 2) {
                // Listener cleared because a recycled view may still carry a booking or play
                // listener from another row.
                pop_tytpe.setOnClickListener(null);
                pop_tytpe.setText("已预约");
                pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                pop_tytpe.setBackgroundResource(R.drawable.hui_baground_shapone);
            }
            //直播中
            if (states == 3) {
                pop_tytpe.setText("直播中");
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);

                pop_tytpe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //微信直播
                        if (item.getClasshour().getOnline().getLive_type() == 6) {
                            // live_type 6 hands the URL to WeChatSmallProgram and returns early,
                            // so neither the SDK login nor the web player runs.
                            WeChatSmallProgram.smallprogram(mContext, item.getClasshour().getOnline().getUrl()+"");
                            return;
                        }
                        //玩命直播
                        if (item.getClasshour().getOnline().getLive_type() == 8) {
                            // The progress dialog stays up until one of the two login callbacks
                            // below dismisses it.
                            OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                            // Room id, viewer name and the cached token are turned into strings by
                            // concatenation before they go into LoginInfo.
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setRoomId(item.getClasshour().getOnline().getRoom_id()+"");
                            loginInfo.setUserId("YOUR_CC_USER_ID");
                            loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+"");
                            loginInfo.setViewerToken(UserBeanCacheHelper.getToken()+"");
                            if(!"".equals(mGroupId.trim())){
                                loginInfo.setGroupId(mGroupId);
                            }
                            // Parameters and listener must be registered before startLogin. The
                            // SDK then reports through onLogin or onException.
                            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                @Override
                                public void onLogin(final TemplateInfo templateInfo, final Viewer viewer,
                                                    final RoomInfo roomInfo, final PublishInfo publishInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    Intent intent= new Intent(mContext, LivePlayActivity.class);
                                    // The point list is added only when it holds at least one
                                    // entry. Otherwise LivePlayActivity gets no zhiBo_pointList
                                    // extra.
                                    if (item.getClasshour().getPoint_list() != null
                                            && !item.getClasshour().getPoint_list().isEmpty()
                                            && item.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("zhiBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                                    }
                                    // Room, live and class hour ids travel to LivePlayActivity as
                                    // string extras.
                                    intent.putExtra("room_id",item.getClasshour().getOnline().getRoom_id()+"");
                                    intent.putExtra("live_id",item.getClasshour().getOnline().getLive_id()+"");
                                    intent.putExtra("classhour_id", item.getClasshour().getId()+"");
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onException(final DWLiveException exception) {
                                    // The dialog is dismissed on failure too, so it does not stay
                                    // on screen when login fails.
                                    OtherDialogMaker.dismissProgressDialog();
                                    // ToastUtils shows the toast on the main thread, whichever
                                    // thread calls this callback.
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }

                            }, loginInfo);
                            // Triggers the login with the parameters registered just above.
                            DWLive.getInstance().startLogin();
                        } else {
                            // Any other live type opens the web player, with type "1" marking
                            // live. Replay uses "2" and on-demand "3" under the same keys. With
                            // an empty URL the click does nothing.
                            if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                Bundle b = new Bundle();
                                b.putSerializable("curseurl", item.getClasshour().getOnline().getUrl() + "");
                                b.putSerializable("classhour_id", item.getClasshour().getId() + "");
                                b.putSerializable("type", "1");
                                b.putSerializable("live_type",item.getClasshour().getOnline().getLive_type()+"");
                                // Logs the third-party play URL before opening the web player.
                                LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, b);
                            }
                        }
                    }
                });
            }
            //处理中
            if (states == 4) {
                // Processing rows get no action, so any listener left from an earlier binding is
                // removed.
                pop_tytpe.setOnClickListener(null);
                pop_tytpe.setText("处理中");
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
            }
            //回放
            if (states == 5) {
                pop_tytpe.setText("回    放");
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);

                pop_tytpe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信回播放
                        if (item.getClasshour().getOnline().getLive_type() == 6) {
                            // Same WeChat hand-off as in the live branch. The early return skips
                            // the other paths.
                            WeChatSmallProgram.smallprogram(mContext, item.getClasshour().getOnline().getUrl()+"");
                            return;
                        }
                        //玩命回放
                        if (item.getClasshour().getOnline().getLive_type() == 8) {
                            OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                            // Replay login needs the record id on top of the room and live ids,
                            // and no group id is set here.
                            ReplayLoginInfo loginInfo = new ReplayLoginInfo();
                            loginInfo.setUserId("YOUR_CC_USER_ID");
                            loginInfo.setRoomId(item.getClasshour().getOnline().getRoom_id()+"");
                            loginInfo.setLiveId(item.getClasshour().getOnline().getLive_id()+"");
                            loginInfo.setRecordId(item.getClasshour().getOnline().getRecord_id()+"");
                            loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+"");
                            loginInfo.setViewerToken(UserBeanCacheHelper.getToken()+"");
                            // Registered before startLogin below, as in the live flow. The replay
                            // listener's onLogin receives only the template info.
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {

                                @Override
                                public void onLogin(final TemplateInfo templateInfo) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // Replay opens ReplayPlayDocActivity with room and record ids.
                                    // The point list goes under huiFang_pointList instead of the
                                    // live key.
                                    Intent intent= new Intent(mContext, ReplayPlayDocActivity.class);
                                    if (item.getClasshour().getPoint_list() != null
                                            && !item.getClasshour().getPoint_list().isEmpty()
                                            && item.getClasshour().getPoint_list().size() > 0) {
                                        intent.putExtra("huiFang_pointList", (Serializable) item.getClasshour().getPoint_list());
                                    }
                                    intent.putExtra("room_id",item.getClasshour().getOnline().getRoom_id()+"");
                                    intent.putExtra("record_id",item.getClasshour().getOnline().getRecord_id()+"");
                                    intent.putExtra("classhour_id", item.getClasshour().getId()+"");
                                    mContext.startActivity(intent);
                                }
                                @Override
                                public void onException(final DWLiveException exception) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    // Unlike the live flow, a replay failure is logged with the
                                    // SDK message before the toast.
                                    LogUtil.d("回放出错"+exception.getMessage());
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }

                            }, loginInfo);
                            DWLiveReplay.getInstance().startLogin();
                        } else {
                            // Same web player path as live, but type "2" marks replay. An empty
                            // URL makes the tap do nothing.
                            if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                Bundle b = new Bundle();
                                b.putSerializable("curseurl", item.getClasshour().getOnline().getUrl() + "");
                                b.putSerializable("classhour_id", item.getClasshour().getId() + "");
                                b.putSerializable("type", "2");
                                b.putSerializable("live_type",item.getClasshour().getOnline().getLive_type()+"");
                                LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, b);
                            }
                        }
                    }
                });
            }
            //录播点播
            if (states == 6) {
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                pop_tytpe.setText("点    播");
                pop_tytpe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //玩命点播
                        if (item.getClasshour().getOnline().getLive_type() == 8) {
                            // On-demand lessons of live_type 8 play the video id in
                            // DefautSpeedPlayActivity directly, with no SDK login or progress
                            // dialog.
                            LogUtil.d("点播点播");
                            // The class hour id is saved in UserBeanCacheHelper under classhour_id
                            // as well as passed in the bundle.
                            UserBeanCacheHelper.saveString("classhour_id",item.getClasshour().getId() + "");
                            Bundle b = new Bundle();
                            b.putSerializable("videoId", item.getClasshour().getOnline().getVideo_id()+"");
                            b.putSerializable("classhour_id", item.getClasshour().getId() + "");
                            b.putSerializable("videoTitle", item.getClasshour().getName() + "");
                            LogUtil.d("点播第三方播放地址：" + item.getClasshour().getOnline().getVideo_id());
                            IntentUtils.openActivity(mContext, DefautSpeedPlayActivity.class, b);
                        } else {
                            // Other live types open the web player with type "3" for on demand, if
                            // a URL is present.
                            if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                Bundle b = new Bundle();
                                b.putSerializable("curseurl", item.getClasshour().getOnline().getUrl() + "");
                                b.putSerializable("classhour_id", item.getClasshour().getId() + "");
                                b.putSerializable("type", "3");
                                b.putSerializable("live_type",item.getClasshour().getOnline().getLive_type()+"");
                                LogUtil.d("第三方播放地址：" + item.getClasshour().getOnline().getUrl());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, b);
                            }
                        }
                    }
                });
            }
            //线下课程
            if (states == 7) {
                // Offline lessons have no action, so the listener is cleared.
                pop_tytpe.setOnClickListener(null);
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                pop_tytpe.setBackgroundResource(R.drawable.home_baground_shapone);
                pop_tytpe.setText("线    下");
            }
        }
        // Runs after the status branches, so for a type 1 lesson about to start it overrides
        // whatever label and listener they set. Later starts keep the status look.
        if (item.getClasshour().getType() == 1) {
            //开始时间
            int start_time = Integer.valueOf(item.getClasshour().getStart_time());

            // 距开播不超过 600 秒时显示“即将开播”
            if (now_time < start_time) {
                if (now_time < start_time) {
                    // Example: with start_time 10000 and now_time 9500 the gap is 500, which is at
                    // most 600, so the "about to start" button is shown. At now_time 9300 the gap
                    // is 700 and the status-based button stays.
                    if ((start_time - now_time) <= 600) {
                        pop_tytpe.setText("即将开播");
                        pop_tytpe.setTextColor(Color.parseColor("#ffffff"));
                        pop_tytpe.setBackgroundResource(R.drawable.no_baground_shapone);
                        pop_tytpe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //玩命直播
                                if (item.getClasshour().getOnline().getLive_type() == 8) {
                                    // Same DWLive flow as the status 3 branch: dialog, LoginInfo,
                                    // listener, then startLogin, ending in LivePlayActivity on
                                    // success.
                                    OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                                    LoginInfo loginInfo = new LoginInfo();
                                    loginInfo.setRoomId(item.getClasshour().getOnline().getRoom_id()+"");
                                    loginInfo.setUserId("YOUR_CC_USER_ID");
                                    loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname+"");
                                    loginInfo.setViewerToken("");
                                    // Group id follows the same non-blank rule as in the live
                                    // branch.
                                    if(!"".equals(mGroupId.trim())){
                                        loginInfo.setGroupId(mGroupId);
                                    }

                                    DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {

                                        @Override
                                        public void onLogin(final TemplateInfo templateInfo, final Viewer viewer,
                                                            final RoomInfo roomInfo, final PublishInfo publishInfo) {
                                            OtherDialogMaker.dismissProgressDialog();
                                            Intent intent= new Intent(mContext, LivePlayActivity.class);
                                            if (item.getClasshour().getPoint_list() != null
                                                    && !item.getClasshour().getPoint_list().isEmpty()
                                                    && item.getClasshour().getPoint_list().size() > 0) {
                                                intent.putExtra("zhiBo_pointList", (Serializable) item.getClasshour().getPoint_list());
                                            }
                                            intent.putExtra("room_id",item.getClasshour().getOnline().getRoom_id()+"");
                                            intent.putExtra("live_id",item.getClasshour().getOnline().getLive_id()+"");
                                            intent.putExtra("classhour_id", item.getClasshour().getId()+"");
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void onException(final DWLiveException exception) {
                                            // The dialog is dismissed before the error toast, as
                                            // in the other login flows.
                                            OtherDialogMaker.dismissProgressDialog();
                                            ToastUtils.showLongToast("内部错误，请联系管理员。");
                                        }
                                    }, loginInfo);
                                    DWLive.getInstance().startLogin();
                                } else {
                                    // live_type 6 has no branch here, so it also reaches the web
                                    // player as live type "1". With an empty URL the click does
                                    // nothing.
                                    if (!TextUtils.isEmpty(item.getClasshour().getOnline().getUrl())) {
                                        Bundle b = new Bundle();
                                        b.putSerializable("curseurl", item.getClasshour().getOnline().getUrl() + "");
                                        b.putSerializable("type", "1");
                                        b.putSerializable("classhour_id", item.getClasshour().getId() + "");
                                        b.putSerializable("live_type",item.getClasshour().getOnline().getLive_type()+"");
                                        IntentUtils.openActivity(mContext, WebLiveMainActivity.class, b);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }
}
