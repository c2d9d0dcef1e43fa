/*
 * Builds the home tab: a title showing the cached subject name, a QR-scan button, and a
 * pull-to-refresh list with a banner header on top. init wires the views, starts three independent
 * network loads (two banner kinds and the home list) and re-runs them on pull-to-refresh, while
 * onResume re-reads the subject and reloads the list each time the tab returns. Scanning goes
 * through MNScanManager, whose result callback hands off to handlerResult, which routes successful
 * text to one of two activities depending on isSchoolSiteUrl. The fragment is registered on
 * EventBus from init until onDestroyView.
 */
package com.teldetra.millionteachers.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNCustomViewBindCallback;
import com.google.zxing.client.android.other.MNScanCallback;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.activity.ChooseSubjectActivity;
import com.teldetra.millionteachers.ui.activity.QrcodeResultActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebQrCodeActivity;
import com.teldetra.millionteachers.ui.adapter.homeAdapter;
import com.teldetra.millionteachers.ui.bean.HomeBannerRsp;
import com.teldetra.millionteachers.ui.bean.HomeListRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.ChatActivityFuncIconClickListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * 标题栏
     */
    TextView titleView;
    /**
     * 二维码
     */
    TextView rightr_qrcode;
    /**
     * Pull-to-refresh container around the list; set in init and also told to complete load-more
     * and refresh in the event listener.
     */
    EasyRefreshLayout refresh_curric;
    private RecyclerView recyclerview_home;
    /**
     * Adapter whose header is the banner view and whose rows are replaced wholesale by homeList
     * responses.
     */
    private homeAdapter mAdapter;
    List<OrderAllRsp.ListBean> order = new ArrayList<>();
    /**
     * Chooses between the custom shade layout and layout ID 0 when building the scan config;
     * nothing shown here sets it to true.
     */
    private boolean cb_custom_view = false;
    /**
     * Holds whichever banner response arrived last, since both banner loads overwrite it.
     */
    List<HomeBannerRsp> rsps = new ArrayList<>();
    /**
     * Header view receiving both banner lists: kind 1 through setCurriculumInfo and kind 2 through
     * setCurricGuangg.
     */
    HomeBannerHeader bannertopHeader;

    /**
     * Root inflated in createView; init and every findViewById below depend on createView having
     * run first.
     */
    View mView;
    private static final String TAG = "HomeFragment";


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false for attachToRoot leaves attaching to the fragment machinery, so the view
        // is only returned here.
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        return mView;
    }


    @Override
    public void init() {
        // Guarded so a second init on the same instance does not register twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleView = mView.findViewById(R.id.title_self_title);
        rightr_qrcode = mView.findViewById(R.id.rightr_qrcode);
        titleView.setVisibility(View.VISIBLE);
        // The cached subject name decides the title; when it is empty a placeholder text is shown
        // instead.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("subject_name"))) {
            titleView.setText(UserBeanCacheHelper.getString("subject_name"));
        } else {
            titleView.setText("未选择科目");
        }
        /** 标题*/
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity only opens when ClickUtil.isFastClick() returns true, which gates
                // repeated taps.
                if (ClickUtil.isFastClick()) {
                    IntentUtils.openActivity(getContext(), ChooseSubjectActivity.class);
                }
            }
        });
        /** 二维码*/
        rightr_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tap gate as the title before the scanner is launched.
                if (ClickUtil.isFastClick()) {
                    mycustomScan();
                }
            }
        });
        refresh_curric = (EasyRefreshLayout) mView.findViewById(R.id.refresh_curric);
        recyclerview_home = (RecyclerView) mView.findViewById(R.id.recyclerview_home);

        recyclerview_home.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new homeAdapter();
        bannertopHeader = new HomeBannerHeader(getActivity());
        // The banner header must be added before any list data arrives so it stays above the rows.
        mAdapter.addHeaderView(bannertopHeader);

        recyclerview_home.setAdapter(mAdapter);
        // Clears any load-more state up front; this screen never pages, so load-more is always
        // completed immediately.
        refresh_curric.loadMoreComplete();
        /** banner*/
        Bannerlist();
        /** 广告*/
        Bannerlisttwo();
        /** 首页列表*/
        homeList();


        // 下拉刷新、上划加载监听
        refresh_curric.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Posting with a 0 ms delay defers completion to the next main-loop message
                // instead of finishing inside the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh_curric.loadMoreComplete();
                    }
                }, 0);
            }

            @Override
            public void onRefreshing() {
                // After a one-second delay all three loads are reissued and the spinner is stopped
                // at once, without waiting for any response to come back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeList();
                        Bannerlist();
                        Bannerlisttwo();
                        refresh_curric.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in init; the view can be recreated, and init re-registers
        // because of its isRegistered check.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread while registered; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String msgSerial) {

    }

    private void Bannerlist() {
        // Banner kind 1; the result is tied to the fragment via bindToLifecycle, and failures are
        // dropped silently, leaving the header as it was.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getHomeBanner(1),
                this.bindToLifecycle(), new ObserverResponseListener<List<HomeBannerRsp>>() {
                    @Override
                    public void onNext(List<HomeBannerRsp> rsp) {
                        rsps = rsp;
                        LogUtil.d(" 首页banner：" + rsps);

                        bannertopHeader.setCurriculumInfo(rsp);
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Same request as Bannerlist but for banner kind 2, shown in the header's second slot.
     */
    private void Bannerlisttwo() {
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getHomeBanner(2),
                this.bindToLifecycle(), new ObserverResponseListener<List<HomeBannerRsp>>() {
                    @Override
                    public void onNext(List<HomeBannerRsp> rsp) {
                        rsps = rsp;
                        LogUtil.d(" 首页banner：" + rsps);

                        bannertopHeader.setCurricGuangg(rsp);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    // 首页列表
    private void homeList() {
        // The trailing false is an extra flag to BaseModel.subscribe that the banner calls do not
        // pass.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getHomeList(),
                this.bindToLifecycle(), new ObserverResponseListener<List<HomeListRsp>>() {
                    @Override
                    public void onNext(List<HomeListRsp> homeListData) {

                        LogUtil.d(" 首页列表：" + homeListData);
                        // setNewData replaces the whole list, so repeated calls from init, refresh
                        // and onResume never append duplicates.
                        mAdapter.setNewData(homeListData);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },false);

    }

    @Override
    public void onResume() {
        // Re-read on every resume so a subject picked in ChooseSubjectActivity shows up when the
        // user returns.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getString("subject_name"))) {
            titleView.setText(UserBeanCacheHelper.getString("subject_name"));
        } else {
            titleView.setText("未选择科目");
            // With no subject cached, the chooser is opened again on each resume until one is
            // stored.
            IntentUtils.openActivity(getContext(), ChooseSubjectActivity.class);

        }
        // Reloads the list on every resume, in addition to the load started in init.
        homeList();
        super.onResume();
    }

    private void startChatActivity() {
        // Bundle of chat-screen options read by startV5ChatActivityWithBundle: fetch the 10 newest
        // messages on open, read 0 from the local store, voice on, avatars on, default open mode.
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10); // 对话界面发起时取得的最新消息条目数目设置
        bundle.putInt("numOfMessagesOnOpen", 0); // 对话界面初始化时从本地数据库依次读取的消息记录条数

        bundle.putBoolean("enableVoice", true); // 录音功能开关
        bundle.putBoolean("showAvatar", true);  // 显示头像开关
        // The enum is passed as its ordinal because the bundle only carries an int.
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal()); // 启动对话界面模式
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getContext(), bundle);

        // 设置消息拦截器
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message message) {
                // Returns the message unchanged, so every outgoing message is sent as typed.
                return message;
            }
        });

        // 设置链接拦截处理
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {

            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType type, String url) {
                switch (type) {
                }
                Logger.i(TAG, "onURLClick:" + url);
                // After logging, false is returned, so this listener does not claim any link
                // click.
                return false;
            }
        });

        // 设置聊天界面自定义功能按钮点击事件
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String icon) {

                // Only the worker icon is handled: it asks for a human agent with both arguments 0
                // and reports the click as consumed with true; every other icon returns false.
                if (icon.equals("v5_icon_worker")) { // 接入按钮
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 自定义扫码界面
     */
    public void mycustomScan() {

        // Scanner setup: vibrate and beep on, album button off, torch and zoom controls on with
        // zoom at the bottom, full-screen grid laser 30 columns by 150 high, frame offset 150.
        MNScanConfig mnScanConfig = new MNScanConfig.Builder()
                .isShowVibrate(true)
                .isShowBeep(true)
                .isShowPhotoAlbum(false)
                .isShowLightController(true)
                .setActivityOpenAnime(R.anim.activity_anmie_in)
                .setActivityExitAnime(R.anim.activity_anmie_out)
                .setScanHintText("请将二维码放入框中")
                .setScanHintTextColor("#FFFFFF")
                .setScanHintTextSize(16)
                .setScanColor("#FF5910")
                .isShowZoomController(true)
                .setZoomControllerLocation(MNScanConfig.ZoomControllerLocation.Bottom)
                .setLaserStyle(MNScanConfig.LaserStyle.Grid)
                .setBgColor("#33FF0000")
                .setGridScanLineColumn(30)
                .setGridScanLineHeight(150)
                .setScanFrameHeightOffsets(150)
                .setFullScreenScan(true)
                .setCustomShadeViewLayoutID(cb_custom_view ? R.layout.layout_custom_view : 0, new MNCustomViewBindCallback() {
                    @Override
                    public void onBindView(View view) {
                        // With layout ID 0 no custom view may be inflated, so a null view is
                        // skipped before any findViewById.
                        if (view == null) {
                            return;
                        }
                        ImageView btn_back = view.findViewById(R.id.iv_back);
                        ImageView btn_photo_album = view.findViewById(R.id.iv_photo);
                        LinearLayout btn_light = view.findViewById(R.id.btn_scan_light);
                        ImageView iv_scan_light = view.findViewById(R.id.iv_scan_light);
                        TextView tv_scan_light = view.findViewById(R.id.tv_scan_light);
                        LinearLayout btn_my_card = view.findViewById(R.id.btn_my_card);
                        LinearLayout btn_scan_record = view.findViewById(R.id.btn_scan_record);
                        //返回
                        btn_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MNScanManager.closeScanPage();
                            }
                        });
                        //开关灯
                        btn_light.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the live torch state rather than keeping a local flag,
                                // then flips it and swaps icon and label to offer the opposite
                                // action.
                                if (MNScanManager.isLightOn()) {
                                    MNScanManager.closeScanLight();
                                    iv_scan_light.setImageResource(R.mipmap.icon_custom_light_close);
                                    tv_scan_light.setText("开启手电筒");
                                } else {
                                    MNScanManager.openScanLight();
                                    iv_scan_light.setImageResource(R.mipmap.icon_custom_light_open);
                                    tv_scan_light.setText("关闭手电筒");
                                }
                            }
                        });
                        //开启相册
                        btn_photo_album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MNScanManager.openAlbumPage();
                            }
                        });
                        //我的名片
                        btn_my_card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        //扫码记录
                        btn_scan_record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                })
                .builder();
        try {
            // The scan result comes back asynchronously through this callback, not as a return
            // value.
            MNScanManager.startScan(getActivity(), mnScanConfig, new MNScanCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    handlerResult(resultCode, data);
                }
            });
        } catch (Exception e) {
            // Any exception from starting the scan is caught here, so the click never propagates
            // it.
            e.getStackTrace();
        }

    }

    /**
     * 扫码的回调
     *
     * @param resultCode 根据resultCode回调不同的扫码信息
     * @param data       扫码回调的内容
     */
    private void handlerResult(int resultCode, Intent data) {
        // Without an Intent nothing is read, so even a cancel arrives silently in that case.
        if (data == null) {
            return;
        }
        // 0 is success, 1 is error and 2 is user cancel; any other code falls through with no
        // action.
        switch (resultCode) {
            case 0://扫码成功
                String success = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");

                // The scanned text picks the screen: matching school-site URLs open the in-app web
                // page and anything else opens the plain result page, both getting the text under
                // "qrcodecontext".
                if (isSchoolSiteUrl(success)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qrcodecontext", success);
                    IntentUtils.openActivity(getContext(), WebQrCodeActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qrcodecontext", success);
                    IntentUtils.openActivity(getContext(), QrcodeResultActivity.class, bundle);
                }
                break;
            case 1://扫码错误
                ToastUtils.showLongToast(data.getStringExtra("INTENT_KEY_RESULT_ERROR"));
                break;
            case 2://手动取消扫码
                ToastUtils.showLongToast("取消扫码");
                break;
        }
    }

    private boolean isSchoolSiteUrl(String url) {
        // Null input and any backslash are rejected before parsing, so parsing never sees a
        // backslash.
        if (url == null || url.indexOf('\\') >= 0) {
            return false;
        }
        // Trimming first lets leading or trailing spaces from the scan still parse as a URL.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        return host.toLowerCase().endsWith(".schoolsite.example");
    }

}
