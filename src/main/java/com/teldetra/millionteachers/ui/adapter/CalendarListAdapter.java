/*
 * Binds the course rows of a calendar: course name, class-hour name, start and end times, and a
 * status label. The label comes from comparing the current time with the item's start and end
 * stamps. A tap on the row chooses a route by type (1 live, 2 replay) and live_type. Live_type 6
 * opens a WeChat mini program. Live_type 8 logs into the DWLive or DWLiveReplay SDK and starts the
 * matching player activity on success. Any other value opens WebLiveMainActivity with the stream
 * or record URL.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.bean.CalendarRsp;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WeChatSmallProgram;

import java.io.Serializable;

public class CalendarListAdapter extends BaseQuickAdapter<CalendarRsp, BaseViewHolder> {

    //固定的groupId  填写自己的值
    private String mGroupId="";

    public CalendarListAdapter() {
        super(R.layout.item_calendar);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalendarRsp item) {
        helper.setText(R.id.text_context, item.getCourse_name())
                .setText(R.id.text_time, item.getClasshour_name())
                .setText(R.id.begin_time,DateUtils.times2(item.getStart_time()+"").substring(10,16))
                .setText(R.id.end_time,DateUtils.times2(item.getEnd_time()+"").substring(10,16));

        TextView pop_tytpe = helper.getView(R.id.pop_tytpe);
        // Parsed with Integer.valueOf, so a non-numeric value throws NumberFormatException. It is
        // captured once per bind, and the click handler reuses it, so a tap is judged by the time
        // at which the row was last bound, not the time of the tap.
        final int dataTime = Integer.valueOf(DateUtils.getTimeHead());
        final int beginTime = item.getStart_time();
        final int endTime = item.getEnd_time();
        if (item.getType() ==1){ //直播
            // The start and end stamps are excluded, so when the current time equals either one
            // exactly, no branch matches and the label keeps whatever text it had before.
            if (dataTime > beginTime && dataTime < endTime) { //直播中
                pop_tytpe.setText("直播中");
                pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
            }else if (dataTime>endTime){ //处理中
                pop_tytpe.setText("处理中");
                pop_tytpe.setTextColor(Color.parseColor("#999999"));
            }else if (dataTime<beginTime){ //未开播
                // Example: now 1000 and start 1500 differ by 500, which is within 600, so the
                // label is 即将开播; with start 1700 the gap is 700 and the label is 未开播.
                if ((dataTime < beginTime) && (beginTime-dataTime<=600)){ //即将开播
                    pop_tytpe.setText("即将开播");
                    pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
                }else {
                    pop_tytpe.setText("未开播");
                    pop_tytpe.setTextColor(Color.parseColor("#999999"));
                }
            }
        }else if (item.getType() ==2){ //回放
            pop_tytpe.setText("回放");
            pop_tytpe.setTextColor(Color.parseColor("#FF5910"));
        }

        helper.getView(R.id.cleaddar_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.getType() == 1) { //直播
                    // The mini-program route is taken before any time check, so it opens even when
                    // the live session has not started or has ended.
                    if (item.getLive_type() == 6) { //微信小程序播放
                        WeChatSmallProgram.smallprogram(mContext,item.getLive_url()+"");
                    }else {
                        // Only an ongoing session, or one within 600 of its start (the branch
                        // below), reacts to a tap; a later start or a finished session does
                        // nothing.
                        if (dataTime > beginTime && dataTime < endTime) { //直播中
                            if (item.getLive_type() == 8) {
                                // The progress dialog is shown before login and dismissed in both
                                // onLogin and onException, so each outcome closes it.
                                OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                                LogUtil.d("直播中");
                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setRoomId("" + item.getRoom_id());
                                loginInfo.setUserId("YOUR_CC_USER_ID");
                                loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                                loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                                if (!"".equals(mGroupId.trim())) {
                                    loginInfo.setGroupId(mGroupId);
                                }
                                // The listener and loginInfo must be registered before startLogin
                                // runs, since the login uses them and reports back through this
                                // listener.
                                DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                    @Override
                                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                        OtherDialogMaker.dismissProgressDialog();
                                        // 用户登陆成功后回调，跳转到LivePlayActivity界面播放直播
                                        Intent intent = new Intent(mContext, LivePlayActivity.class);
                                        // The point list is passed only when it is non-empty, and
                                        // the cast needs the list's concrete type to be
                                        // Serializable.
                                        if (item.getPoint_list() != null && !item.getPoint_list().isEmpty() && item.getPoint_list().size() > 0) {
                                            intent.putExtra("zhiBo_pointList", (Serializable) item.getPoint_list());  //添加打点数据
                                        }
                                        intent.putExtra("room_id", "" + item.getRoom_id());  //直播房间号
                                        intent.putExtra("live_id", "" + item.getLive_id());  //直播时间轴
                                        intent.putExtra("classhour_id", "" + item.getClasshour_id()); //课时id
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onException(DWLiveException e) {
                                        OtherDialogMaker.dismissProgressDialog();
                                        ToastUtils.showLongToast("内部错误，请联系管理员。");
                                    }
                                }, loginInfo);
                                DWLive.getInstance().startLogin();
                            } else {
                                //第三方直播 直接传入地址
                                Bundle bundle = new Bundle();
                                // Third-party sessions go to the web player with the URL, the
                                // class-hour id, type "1" for live (replays pass "2"), and
                                // live_type as a string.
                                bundle.putSerializable("curseurl", item.getLive_url() + "");
                                bundle.putSerializable("classhour_id", item.getClasshour_id() + ""); //课时id
                                bundle.putSerializable("type", "1");
                                bundle.putSerializable("live_type", item.getLive_type()+"");
                                LogUtil.d("第三方播放地址：" + item.getLive_url());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                            }
                        } else if ((dataTime < beginTime) && (beginTime-dataTime<=600)){ //即将开播
                            // Same login and hand-off as the ongoing case above, for a session
                            // that is about to start.
                            if (item.getLive_type() == 8) {
                                OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setRoomId("" + item.getRoom_id());
                                loginInfo.setUserId("YOUR_CC_USER_ID");
                                loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                                loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                                if (!"".equals(mGroupId.trim())) {
                                    loginInfo.setGroupId(mGroupId);
                                }
                                DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                    @Override
                                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                        OtherDialogMaker.dismissProgressDialog();
                                        // 用户登陆成功后回调，跳转到LivePlayActivity界面播放直播
                                        Intent intent = new Intent(mContext, LivePlayActivity.class);
                                        if (item.getPoint_list() != null && !item.getPoint_list().isEmpty() && item.getPoint_list().size() > 0) {
                                            intent.putExtra("zhiBo_pointList", (Serializable) item.getPoint_list());   //添加打点数据
                                        }
                                        intent.putExtra("room_id", "" + item.getRoom_id());  //直播房间号
                                        intent.putExtra("live_id", "" + item.getLive_id());  //直播时间轴
                                        intent.putExtra("classhour_id", "" + item.getClasshour_id()); //课时id
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void onException(DWLiveException e) {
                                        OtherDialogMaker.dismissProgressDialog();
                                        ToastUtils.showLongToast("内部错误，请联系管理员。");
                                    }
                                }, loginInfo);
                                DWLive.getInstance().startLogin();
                            } else {
                                //第三方直播 直接传入地址
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseurl", item.getLive_url() + "");
                                bundle.putSerializable("classhour_id", item.getClasshour_id() + ""); //课时id
                                bundle.putSerializable("type", "1");
                                bundle.putSerializable("live_type", item.getLive_type()+"");
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                            }
                        }
                    }
                } else if (item.getType() == 2) { //回放
                    if (item.getLive_type() == 6) { //微信小程序播放
                        WeChatSmallProgram.smallprogram(mContext,item.getRecord_url()+"");
                    }else {
                        // The replay login also needs the live id and record id, and it takes no
                        // group id.
                        if (item.getLive_type() == 8) { //我们自己的播放
                            OtherDialogMaker.showProgressDialog(mContext, "玩命加载中", true).create();
                            LogUtil.d("回放");
                            ReplayLoginInfo loginInfo = new ReplayLoginInfo();
                            loginInfo.setUserId("YOUR_CC_USER_ID");
                            loginInfo.setRoomId("" + item.getRoom_id());
                            loginInfo.setLiveId("" + item.getLive_id());
                            loginInfo.setRecordId("" + item.getRecord_id());
                            loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                            loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                            // The replay listener's onLogin receives only the template info,
                            // unlike the live listener's four arguments.
                            DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
                                @Override
                                public void onException(DWLiveException e) {
                                    OtherDialogMaker.dismissProgressDialog();
                                    ToastUtils.showLongToast("内部错误，请联系管理员。");
                                }

                                @Override
                                public void onLogin(TemplateInfo templateInfo) {

                                    OtherDialogMaker.dismissProgressDialog();
                                    // 用户登陆成功后回调，跳转到ReplayPlayDocActivity界面播放回放
                                    Intent intent = new Intent(mContext, ReplayPlayDocActivity.class);
                                    //添加打点数据
                                    if (item.getPoint_list() != null && !item.getPoint_list().isEmpty() && item.getPoint_list().size() > 0)
                                        intent.putExtra("huiFang_pointList", (Serializable) item.getPoint_list());   //添加打点数据
                                    intent.putExtra("room_id", "" + item.getRoom_id());  //直播房间号
                                    intent.putExtra("record_id", "" + item.getRecord_id());  //回放轴
                                    intent.putExtra("classhour_id", "" + item.getClasshour_id()); //课时id
                                    // Passes the last viewing position to the replay player as a
                                    // string.
                                    intent.putExtra("last_view_point", "" + item.getLast_view_point()); //回放观看位置
                                    mContext.startActivity(intent);
                                }
                            }, loginInfo);
                            DWLiveReplay.getInstance().startLogin();
                        } else { //第三方播放
                            // A third-party replay opens only when record_url is non-empty;
                            // otherwise the tap does nothing.
                            if (!TextUtils.isEmpty(item.getRecord_url())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("curseurl", item.getRecord_url() + "");
                                bundle.putSerializable("classhour_id", item.getClasshour_id() + ""); //课时id
                                bundle.putSerializable("type", "2");
                                bundle.putSerializable("live_type", item.getLive_type()+"");
                                LogUtil.d("第三方播放地址：" + item.getRecord_url());
                                IntentUtils.openActivity(mContext, WebLiveMainActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
    }
}
