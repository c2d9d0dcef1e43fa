/*
 * Handles Xiaomi push callbacks. A notification click is parsed from the message's "ext" extra as
 * JSON into an OfflinePushRsp, and its type and sub_type pair chooses the screen to open. A
 * registration result may store the returned registration id, which is then passed to
 * ThirdPushTokenMgr. Arrival and pass-through messages are only logged. The live-room case (type
 * 2, sub_type 5) opens its screen only after an asynchronous login, while every other case opens
 * one directly.
 */
package com.teldetra.millionteachers.widget.thirdpush;

import android.content.Context;
import android.os.Bundle;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.google.gson.Gson;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.ui.activity.ICouponsActivity;
import com.teldetra.millionteachers.ui.activity.ICourseActivity;
import com.teldetra.millionteachers.ui.activity.MyOrderActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.bean.OfflinePushRsp;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private static final String TAG = "XiaomiMsgReceiver";
    /**
     * Registration id from the last successful "register" command. It stays null until one
     * succeeds, and even a null is still handed on in onReceiveRegisterResult.
     */
    private String mRegId;
    Gson gson=new Gson();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        LogUtil.d(TAG,"onReceivePassThroughMessage is called. ");
    }

    /**
     * Group id for the live login. Nothing here assigns it, so it keeps its empty default and the
     * group is never set below.
     */
    private String mGroupId="";

    @Override
    public void onNotificationMessageClicked(final Context context, MiPushMessage miPushMessage) {
        LogUtil.d(TAG, "onNotificationMessageClicked miPushMessage " + miPushMessage.toString());

        // If there is no "ext" entry, Gson returns null for a null string, so the whole routing
        // block is skipped.
        String ext = (String) miPushMessage.getExtra().get("ext");
        LogUtil.d("打印小米推送："+ext);
        final OfflinePushRsp sharRsp=gson.fromJson(ext,OfflinePushRsp.class);
        // Each pair is tested by its own if, but no two tests match the same pair, so at most one
        // branch runs. For example, type 2 with sub_type 3 opens ICourseActivity, and type 6 with
        // sub_type 1 opens MyOrderActivity.
        if(sharRsp!=null){
            if(sharRsp.getType()==2&&sharRsp.getSub_type()==2){
                IntentUtils.openActivity(context,ICourseActivity.class);
            }
            if(sharRsp.getType()==2&&sharRsp.getSub_type()==3){
                IntentUtils.openActivity(context,ICourseActivity.class);
            }
            if(sharRsp.getType()==2&&sharRsp.getSub_type()==4){
                IntentUtils.openActivity(context,ICourseActivity.class);
            }
            if(sharRsp.getType()==2&&sharRsp.getSub_type()==5){
                // Builds the live login from the pushed room id and the cached user's nickname and
                // token. Prefixing with "" turns a null into the text "null" rather than failing.
                LoginInfo loginInfo = new LoginInfo();
                //设置roomid
                loginInfo.setRoomId(sharRsp.getRoom_id()+"");
                //直播账号id
                loginInfo.setUserId("YOUR_CC_USER_ID");
                //查看者的名字
                loginInfo.setViewerName("" + UserBeanCacheHelper.getUser().nickname);
                //查看者的登录码
                loginInfo.setViewerToken("" + UserBeanCacheHelper.getToken());
                if (!"".equals(mGroupId.trim())) {//多分组id
                    loginInfo.setGroupId(mGroupId);
                }
                // The listener is registered with the login info before startLogin is called, so
                // the result of that login reaches it. LivePlayActivity opens only from onLogin.
                DWLive instance = DWLive.getInstance();
                instance.setDWLiveLoginParams(new DWLiveLoginListener() {

                    //登录成功
                    @Override
                    public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {

                        // The room, live and classhour ids go into the bundle as strings under
                        // these exact keys.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("room_id", sharRsp.getRoom_id()+"");
                        bundle.putSerializable("live_id", sharRsp.getLive_id()+"");
                        bundle.putSerializable("classhour_id", sharRsp.getClasshour_id()+"");
                        IntentUtils.openActivity(context, LivePlayActivity.class,bundle);

                    }

                    @Override
                    public void onException(DWLiveException exception) {
                        // On a login failure only a toast is shown and no screen opens.
                        ToastUtils.showLongToast("内部错误，请联系管理员。");
                    }
                }, loginInfo);
                //开始登录
                DWLive.getInstance().startLogin();
                }
            if(sharRsp.getType()==2&&sharRsp.getSub_type()==6){
                IntentUtils.openActivity(context,ICourseActivity.class);
            }

            if(sharRsp.getType()==3&&sharRsp.getSub_type()==1){
                Bundle bundle = new Bundle();
                // The examination id is passed as a string, so 42 arrives as "42".
                bundle.putSerializable("examination_id", sharRsp.getExamination_id()+"");
                IntentUtils.openActivity(context, MoldDetailActivity.class,bundle);
            }

            if(sharRsp.getType()==4&&sharRsp.getSub_type()==1){
                IntentUtils.openActivity(context, ICouponsActivity.class);
            }

            if(sharRsp.getType()==4&&sharRsp.getSub_type()==2){
                IntentUtils.openActivity(context, ICouponsActivity.class);
            }

            if(sharRsp.getType()==6&&sharRsp.getSub_type()==1){
                IntentUtils.openActivity(context, MyOrderActivity.class);
            }
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        LogUtil.d(TAG,"onNotificationMessageArrived is called. ");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtil.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first command argument is used; a null or empty list gives null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        LogUtil.d(TAG,"cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());

        if ("register".equals(command)) {
            // A result code of 0 marks success. With any other code, or any other command, mRegId
            // keeps its earlier value, and that value is still forwarded below.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        LogUtil.d(TAG,"regId: " + mRegId);

        // The token is set before setPushTokenToTIM is called, so that call sees this value.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Adds nothing to the superclass handling.
        super.onCommandResult(context, message);
    }

}
