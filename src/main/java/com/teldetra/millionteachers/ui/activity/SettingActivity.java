/*
 * Settings screen that shows the cached user's phone, the default address from the server and the
 * local cache size, and sends taps on its rows to other screens or account actions. A single click
 * handler, ondata, dispatches on view id. Sign-out and account deregistration each log out of the
 * Tencent IM SDK, tear down TUIKit through timlogout, and call a server endpoint. That endpoint's
 * success path clears user and web caches, posts a MessageEvent and calls
 * HomeCustomMainActivity.logout. onResume reloads the phone and address, and onActivityResult
 * copies text returned by the edit screen into the matching label.
 */
package com.teldetra.millionteachers.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.CashDialog;
import com.teldetra.millionteachers.ondemand.view.ZhuXiaoDialog;
import com.teldetra.millionteachers.ui.activity.webtbs.WebAddressMainActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.AddresssRsp;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.MessageEvent;
import com.teldetra.millionteachers.util.MyDataCleanManager;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.yishixue.TUIKit;
import com.tencent.qcloud.tim.yishixue.utils.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.update_mb)
    RelativeLayout update_mb;

    @BindView(R.id.update_pass)
    RelativeLayout update_pass;

    @BindView(R.id.rl_my_jianzhi)
    RelativeLayout rl_my_jianzhi;
    @BindView(R.id.rl_my_schoolwork)
    RelativeLayout rl_my_schoolwork;

    @BindView(R.id.rl_my_school)
    RelativeLayout rl_my_school;
    @BindView(R.id.rl_my_highxueli)
    RelativeLayout rl_my_highxueli;

    @BindView(R.id.rl_my_birth)
    RelativeLayout rl_my_birth;
    @BindView(R.id.rl_my_address)
    RelativeLayout rl_my_address;

    @BindView(R.id.rl_my_zhuxiao)
    RelativeLayout rl_my_zhuxiao;

    @BindView(R.id.myphone)
    TextView myphone;
    @BindView(R.id.tv_my_highxueli)
    TextView tv_my_highxueli;
    @BindView(R.id.tv_jianzhi)
    TextView tv_jianzhi;
    @BindView(R.id.tv_my_birth)
    TextView tv_my_birth;
    @BindView(R.id.tv_my_school)
    TextView tv_my_school;
    @BindView(R.id.tv_my_schoolwork)
    TextView tv_my_schoolwork;
    @BindView(R.id.tv_my_graduation)
    TextView tv_my_graduation;
    @BindView(R.id.tv_my_professional)
    TextView tv_my_professional;
    @BindView(R.id.tv_my_address)
    TextView tv_my_address;

    @BindView(R.id.rl_my_obout)
    RelativeLayout rl_my_obout;
    @BindView(R.id.btn_quick)
    TextView btn_quick;

    private Dialog dateDialog;
    private Dialog chooseDialog;
    private List<String> list = new ArrayList<>();

    @Override
    public void init() {
        // Fills the @BindView fields from the current content view; every later use of those
        // fields depends on this running first.
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("设置");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        // The phone label is set only when the cached user has a mobile number; otherwise it keeps
        // the text from the layout.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().mobile)) {
            myphone.setText(UserBeanCacheHelper.getUser().mobile + "");
        }
        // The address is fetched asynchronously and written to tv_my_address when the response
        // arrives.
        getDefaultAddress();

        try {
            // The cache size goes into the label bound as tv_my_highxueli, inside the row whose
            // tap clears the cache; if measuring throws, the label keeps its layout text.
            String totalCacheSize = MyDataCleanManager.getTotalCacheSize(getApplicationContext());
            tv_my_highxueli.setText(totalCacheSize + "");
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Nullable
    @OnClick({R.id.btn_quick, R.id.update_mb, R.id.update_pass, R.id.rl_my_jianzhi, R.id.rl_my_address, R.id.rl_my_zhuxiao, R.id.rl_my_school, R.id.rl_my_schoolwork, R.id.rl_my_birth, R.id.rl_my_obout, R.id.rl_my_highxueli})
    @Optional
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.btn_quick:
                // Both outcomes of the IM logout call timlogout, so TUIKit is uninitialized
                // whether or not the SDK logout succeeds.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toastLongMessage("logout fail: " + i + "=" + s);

                        timlogout();
                    }

                    @Override
                    public void onSuccess() {
                        timlogout();
                    }
                });
                // Runs right after the IM logout starts and does not wait for its callback, so the
                // cache clear and server logout run alongside it.
                logout();
                break;
            case R.id.update_mb:
                Bundle bundle6 = new Bundle();
                // Passes the phone text currently shown, which is the layout default if no mobile
                // number was cached.
                bundle6.putSerializable("phone", myphone.getText().toString());
                IntentUtils.openActivity(mContext, UpdatePhoneNextActivity.class, bundle6);
                break;
            case R.id.update_pass:
                IntentUtils.openActivity(this, UpdatePassActivity.class);
                break;
            case R.id.rl_my_zhuxiao:
                // Deregistration runs only when the dialog's continuePlay callback fires; exit
                // changes nothing.
                ZhuXiaoDialog zhuXiaoDialog = new ZhuXiaoDialog(SettingActivity.this, new IsUseMobieNetwork() {


                    @Override
                    public void continuePlay() {
                        TIMManager.getInstance().logout(new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.toastLongMessage("logout fail: " + i + "=" + s);

                                timlogout();
                            }

                            @Override
                            public void onSuccess() {
                                timlogout();
                            }
                        });
                        // Server-side deregistration; like sign-out, it starts without waiting for
                        // the IM logout to finish.
                        userclsse();
                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!zhuXiaoDialog.isShowing()) {
                    zhuXiaoDialog.show();
                }
                break;

            case R.id.rl_my_school:
                Intent intent = new Intent(SettingActivity.this, PersonalDataTextActivity.class);
                intent.putExtra("a", "2");
                // Request code 500; onActivityResult switches on the result code, not this request
                // code.
                IntentUtils.startActivityForResult(SettingActivity.this, intent, 500);
                break;
            case R.id.rl_my_highxueli:

                CashDialog  cashDialog = new CashDialog(SettingActivity.this, new IsUseMobieNetwork() {


                    @Override
                    public void continuePlay() {

                        // Clears the app cache and the QbSdk web view cache, then sets the label
                        // to 0MB directly instead of measuring again.
                        MyDataCleanManager.clearAllCache(getApplicationContext());
                        QbSdk.clearAllWebViewCache(SettingActivity.this, true);
                        tv_my_highxueli.setText("0MB");

                    }

                    @Override
                    public void exit() {

                    }
                });
                if (!cashDialog.isShowing()) {
                    cashDialog.show();
                }


                break;
            case R.id.rl_my_obout:

                IntentUtils.openActivity(mContext, OboutActivity.class);

                break;

            case R.id.rl_my_address:
                Bundle addr = new Bundle();
                // Opens the address page in the in-app web activity with an empty id.
                addr.putSerializable("id", "");
                addr.putSerializable("url", "http://app.example:8080/index.html");
                IntentUtils.openActivity(mContext, WebAddressMainActivity.class, addr);
                break;
            default:
                break;
        }

    }

    private void logout() {
        // The local cache is cleared before the server logout request is sent, so it is gone even
        // if that request fails.
        MyDataCleanManager.clearAllCache(getApplicationContext());

        Sanloginout();
    }

    @Override
    protected void onActivityResult(int requestCode, int data, @Nullable Intent intent) {
        super.onActivityResult(requestCode, data, intent);

        // Dispatches on the result code, held in the parameter named data. 501 only logs the
        // returned tv_context text, 502 writes it to the school label and 503 to the professional
        // label. Each handled case expects a non-null intent with extras.
        switch (data) {
            case 501:

                Log.d("打印", intent.getExtras().getString("tv_context") + "");


                break;
            case 502:
                Bundle bundle3 = intent.getExtras();
                Log.d("打印", bundle3.getString("tv_context") + "");
                tv_my_school.setText(bundle3.getString("tv_context"));
                break;
            case 503:
                Bundle bundle4 = intent.getExtras();
                Log.d("打印", bundle4.getString("tv_context") + ""
                );
                tv_my_professional.setText(bundle4.getString("tv_context"));
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        LogUtil.d("回调");
        super.onResume();
        // Repeats init's phone and address refresh, so a number or address changed on another
        // screen shows on return.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().mobile)) {
            myphone.setText(UserBeanCacheHelper.getUser().mobile + "");
        }
        getDefaultAddress();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    //获取默认地址
    private void getDefaultAddress() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).getDefaultAddress(), bindToLifecycle(),
                new ObserverResponseListener<AddresssRsp>() {
                    @Override
                    public void onNext(AddresssRsp addresssRsp) {
                        LogUtil.d(" 获取默认地址：" + addresssRsp);
                        // A blank address clears the label; onError below is empty, so on failure
                        // the label keeps its previous text.
                        if (!TextUtils.isEmpty(addresssRsp.getAddress())) {
                            tv_my_address.setText(addresssRsp.getAddress() + "");
                        } else {
                            tv_my_address.setText("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void Sanloginout() {
        // Success, error and onFail all finish the activity. Only success clears the web view
        // cache, the cached user and WorkUtil state, and notifies other screens.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).Sanloginout(), bindToLifecycle(),
                new ObserverResponseListener<AddresssRsp>() {
                    @Override
                    public void onNext(AddresssRsp addresssRsp) {

                        QbSdk.clearAllWebViewCache(SettingActivity.this, true);

                        UserBeanCacheHelper.clear();
                        WorkUtil.clear(SettingActivity.this);
                        ToastUtils.showLongToast("退出成功");
                        // Posts an empty-text MessageEvent on the default bus so subscribers
                        // elsewhere can react to the sign-out.
                        EventBus.getDefault().post(new MessageEvent(""));

                        HomeCustomMainActivity.logout(SettingActivity.this, false);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        // A failure message from the server is shown only if it is non-empty; the
                        // screen closes either way.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                        finish();
                    }
                });

    }

    private void userclsse() {
        // The cache is cleared before the deregistration request, whatever its result. The
        // callbacks mirror Sanloginout except for the toast text and the untyped response.
        MyDataCleanManager.clearAllCache(getApplicationContext());
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class).userclsse(), bindToLifecycle(),
                new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object empty) {
                        QbSdk.clearAllWebViewCache(SettingActivity.this, true);

                        UserBeanCacheHelper.clear();
                        WorkUtil.clear(SettingActivity.this);
                        ToastUtils.showLongToast("注销成功");
                        EventBus.getDefault().post(new MessageEvent(""));

                        HomeCustomMainActivity.logout(SettingActivity.this, false);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                        finish();
                    }
                });
    }


    /**
     * Only uninitializes TUIKit; the callers perform the SDK logout itself through TIMManager
     * before this runs.
     */
    public void timlogout() {
        TUIKit.unInit();

    }

}
