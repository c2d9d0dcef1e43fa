/*
 * Shows the class-hour schedule of the course whose id is cached under course_id, plus a bottom
 * shortcut bar for a quick-entry lesson. practiceStatistical fetches the schedule, feeds the
 * adapter, publishes the groups in AppConstants.wortks and keeps the returned quick entry in
 * quickBean. Tapping the bar reads quickBean and opens a live room, a replay or an on-demand video
 * depending on its type. The schedule is requested in initEvent and again on every onResume, so
 * the click path works only after a response has filled quickBean.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.OtherDialogMaker;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.adapter.scheduleadater.ScheduleAdapter;
import com.teldetra.millionteachers.ui.adapter.view.QRecyclerViewEmptySupport;
import com.teldetra.millionteachers.ui.bean.CourseInfoRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseScheduleFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview_course_live)
    QRecyclerViewEmptySupport recyclerview_course_live;
    @BindView(R.id.cousre_bottom)
    LinearLayout cousre_bottom;
    @BindView(R.id.text_context)
    TextView text_context;
    @BindView(R.id.pop_tytpe_up)
    ImageView pop_tytpe_up;
    @BindView(R.id.zhuangtaileft)
    ImageView zhuangtaileft;
    @BindView(R.id.hide_kebiao)
    LinearLayout hide_kebiao;

    /**
     * Quick-entry lesson from a response. It stays null until one arrives and is not cleared when
     * a later response has none.
     */
    private CourseInfoRsp.QuickBean quickBean;

    private ScheduleAdapter mAdapter;
    /**
     * Sent as the live-login group id only when it is not blank after trimming.
     */
    private String mGroupId = "";
    View mView;
    /**
     * Lessons of all class-hour groups flattened into one list; each response appends to it.
     */
    List<CourseInfoRsp.ClasshourBean.CourseListBean> courseRsp = new ArrayList<>();

    public static CourseScheduleFragment newInstance() {
        return new CourseScheduleFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_course_live, container, false);
        return mView;
    }

    @Override
    public void initEvent() {

        // The course id comes from the cache key course_id, written elsewhere.
        practiceStatistical(UserBeanCacheHelper.getString("course_id"));

        mAdapter = new ScheduleAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview_course_live.setLayoutManager(layoutManager);
        recyclerview_course_live.setAdapter(mAdapter);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        // Refetches on each resume, so the schedule, the bar text and quickBean are rebuilt from a
        // fresh response whenever the fragment returns.
        practiceStatistical(UserBeanCacheHelper.getString("course_id"));
        super.onResume();
    }

    @OnClick(R.id.cousre_bottom)
    public void setmView(View v) {
        switch (v.getId()) {
            case R.id.cousre_bottom:
                // The click proceeds only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {

                    // Does nothing until a quick entry with a type has been loaded.
                    if (quickBean != null && !TextUtils.isEmpty(quickBean.getType())) {
                        // Type is matched with contains in the order 1, 2, 3, so a type such as
                        // "12" takes the live branch. Each branch acts only when live_type is 8;
                        // any other value makes the tap do nothing.
                        if (quickBean.getType().contains("1")) {
                            if (quickBean.getLive_type() == 8) {
                                // The progress dialog stays open until one of the login callbacks
                                // below dismisses it.
                                OtherDialogMaker.showProgressDialog(getContext(), "玩命加载中", true).create();
                                LoginInfo loginInfo = new LoginInfo();
                                loginInfo.setRoomId(quickBean.getRoom_id() + "");
                                loginInfo.setUserId("YOUR_CC_USER_ID");
                                // Viewers with is_reserva equal to 1 get a star prefixed to their
                                // nickname.
                                if (quickBean.getIs_reserva() == 1) {
                                    loginInfo.setViewerName("★" + UserBeanCacheHelper.getUser().nickname);
                                } else {
                                    loginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                                }
                                loginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                                if (!"".equals(mGroupId.trim())) {
                                    loginInfo.setGroupId(mGroupId);
                                }
                                // Login parameters must be set before startLogin. On success the
                                // callback opens LivePlayActivity with the room, live and
                                // class-hour ids as strings.
                                DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                                                                              @Override
                                                                              public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                                                                                  // 登录成功
                                                                                  OtherDialogMaker.dismissProgressDialog();
                                                                                  Intent intent = new Intent(getContext(), LivePlayActivity.class);
                                                                                  // The point list is attached only when it is
                                                                                  // non-null and non-empty, and it is cast to
                                                                                  // Serializable for the extra.
                                                                                  if (quickBean.getPoint_list() != null && !quickBean.getPoint_list().isEmpty() && quickBean.getPoint_list().size() > 0) {
                                                                                      intent.putExtra("zhiBo_pointList", (Serializable) quickBean.getPoint_list());
                                                                                  }
                                                                                  intent.putExtra("room_id", quickBean.getRoom_id() + "");
                                                                                  intent.putExtra("live_id", quickBean.getLive_id() + "");
                                                                                  intent.putExtra("classhour_id", quickBean.getId() + "");
                                                                                  getContext().startActivity(intent);
                                                                              }

                                                                              @Override
                                                                              public void onException(DWLiveException e) {
                                                                                  // On failure the dialog is closed and a generic
                                                                                  // toast is shown; the exception details are not
                                                                                  // displayed.
                                                                                  OtherDialogMaker.dismissProgressDialog();
                                                                                  // 登录失败返回异常信息
                                                                                  ToastUtils.showLongToast("内部错误，请联系管理员。");
                                                                              }
                                                                          }
                                        , loginInfo);
                                DWLive.getInstance().startLogin();
                            }
                        } else if (quickBean.getType().contains("2")) {
                            if (quickBean.getLive_type() == 8) {
                                OtherDialogMaker.showProgressDialog(getContext(), "玩命加载中", true).create();
                                // Replay login adds live and record ids, sends no group id and
                                // never adds the star prefix.
                                ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
                                replayLoginInfo.setUserId("YOUR_CC_USER_ID");
                                replayLoginInfo.setRoomId(quickBean.getRoom_id() + "");
                                replayLoginInfo.setLiveId(quickBean.getLive_id() + "");
                                replayLoginInfo.setRecordId(quickBean.getRecord_id() + "");
                                replayLoginInfo.setViewerName(UserBeanCacheHelper.getUser().nickname + "");
                                replayLoginInfo.setViewerToken(UserBeanCacheHelper.getToken() + "");
                                DWLiveReplay.getInstance().setLoginParams(
                                        new DWLiveReplayLoginListener() {

                                            @Override
                                            public void onException(DWLiveException exception) {
                                                OtherDialogMaker.dismissProgressDialog();
                                                LogUtil.d("回放出错" + exception.getMessage());
                                                ToastUtils.showLongToast("内部错误，请联系管理员。");
                                            }

                                            @Override
                                            public void onLogin(TemplateInfo templateInfo) {
                                                OtherDialogMaker.dismissProgressDialog();
                                                Intent intent = new Intent(getContext(), ReplayPlayDocActivity.class);
                                                if (quickBean.getPoint_list() != null && !quickBean.getPoint_list().isEmpty() && quickBean.getPoint_list().size() > 0) {
                                                    intent.putExtra("huiFang_pointList", (Serializable) quickBean.getPoint_list());
                                                }
                                                intent.putExtra("room_id", quickBean.getRoom_id() + "");
                                                intent.putExtra("record_id", quickBean.getRecord_id() + "");
                                                intent.putExtra("classhour_id", quickBean.getId() + "");
                                                // The last viewed point is passed as a string
                                                // together with the room, record and class-hour ids.
                                                intent.putExtra("last_view_point", quickBean.getLast_view_point() + "");
                                                getContext().startActivity(intent);
                                            }
                                        }, replayLoginInfo);
                                DWLiveReplay.getInstance().startLogin();
                            }
                        } else if (quickBean.getType().contains("3")) {
                            if (quickBean.getLive_type() == 8) {
                                // On-demand playback needs no login; the class-hour id is also
                                // stored in the cache before the player starts.
                                UserBeanCacheHelper.saveString("classhour_id", quickBean.getId() + "");
                                Intent intent = new Intent(getContext(), DefautSpeedPlayActivity.class);
                                if (quickBean.getPoint_list() != null && !quickBean.getPoint_list().isEmpty() && quickBean.getPoint_list().size() > 0) {
                                    intent.putExtra("dianBo_pointList", (Serializable) quickBean.getPoint_list());
                                }
                                intent.putExtra("videoId", quickBean.getVideo_id() + "");
                                intent.putExtra("classhour_id", quickBean.getId() + "");
                                intent.putExtra("videoTitle", quickBean.getName() + "");
                                getContext().startActivity(intent);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the schedule for the given course id and rebuilds the list, the empty hint and the
     * bottom bar from the response.
     */
    private void practiceStatistical(String id) {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getClasshour(id),
                this.<CourseInfoRsp>bindToLifecycle(), new ObserverResponseListener<CourseInfoRsp>() {
                    @Override
                    public void onNext(CourseInfoRsp rsp) {
                        if (rsp != null) {
                            // Publishes the class-hour groups in a static field so other screens
                            // can read them.
                            AppConstants.wortks = rsp.getClasshour();
                            mAdapter.setData(rsp.getClasshour());

                            // hide_kebiao is hidden when at least one group exists and shown
                            // otherwise.
                            if (rsp.getClasshour() != null && !rsp.getClasshour().isEmpty() && rsp.getClasshour().size() > 0) {
                                hide_kebiao.setVisibility(View.GONE);
                                // Appends every lesson of every group in order; for example,
                                // groups holding 2 and 3 lessons add 5 entries.
                                for (int i = 0; i < rsp.getClasshour().size(); i++) {
                                    for (int j = 0; j < rsp.getClasshour().get(i).getList().size(); j++) {
                                        courseRsp.add(rsp.getClasshour().get(i).getList().get(j));
                                    }
                                }
                            } else {
                                hide_kebiao.setVisibility(View.VISIBLE);
                            }

                            // quickBean is replaced whenever the response carries a quick entry,
                            // even if the bar stays hidden.
                            if (rsp.getQuick() != null) {
                                quickBean = rsp.getQuick();
                                // The bar is shown only when both name and type are non-empty. A
                                // non-empty name with an empty type leaves the bar's visibility as
                                // it was.
                                if (!TextUtils.isEmpty(rsp.getQuick().getName())) {
                                    if (!TextUtils.isEmpty(rsp.getQuick().getType())) {
                                        cousre_bottom.setVisibility(View.VISIBLE);
                                        text_context.setText(rsp.getQuick().getName());
                                        // A type containing "1" gets the live icons; every other
                                        // type gets the continue-learning icons.
                                        if (rsp.getQuick().getType().contains("1")) {
                                            zhuangtaileft.setBackgroundResource(R.mipmap.zhiboz);
                                            pop_tytpe_up.setBackgroundResource(R.mipmap.joinzhibo);
                                        } else {
                                            zhuangtaileft.setBackgroundResource(R.mipmap.zuijinxuexi);
                                            pop_tytpe_up.setBackgroundResource(R.mipmap.jixuxuexianniu);
                                        }
                                    }
                                } else {
                                    cousre_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                cousre_bottom.setVisibility(View.GONE);
                            }

                        } else {
                            // A null response shows the empty hint and hides the shortcut bar.
                            LogUtil.d(" tuikuan");
                            hide_kebiao.setVisibility(View.VISIBLE);
                            cousre_bottom.setVisibility(View.GONE);
                        }
                    }

                    // Errors leave the current list, hint and bar unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }


}
