/*
 * Builds a course screen whose entries appear according to the service ids of the cached course,
 * and routes each entry's click to a page, a chat session, a QQ group join or a pair of WeChat
 * popups. When the view is set up it registers the QQ and WeChat SDK handles, starts an order
 * request whose result feeds the V5 chat user profile, and shows the matching entries. The
 * class-group entry builds a bottom popup and a centered card popup together; the bottom popup's
 * buttons snapshot the card, save it as a JPEG, and either share it to WeChat or add it to the
 * gallery. Showing and dismissing the popups runs one shared animator that dims and then restores
 * the activity window's alpha.
 */
package com.teldetra.millionteachers.ui.fragment.course;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.GzhAnwerExitDialog;
import com.teldetra.millionteachers.ondemand.view.QqCustomDialog;
import com.teldetra.millionteachers.ondemand.view.WxCustomDialog;
import com.teldetra.millionteachers.ondemand.view.WxShareDialog;
import com.teldetra.millionteachers.ui.activity.GiftListActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebHasBroughtLearnActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebOrderAgreementActivity;
import com.teldetra.millionteachers.ui.bean.CourseLiveRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;
import com.teldetra.millionteachers.util.AnimUtil;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.teldetra.millionteachers.wxapi.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.ChatActivityFuncIconClickListener;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the V5 chat activity listener in startChatActivity, so the chat screen's title
 * follows this fragment's serving-status callback.
 */
public class CourseWorkFragment extends BaseLazyLoadFragment implements OnChatActivityListener {
    View mView;
    /**
     * Starts as an empty list and is replaced only by a non-empty order response, so initV5Chat
     * always has a list to iterate.
     */
    List<OrderAllRsp.ListBean> order=new ArrayList<>();
    @BindView(R.id.rl_my_banji)
    LinearLayout rl_my_banji;
    @BindView(R.id.rl_my_ziliao)
    LinearLayout rl_my_ziliao;
    @BindView(R.id.rl_my_xuebi)
    LinearLayout rl_my_xuebi;
    @BindView(R.id.rl_my_xieyi)
    LinearLayout rl_my_xieyi;
    @BindView(R.id.rl_my_kefu)
    LinearLayout rl_my_kefu;
    @BindView(R.id.rl_my_weixin)
    LinearLayout rl_my_weixin;
    private Tencent mTencent;
    /**
     * Rebuilt on each QQ-path click of rl_my_banji; the isShowing check applies to the new
     * instance.
     */
    QqCustomDialog isUseMobileNetworkDialog;
    /**
     * Read from UserBeanCacheHelper in initEvent only when the cache holds a course; the click
     * handlers and both popup builders read its fields without a null check.
     */
    CourseLiveRsp courseLiveRsp;
    /**
     * The popups and the photo file are static, so they are shared by every instance of this
     * fragment. The popups are dismissed and dropped when the view is destroyed.
     */
    private static PopupWindow popupWindow;
    private static PopupWindow popupWindowcenter;
    /**
     * Reassigned by both popup builders; after setmView calls them in order, it holds the centered
     * card view, which then serves as the anchor view for both showAtLocation calls.
     */
    private View contentView;
    ImageView linear_qrcode;
    private IWXAPI msgApi;
    private static final int THUMB_SIZE = 150;
    private static File mPhotoFile;
    WxCustomDialog wxisUseMobileNetworkDialog;
    WxShareDialog wxisDialog;
    /**
     * The card root inside the centered popup; the two share buttons of the bottom popup read it,
     * so showPopwindowcenter must run before those buttons are tapped.
     */
    RelativeLayout wx_dialog;
    /**
     * Window alpha runs between START_ALPHA and END_ALPHA over DURATION milliseconds in
     * toggleBright.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    private AnimUtil animUtil;
    private float bgAlpha = 1f;
    /**
     * Flips at the end of every toggleBright animation and picks its direction: false dims the
     * window, true brightens it.
     */
    private boolean bright = false;

    public static CourseWorkFragment newInstance() {
        CourseWorkFragment fragment = new CourseWorkFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_course_work, container, false);
        return mView;
    }

    @Override
    public void initEvent() {
        // Order of the first two calls matters only in that practiceStatistical is asynchronous;
        // initV5Chat runs later, when the order response arrives.
        initWx();
        practiceStatistical();
        animUtil = new AnimUtil();
        if(UserBeanCacheHelper.getCourse()!=null){
            courseLiveRsp=UserBeanCacheHelper.getCourse();
            // tmp holds the ids 1 to 6; any service id outside that range is skipped below.
            List<Integer> tmp = new ArrayList<>();
            for (int m = 1; m < 7; m++) {
                tmp.add(m);
            }

            List<Integer> listParent = courseLiveRsp.getCourse_service();
            // Returning here leaves every entry at the visibility its layout gives it.
            if (listParent==null||listParent.isEmpty()||listParent.size()<=0) {
                return;
            }

            // 按课程开通的服务显示对应入口
            for (Integer id : listParent) {
                // For example, a course_service of [1, 5, 9] shows rl_my_banji and rl_my_kefu, and
                // 9 is ignored.
                if (tmp.contains(id)) {
                    if(id==1){
                        rl_my_banji.setVisibility(View.VISIBLE);
                    }else if(id==2){
                        rl_my_ziliao.setVisibility(View.VISIBLE);
                    }else if(id==3){
                        rl_my_xuebi.setVisibility(View.VISIBLE);
                    }else if(id==4){
                        rl_my_xieyi.setVisibility(View.VISIBLE);
                    }else if(id==5){
                        rl_my_kefu.setVisibility(View.VISIBLE);
                    }else if(id==6){
                        rl_my_weixin.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dismiss listener is cleared first so that dismissing here does not run toggleBright
        // and touch the activity window during teardown.
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            // Both popups are static, so nulling them drops views inflated for this instance; the
            // next rl_my_banji click rebuilds them.
            popupWindow = null;
        }
        if (popupWindowcenter != null) {
            popupWindowcenter.dismiss();
            popupWindowcenter = null;
        }

    }


    @OnClick({R.id.rl_my_banji, R.id.rl_my_xuebi,R.id.rl_my_ziliao,R.id.rl_my_xieyi,R.id.rl_my_weixin,R.id.rl_my_kefu})
    public void setmView(View v) {
        switch (v.getId()) {
            case R.id.rl_my_banji:
                // Each case only acts when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // Both popups are built before the QR code fields are checked, so a click with
                    // no WeChat QR code still inflates them without showing them.
                    showPopwindow();
                    showPopwindowcenter();
                    // An Android QQ key takes priority; the WeChat popups are only considered when
                    // that key is empty.
                    if (TextUtils.isEmpty(courseLiveRsp.getQq_qrcode_android())) {
                        if (TextUtils.isEmpty(courseLiveRsp.getWechat_qrcode())) {
                            ToastUtils.showLongToast("暂未设置班级群");

                        } else {
                            // TextUtils.isEmpty lets the literal text "null" through, so it is
                            // rejected here as well.
                            if (courseLiveRsp.getWechat_qrcode() == null || courseLiveRsp.getWechat_qrcode().equals("") || courseLiveRsp.getWechat_qrcode().equals("null")) {
                                ToastUtils.showLongToast("暂未设置班级群");
                            } else {
                                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                                popupWindowcenter.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                                // bright is false on the first show, so this call fades the window
                                // from 1.0 down to 0.7.
                                toggleBright();//开启动画
                            }

                        }
                    } else {

                        String groupkey = courseLiveRsp.getQq();

                        // The dialog gets the group number from getQq and the join password; its
                        // continue action joins using the Android QR key, not the group number.
                        isUseMobileNetworkDialog = new QqCustomDialog(getContext(), new IsUseMobieNetwork() {
                            @Override
                            public void continuePlay() {
                                joinQQGroup(courseLiveRsp.getQq_qrcode_android());
                            }

                            @Override
                            public void exit() {
                            }
                        }, groupkey, courseLiveRsp.getJoin_pwd());
                        if (!isUseMobileNetworkDialog.isShowing()) {
                            isUseMobileNetworkDialog.show();
                        }
                    }
                }
                break;
            case R.id.rl_my_xuebi:
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Both rl_my_xuebi and rl_my_ziliao pass the cached "kecheng_id" under the
                    // extra "mycourse_id"; rl_my_xieyi instead sends "course_id" under
                    // "orderagreement".
                    bundle.putSerializable("mycourse_id", UserBeanCacheHelper.getString("kecheng_id"));
                    IntentUtils.openActivity(getContext(), WebHasBroughtLearnActivity.class, bundle);
                }
                break;
            case R.id.rl_my_ziliao:
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mycourse_id", UserBeanCacheHelper.getString("kecheng_id"));
                    IntentUtils.openActivity(getContext(), GiftListActivity.class, bundle);
                }
                break;
            case R.id.rl_my_xieyi:
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderagreement", UserBeanCacheHelper.getString("course_id"));
                    LogUtil.d("第三方OrderAgreement："+ UserBeanCacheHelper.getString("course_id"));
                    IntentUtils.openActivity(getContext(), WebOrderAgreementActivity.class, bundle);
                }
                break;
            case R.id.rl_my_kefu:
                if (ClickUtil.isFastClick()) {
                    startChatActivity();
                }
                break;
            case R.id.rl_my_weixin:
                if (ClickUtil.isFastClick()) {
                    GzhAnwerExitDialog dialog = new GzhAnwerExitDialog(getContext(), new IsUseMobieNetwork() {
                        @Override
                        public void continuePlay() {
                            // A fixed text is put on the clipboard before WeChat opens, so the
                            // user can paste it there.
                            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText("Label","示例课堂"));

                            getWechatApi();
                        }

                        @Override
                        public void exit() {
                        }
                    },"关注示例课堂公众号");
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
            default:
                break;
        }

    }
    private void initV5Chat(){
        // USE_HTTPS and SOCKET_TIMEOUT are static fields, so they apply to the whole V5 client,
        // not just this config instance.
        V5ClientConfig config = V5ClientConfig.getInstance(getContext());
        /**
         * 设置启用https
         */
        V5ClientConfig.USE_HTTPS = true;

        /**
         * 设置连接超时时间，单位ms
         */
        V5ClientConfig.SOCKET_TIMEOUT = 20000;

        /**
         * 设置启用心跳包发送，启用后将会定期向服务器发送心跳包。
         */
        config.setHeartBeatEnable(true);

        /**
         * 设置服务器发送心跳包最小间隔
         */
        config.setHeartBeatTime(30000);

        /**
         * 设置不输出SDK日志
         */
        config.setShowLog(false);

        /**
         * 设置日志输出级别
         */
        config.setLogLevel(Log.INFO);

        // 设置昵称
        if(!TextUtils.isEmpty(UserBeanCacheHelper.getUser().nickname)){
            config.setNickname(""+UserBeanCacheHelper.getUser().nickname);
        }
        // 设置用户头像
        if(!TextUtils.isEmpty(CurriculumBeanCacheHelper.getImage())){
            // A value containing "http" is taken as a full address; any other value is treated as
            // a path and gets the fixed host prefix.
            if(CurriculumBeanCacheHelper.getImage().contains("http")){
                config.setAvatar(CurriculumBeanCacheHelper.getImage());
            }else {
                config.setAvatar("http://oss.demo.example/"+CurriculumBeanCacheHelper.getImage());
            }
        }
        config.setGender(1);// 设置用户性别
        config.setVip(0);   // 设置用户会员
        // The open id is the user id with a fixed prefix, so the same user gets the same chat
        // identity every time.
        config.setOpenId("demo_"+UserBeanCacheHelper.getUser().id); // 设置用户标识符
        JSONObject jsonObject = new JSONObject();
        try {
            // 添加订单信息字段，方便客服人员快速定位用户
            for(int i = 0;i < order.size();i++){
                String status="";
                if(order.get(i).getStatus()==10){
                    status="待付款";
                }else if(order.get(i).getStatus()==20){
                    status="已付款";
                }else if(order.get(i).getStatus()==30){
                    status="已发货";
                }else if(order.get(i).getStatus()==40){
                    status="已签收";
                }else if(order.get(i).getStatus()==45){
                    status="已评价";
                }else if(order.get(i).getStatus()==50){
                    status="已取消";
                }else if(order.get(i).getStatus()==60){
                    status="超时已关闭";
                }else if(order.get(i).getStatus()==70){
                    status="申请退款";
                }else if(order.get(i).getStatus()==90){
                    // Any status code not listed, such as 80, leaves status empty, so the entry
                    // ends with a bar and nothing after it.
                    status="删除";
                }

                jsonObject.put("订单"+(i+1)+":",""+order.get(i).getName()+"("+ DateUtils.times2(""+order.get(i).getCreate_at())+"|"+status+")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        config.setUserInfo(jsonObject);
    }
    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        // Robot and queue share one title; statuses that are not listed leave the current title
        // unchanged.
        switch (status) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                activity.setChatTitle("在线客服");
                break;
            case clientServingStatusWorker:
                activity.setChatTitle(V5ClientConfig.getInstance(getContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle("机器人托管中");
                break;
        }
    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }
    /**
     * The bundle sets history paging to 10 messages per refresh and none on open; listeners are
     * registered right after the chat activity start is requested.
     */
    private void startChatActivity() {
        //启动聊天服务
        Bundle bundle = new Bundle();
        // 每次拉取历史消息数量
        bundle.putInt("numOfMessagesOnRefresh",10);
        //启动时自动获取的历史消息数量
        bundle.putInt("numOfMessagesOnOpen", 0);
        //设置是否使用语音输入
        bundle.putBoolean("enableVoice", true);
        //设置是否显示头像
        bundle.putBoolean("showAvatar", true);
        // 设置Client打开模式
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());

        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getContext(), bundle);
        V5ClientAgent.getInstance().setChatActivityListener(this);

        //设置发送消息监听器
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message msg) {
                return msg;
            }
        });
        //设置消息点击监听器
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            @Override
            public boolean onURLClick(Context mContext, V5ClientAgent.ClientLinkType mtype, String msg) {
                // Every link type returns false.
                switch (mtype) {
                    case clientLinkTypeProduct:
                        return false;
                    case clientLinkTypeWeb:
                    case clientLinkTypeWait:
                        return false;
                    default:
                        return false;
                }
            }
        });
        //监听SDK对话框，被按下的FuncIcon
        V5ClientAgent.getInstance().setChatActivityFuncIconClickListener(new ChatActivityFuncIconClickListener() {
            @Override
            public boolean onChatActivityFuncIconClick(String name) {
                // Only the "v5_icon_worker" icon is consumed here, by asking for a human agent;
                // any other icon returns false.
                if (name.equals("v5_icon_worker")) {
                        V5ClientAgent.getInstance().transferHumanService(0, 0);
                        return true;
                } else {
                    return false;
                }
            }
        });
    }

    // 拉取订单列表后初始化客服信息
    private void practiceStatistical() {
        // The subscription is bound to the fragment lifecycle; onError does nothing, so a failed
        // request means initV5Chat is never called.
        BaseModel.subscribe(getContext(), HttpMethods.getInstance().getApi(ServiceApi.class).getOrder(0,1,10), bindToLifecycle(), new ObserverResponseListener<OrderAllRsp>() {

            @Override
            public void onNext(OrderAllRsp rsp) {
                // An empty or missing list keeps the previous order list, but initV5Chat still
                // runs.
                if(rsp.getList()==null||rsp.getList().isEmpty()){
                }else {
                    order = rsp.getList();
                }
                initV5Chat();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    public boolean joinQQGroup(String key) {
        LogUtil.d("QQkey："+key);
        Intent intent = new Intent();
        // The key is appended as the last query parameter of an already URL-encoded inner address,
        // so it must not need encoding itself.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Any failure to start the activity, such as no handler for the scheme, is swallowed and
        // reported as false.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或无法打开
        }
        return false;
    }

    // 打开微信
    private void getWechatApi() {
        try {
            // WeChat's launcher activity is targeted by explicit component; NEW_TASK starts it in
            // its own task, and a missing app surfaces as ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }catch (ActivityNotFoundException e){
            ToastUtils.showLongToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
    private void showPopwindow() {
        //加载popwindow布局
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dlg_layout_wx, null);
        //实例化PopupWindow
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable is what lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹框消失时，切换窗口明暗效果
                 toggleBright();
                popupWindow.dismiss();
                popupWindowcenter.dismiss();
            }
        });
        ImageView imageView = (ImageView) contentView.findViewById(R.id.paypass_close);
        LinearLayout dlg_shared_wx_friend = (LinearLayout) contentView.findViewById(R.id.dlg_shared_wx_friend);
        LinearLayout dlg_shared_wx_xc = (LinearLayout) contentView.findViewById(R.id.dlg_shared_wx_xc);
        LinearLayout copy_shared_wx_hao= (LinearLayout) contentView.findViewById(R.id.copy_shared_wx_hao);
        LinearLayout wx_share=(LinearLayout)contentView.findViewById(R.id.wx_share);
        wx_share.bringToFront();
        // The copy button is offered only when the course has a WeChat id to copy.
        if(TextUtils.isEmpty(courseLiveRsp.getWechat())){
            copy_shared_wx_hao.setVisibility(View.GONE);
        }else {
            copy_shared_wx_hao.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        copy_shared_wx_hao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label",courseLiveRsp.getWechat()));
                ToastUtils.showLongToast("已复制");
                popupWindow.dismiss();
                popupWindowcenter.dismiss();
            }
        });
        dlg_shared_wx_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 支持 绘图缓存
                wx_dialog.setDrawingCacheEnabled(true);
                // 缓存必须 走下面几个调用流程
                wx_dialog.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                wx_dialog.layout(0, 0, wx_dialog.getMeasuredWidth(), wx_dialog.getMeasuredHeight());
                // 此时 可以 走缓存
                Bitmap bitmap = Bitmap.createBitmap(wx_dialog.getDrawingCache());
                // 关闭绘图缓存
                wx_dialog.setDrawingCacheEnabled(false);
                // This button only saves to the gallery; the other button saves to a separate
                // folder and then shares to WeChat.
                savenewImageToGallery(getContext(), bitmap);
            }
        });
        dlg_shared_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 支持 绘图缓存
                wx_dialog.setDrawingCacheEnabled(true);
                // 缓存必须 走下面几个调用流程
                wx_dialog.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                wx_dialog.layout(0, 0, wx_dialog.getMeasuredWidth(), wx_dialog.getMeasuredHeight());
                // 此时 可以 走缓存
                Bitmap bitmap = Bitmap.createBitmap(wx_dialog.getDrawingCache());
                // 关闭绘图缓存
                wx_dialog.setDrawingCacheEnabled(false);
                saveImageToGallery(getContext(), bitmap);
            }
        });

    }
    private void showPopwindowcenter(){
        //加载popwindow布局
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.medal_wx_dialog, null);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //实例化PopupWindow
        popupWindowcenter = new PopupWindow(contentView, (int) (dm.widthPixels * 0.7),ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowcenter.setFocusable(true);
        popupWindowcenter.setBackgroundDrawable(new BitmapDrawable());
        popupWindowcenter.setTouchable(true);
        // Not focusable and closed to outside touches, so the bottom popup gets the touches and
        // its dismissal closes this one too.
        popupWindowcenter.setOutsideTouchable(false);
        popupWindowcenter.setFocusable(false);
        popupWindowcenter.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindowcenter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindowcenter.dismiss();
            }
        });
        wx_dialog= (RelativeLayout) contentView.findViewById(R.id.wx_dialog);


        RelativeLayout wx_hide=(RelativeLayout) contentView.findViewById(R.id.wx_hide);
        RelativeLayout relative_bzr=(RelativeLayout) contentView.findViewById(R.id.relative_bzr);
        linear_qrcode=(ImageView) contentView.findViewById(R.id.linear_qrcode);
        TextView mywxnumber=(TextView) contentView.findViewById(R.id.mywxnumber);
        TextView mybzrname=(TextView) contentView.findViewById(R.id.mybzrname);
        // The head-teacher row is shown only when the course names one; otherwise its text is
        // cleared and the row hidden.
        if(!TextUtils.isEmpty(courseLiveRsp.getHead_teacher())){
            if(courseLiveRsp.getHead_teacher()==null||courseLiveRsp.getHead_teacher().equals("")){
                relative_bzr.setVisibility(View.GONE);
            }else{
                mybzrname.setText(""+courseLiveRsp.getHead_teacher());
                relative_bzr.setVisibility(View.VISIBLE);
            }
        }else{
            mybzrname.setText("");
            relative_bzr.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(courseLiveRsp.getWechat())){
            wx_hide.setVisibility(View.GONE);
        }else {
            wx_hide.setVisibility(View.VISIBLE);
            mywxnumber.setText(""+courseLiveRsp.getWechat());
        }
        if(!TextUtils.isEmpty(courseLiveRsp.getWechat_qrcode())){
            // Same rule as the avatar: a value containing "http" loads as is, anything else gets
            // the host prefix.
            if(courseLiveRsp.getWechat_qrcode().contains("http")){
                Glide.with(getContext()).load(courseLiveRsp.getWechat_qrcode()).into(linear_qrcode);
            }else{
                Glide.with(getContext()).load("http://oss.demo.example/"+courseLiveRsp.getWechat_qrcode()).into(linear_qrcode);
            }

        }

    }
    private void toggleBright() {
        // Each call reruns the animator from 0.7 to 1 over 500 ms; the update listener maps that
        // progress onto the direction set by bright.
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //获取当前的透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        //监听动画结束事件
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //事件结束后，将bright值取反，这样就可以实现-->变亮和变暗之间的切换
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, so it needs the fragment to be
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    private void initWx() {
        String TITLE_TX_QQ_APPID = "YOUR_QQ_APP_ID";
        // The Tencent handle is kept in a field; the WeChat API is registered once per initEvent
        // and is later used by sendToWeiXin.
        mTencent = Tencent.createInstance(TITLE_TX_QQ_APPID, getContext().getApplicationContext());
        msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    public void sendToWeiXin(int flag) {
        // Reads the path that saveImageToGallery stored just before calling this method.
        String imagePath=UserBeanCacheHelper.getString("joinbanji_image");
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is a 150 by 150 px scaled copy made before the full bitmap is recycled, so
        // the scale must happen first.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // flag is passed through as the WeChat scene; the only caller shown passes 0.
        req.scene = flag;
        msgApi.sendReq(req);
    }
    private String buildTransaction(final String type) {
        // Gives a type prefix followed by the current time in milliseconds, for example "img" and
        // then that number, or just the number when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File root = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!root.exists()) {
            root.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(root, fileName);
        String paths=currentFile.toString();//获取图片路径
        LogUtil.d("打印保存图片路径："+paths);
        try {
            FileOutputStream fos = new FileOutputStream(currentFile);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The path is cached before sendToWeiXin runs, because that method reads the image
            // back from this key.
            UserBeanCacheHelper.saveString("joinbanji_image",paths);
            popupWindow.dismiss();
            popupWindowcenter.dismiss();
            sendToWeiXin(0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The file is kept in a static field, so it is shared by every instance and set by
     * savenewImageToGallery.
     */
    public static void setPhotoFile(File photoFile) {
        mPhotoFile = photoFile;
    }

    public static File getPhotoFile() {
        return mPhotoFile;
    }
    //保存bitmap
    public static void savenewImageToGallery(Context context, Bitmap bmp) {
        File jpgFile=null;
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator +
                "Camera" + File.separator;
        FileOutputStream fos1=null;
        try {
            // Writes into DCIM/Camera under a millisecond-stamped name.
            jpgFile = new File(storePath, System.currentTimeMillis()+"qunview.jpg");
            fos1 =new FileOutputStream(jpgFile.toString());
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
        }catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
            // The finally block still runs before this return and closes the stream if it was
            // opened; setPhotoFile is called only when that close succeeds.
            return;
        } finally {
            if (fos1 != null) {
                try {
                    fos1.close();
                    setPhotoFile(jpgFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // The media scan broadcast makes the new JPEG visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(jpgFile);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ToastUtils.showLongToast("已保存至相册");
            // Reaches the popups through the static fields, which works here because this method
            // is static.
            popupWindow.dismiss();
            popupWindowcenter.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("图片保存相册失败");
        }
    }
}
