/*
 * Drives the sign-in screen: on start it wipes any cached session, shows a one-time consent
 * dialog, and then requests storage and phone-state permissions. It offers four ways in: SMS code,
 * password, QQ and WeChat. Clicks land in delCart, which validates input and calls getCode, login
 * or passlogin; getCode starts a 59-second countdown on the code button. QQ authorization runs
 * from mTencent.login through onActivityResult to BaseUiListener, getUnoid and Sanlogin, while
 * onResume calls Sanlogin when a "wxopenid" value is cached. The three login calls store the user
 * and token, and move to HomeCustomMainActivity only when auth_identity is non-empty.
 */
package com.teldetra.millionteachers.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ondemand.view.ZhengceDialog;
import com.teldetra.millionteachers.ondemand.view.ZiMoldAnwerExitDialog;
import com.teldetra.millionteachers.ui.activity.webtbs.WebPrivacyPolicyActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebUserAgreementActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.ui.bean.LoginRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.SanLoginRes;
import com.teldetra.millionteachers.ui.bean.UserLoginRes;
import com.teldetra.millionteachers.util.AppManager;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.MPermission;
import com.teldetra.millionteachers.util.SpUtils;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.util.T;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.util.annotation.OnMPermissionDenied;
import com.teldetra.millionteachers.util.annotation.OnMPermissionGranted;
import com.teldetra.millionteachers.util.annotation.OnMPermissionNeverAskAgain;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.yishixue.TUIKit;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen whose mode, third-party identity and countdown live in instance fields shared
 * between click handling, the network callbacks and onResume.
 */
public class LoginRegistrationActivity extends BaseActivity {
    private static final String TAG = "LoginRegistrationActivity";

    @BindView(R.id.btn_yan)
    LinearLayout btn_yan;
    @BindView(R.id.btn_pass)
    LinearLayout btn_pass;
    @BindView(R.id.get_hide)
    TextView get_hide;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_mypassword)
    EditText et_mypassword;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.user_privacypolicy)
    TextView user_privacypolicy;
    @BindView(R.id.text_forget)
    TextView text_forget;
    @BindView(R.id.text_forget_pass)
    TextView text_forget_pass;
    /**
     * Filled from the "logout_type" extra in init; a non-empty value is what makes the "logged in
     * on another device" dialog appear.
     */
    private String logout_type = "";
    /**
     * Current login mode: 1 means SMS code login using et_password as the code field, 0 means
     * password login using et_mypassword; delCart's text_forget case flips it and btn_login
     * branches on it.
     */
    int logintype = 1;
    private IWXAPI api;
    /**
     * Must be the same listener instance handed to mTencent.login, because onActivityResult passes
     * this field to Tencent.onActivityResultData; it stays null until the QQ button is pressed.
     */
    private BaseUiListener mIUiListener;
    private Tencent mTencent;
    /**
     * Held so the user-info request started in BaseUiListener keeps a reference; its result is
     * only logged.
     */
    private UserInfo mUserInfo;

    @Override
    public void init() {

        // The flag is written as true only when the consent dialog is accepted, so the dialog
        // shows on each start until that happens.
        first_open_zc = SpUtils.getBoolean(this,"first_open_zc");
        if ( !first_open_zc ) {
            ZhengceDialog standardConfigDialog = new ZhengceDialog(this, new IsUseMobieNetwork() {
                @Override
                public void exit() {
                    finish();
                }

                @Override
                public void continuePlay() {
                    SpUtils.putBoolean(LoginRegistrationActivity.this,"first_open_zc",true);
                    requestBasicPermission();
                }
            });
            // A freshly built dialog is not yet showing, so this test passes here and show() runs.
            if (!standardConfigDialog.isShowing()) {
                standardConfigDialog.show();
            }
        } else {
            // Consent was already given, so permissions are requested right away.
            requestBasicPermission();
        }

        // Logs only whether a cookie is cached, as a boolean, not the cookie itself.
        LogUtil.d("登录打印："+ !TextUtils.isEmpty(UserBeanCacheHelper.getString("mycookie")));


        // Reaching this screen ends the session: the chat kit is shut down and the cached user
        // data is cleared before any new login can store fresh values.
        TUIKit.unInit();
        UserBeanCacheHelper.clear();
        WorkUtil.clear(this);
        // Leaves this activity as the only one AppManager keeps, so Back from the login screen
        // does not return to pages of the old session.
        AppManager.getInstance().killOthersActivity(this);
        Intent intent = getIntent();
        et_phonenumber = getIntent().getStringExtra("et_phonenumber");
        logout_type = intent.getStringExtra("logout_type");
        // Because "" + null yields the text "null", this test passes even when the "logout" extra
        // is absent, so the inner logout_type check is what actually decides whether the dialog
        // appears.
        if (!TextUtils.isEmpty("" + intent.getStringExtra("logout"))) {
            if (logout_type != null && !logout_type.equals("")) {
                // The live-play screen is closed explicitly before the dialog shows.
                AppManager.getInstance().killActivity(LivePlayActivity.class);
                isUseMobileNetworkDialog = new ZiMoldAnwerExitDialog(this, new IsUseMobieNetwork() {
                    @Override
                    public void exit() {

                    }

                    @Override
                    public void continuePlay() {
                        isUseMobileNetworkDialog.dismiss();
                    }
                }, "您的账号已经在其他终端登录");
                if (!isUseMobileNetworkDialog.isShowing()) {
                    isUseMobileNetworkDialog.show();
                }
            }
        }

        // As with the logout test above, concatenation makes this pass for a null extra too; the
        // null branch then clears the phone field, and a real value is copied in.
        if (!TextUtils.isEmpty("" + et_phonenumber)) {
            if (et_phonenumber == null) {
                et_phone.setText("");
            } else {
                et_phone.setText("" + et_phonenumber);
            }
        }

        // Clearing the cached WeChat id here means onResume, which runs after this setup, does not
        // retry a third-party login with a value left from an earlier attempt.
        UserBeanCacheHelper.saveString("wxopenid", "");

        // Created once here and again with the application context when the QQ button is pressed,
        // so the QQ login always uses the second instance.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        // The WeChat API is registered with the same app id passed to createWXAPI, and the
        // iv_weixin click sends its auth request through this handle.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // If the user has turned off notifications for the app, a dialog offers a shortcut to the
        // system notification settings.
        NotificationManagerCompat notification = NotificationManagerCompat.from(getApplicationContext());
        boolean isEnabled = notification.areNotificationsEnabled();
        //获取接收消息开关
        if ( isEnabled == true ){
            LogUtil.d("权限");
        } else {
            showNotifyPermissionDialog();
        }

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    /**
     * True while et_mypassword is masked; the get_hide click flips it together with the eye icon.
     */
    private boolean isHideFirst = true;
    // 验证码倒计时
    private Disposable disposable;

    /**
     * Kept as a field so its own continuePlay callback can dismiss it.
     */
    ZiMoldAnwerExitDialog isUseMobileNetworkDialog;

    boolean first_open_zc = false;

    /**
     * Third-party id and its type ("1" from the cached WeChat id in onResume, "2" from QQ in
     * getUnoid); both are set just before Sanlogin is called, so its failure handler can forward
     * them to the registration screen.
     */
    String openid;
    String open_type;

    /**
     * Single click handler for the screen's buttons; each case that sends a request checks its
     * inputs first and returns early with a short toast on the first check that fails.
     */
    @OnClick({R.id.btn_login, R.id.get_code, R.id.get_hide, R.id.user_privacypolicy, R.id.user_agreement, R.id.iv_qq, R.id.iv_weixin, R.id.text_forget, R.id.text_forget_pass})
    public void delCart(View view) {
        switch (view.getId()) {
            case R.id.user_privacypolicy:
                IntentUtils.openActivity(this, WebPrivacyPolicyActivity.class);
                break;

            case R.id.user_agreement:
                IntentUtils.openActivity(this, WebUserAgreementActivity.class);
                break;

            case R.id.text_forget:
                // Going from code mode (1) to password mode (0) clears the code field, and the
                // reverse clears the password field, so the field of the mode being hidden never
                // keeps stale text.
                if (logintype == 1) {
                    btn_yan.setVisibility(View.GONE);
                    btn_pass.setVisibility(View.VISIBLE);
                    text_forget.setText("快速登录");
                    text_forget_pass.setText("忘记密码？");
                    text_forget_pass.setVisibility(View.VISIBLE);
                    btn_login.setText("登录");
                    logintype = 0;
                    et_password.setText("");
                } else {
                    btn_yan.setVisibility(View.VISIBLE);
                    btn_pass.setVisibility(View.GONE);
                    text_forget.setText("密码登录");
                    et_mypassword.setText("");
                    btn_login.setText("快速登录");
                    text_forget_pass.setVisibility(View.GONE);
                    logintype = 1;
                }
                break;

            case R.id.text_forget_pass:
                IntentUtils.openActivity(this, ForgetPasswordActivity.class);
                break;

            // Changing the transformation method moves the cursor, so the selection is put back at
            // the end of the text afterwards.
            case R.id.get_hide:
                //这行代码功能是如果此时显示的是密文，将其改为明文显示
                if (isHideFirst == true) {
                    get_hide.setBackgroundResource(R.mipmap.oneye);
                    //取消密码不可见为密码可见
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    et_mypassword.setTransformationMethod(hideReturnsTransformationMethod);
                    isHideFirst = false;
                } else {
                    //这行代码功能是如果此时显示的是明文，将其改为密文显示
                    get_hide.setBackgroundResource(R.mipmap.upeye);
                    //设置为密码不可见
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    et_mypassword.setTransformationMethod(passwordTransformationMethod);
                    isHideFirst = true;
                }
                //保持光标在末尾
                int position = et_mypassword.getText().toString().length();
                et_mypassword.setSelection(position);

                break;

            case R.id.get_code:
                // The phone number must be non-empty and pass WorkUtil.isMobile before a code is
                // requested; otherwise the request is not sent at all.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    T.showShort(this, "手机号不能为空");
                    return;
                } else if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                    T.showShort(this, "手机号不合法");
                    return;
                }
                getCode(et_phone.getText().toString());
                break;

            case R.id.btn_login:
                // Focus moves to the phone field before the checks run.
                et_phone.requestFocus();
                // In code mode the code sits in et_password; the order of checks is empty fields,
                // phone format, then the agreement checkbox, and the first failure stops the
                // login.
                if (logintype == 1) {
                    if (TextUtils.isEmpty(et_phone.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                        T.showShort(this, "手机号和验证码不能为空");
                        return;
                    } else if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                        T.showShort(this, "手机号不合法");
                        return;
                    } else if (!cb_agreement.isChecked()) {
                        T.showShort(this, "请先勾选同意《用户协议》和《隐私政策》");
                        return;
                    }
                    LogUtil.d("IMEI:" + WorkUtil.getUUID(this));
                    // The device id from WorkUtil.getUUID, the platform name and the fixed client
                    // version are sent with every login request, here and in the password and
                    // third-party variants.
                    login(new LoginRes(et_phone.getText().toString(), et_password.getText().toString(), WorkUtil.getUUID(this), "android", "1.54"));
                } else {
                    // Password mode runs the same three checks against et_mypassword and then
                    // calls the password endpoint.
                    if (TextUtils.isEmpty(et_phone.getText().toString()) || TextUtils.isEmpty(et_mypassword.getText().toString())) {
                        T.showShort(this, "手机号和密码不能为空");
                        return;
                    } else if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                        T.showShort(this, "手机号不合法");
                        return;
                    } else if (!cb_agreement.isChecked()) {
                        T.showShort(this, "请先勾选同意《用户协议》和《隐私政策》");
                        return;
                    }
                    passlogin(new UserLoginRes( et_phone.getText().toString(), et_mypassword.getText().toString(), WorkUtil.getUUID(this),
                                    "android", "1.54"));
                }
                break;

            case R.id.iv_qq:
                // Third-party logins also require the agreement checkbox before any authorization
                // starts.
                if (!cb_agreement.isChecked()) {
                    T.showShort(this, "请先勾选同意《用户协议》和《隐私政策》");
                    return;
                }
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
                mIUiListener = new BaseUiListener();
                // Authorization returns through onActivityResult, which feeds the result to
                // mIUiListener; the "all" scope is passed straight to the SDK.
                mTencent.login(this, "all", mIUiListener);
                break;

            case R.id.iv_weixin:
                if (!cb_agreement.isChecked()) {
                    T.showShort(this, "请先勾选同意《用户协议》和《隐私政策》");
                    return;
                }
                // Requests WeChat authorization with the user-info scope; no result is handled in
                // this class, and the follow-up login here is driven by the "wxopenid" cache value
                // read in onResume.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_微信登录";
                api.sendReq(req);
                break;

        }
    }


    //获取验证码
    private void getCode(String phone) {
        // The second argument "1" is sent with the phone number as the code request's type.
        CodeRes codeRes = new CodeRes(phone,"1");
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).getcode(codeRes),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        ToastUtils.showLongToast("发送成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        countdown();
                    }

                    @Override
                    public void onFail(String message) {
                        // Server failures with an empty message are ignored silently; transport
                        // errors are only logged.
                        if (!TextUtils.isEmpty(message)) {
                            T.showShort(LoginRegistrationActivity.this, message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                });
    }

    /**
     * SMS-code login: on success it caches the user, token, subject name, share code and avatar
     * address, then opens the home screen.
     */
    private void login(LoginRes loginRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).login(loginRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp loginRsp) {
                        LogUtil.d("auth_identity>>>>"+ !TextUtils.isEmpty(loginRsp.auth_identity));
                        ToastUtils.showShortToast("登录成功");
                        UserBeanCacheHelper.saveUser(loginRsp.info);
                        UserBeanCacheHelper.saveToken(loginRsp.auth_identity);
                        // getSubject() is dereferenced without a check, so the response's info
                        // must carry a subject object; an empty subject name is simply not stored.
                        if (!TextUtils.isEmpty(loginRsp.info.getSubject().subject_name)) {
                            UserBeanCacheHelper.saveString("subject_name", loginRsp.info.getSubject().subject_name);
                        }
                        // The outer test passes even for a null share_code because "" + null is
                        // "null"; the inner null check is what keeps a null value out of the
                        // cache.
                        if (!TextUtils.isEmpty("" + loginRsp.info.share_code)) {
                            if (loginRsp.info.share_code != null) {
                                UserBeanCacheHelper.saveString("share_code", loginRsp.info.share_code);
                            }
                        }
                        // The avatar is stored as the fixed storage prefix joined with the head
                        // path from the response.
                        CurriculumBeanCacheHelper.saveImage("http://oss.example/" + loginRsp.info.head);
                        // Even with the user already cached, an empty auth_identity stops here and
                        // the screen stays open, so only a response with a token leads to the home
                        // screen.
                        if ( TextUtils.isEmpty(loginRsp.auth_identity))  {
                            return;
                        }
                        Intent intent = new Intent(LoginRegistrationActivity.this, HomeCustomMainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack once home is
                        // open.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                });
    }

    /**
     * Password login; the success and failure handling is the same as in login, only the endpoint
     * and request type differ.
     */
    private void passlogin(UserLoginRes loginRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).userlogin(loginRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp loginRsp) {
                        LogUtil.d("auth_identity>>>>"+ !TextUtils.isEmpty(loginRsp.auth_identity));
                        ToastUtils.showShortToast("登录成功");
                        UserBeanCacheHelper.saveUser(loginRsp.info);
                        UserBeanCacheHelper.saveToken(loginRsp.auth_identity);
                        if (!TextUtils.isEmpty(loginRsp.info.getSubject().subject_name)) {
                            UserBeanCacheHelper.saveString("subject_name", loginRsp.info.getSubject().subject_name);
                        }
                        if (!TextUtils.isEmpty("" + loginRsp.info.share_code)) {
                            if (loginRsp.info.share_code != null) {
                                UserBeanCacheHelper.saveString("share_code", loginRsp.info.share_code);
                            }
                        }
                        CurriculumBeanCacheHelper.saveImage("http://oss.example/" + loginRsp.info.head);
                        if ( TextUtils.isEmpty(loginRsp.auth_identity))  {
                            return;
                        }
                        Intent intent = new Intent(LoginRegistrationActivity.this, HomeCustomMainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        }
                    }
                });
    }

    /**
     * Third-party login keyed by openid and open_type; success follows the same caching and
     * navigation steps as the other two logins.
     */
    private void Sanlogin(SanLoginRes loginRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).Sanlogin(loginRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp loginRsp) {
                        LogUtil.d("auth_identity>>>>"+ !TextUtils.isEmpty(loginRsp.auth_identity));
                        ToastUtils.showShortToast("登录成功");
                        UserBeanCacheHelper.saveUser(loginRsp.info);
                        UserBeanCacheHelper.saveToken(loginRsp.auth_identity);
                        if (!TextUtils.isEmpty(loginRsp.info.getSubject().subject_name)) {
                            UserBeanCacheHelper.saveString("subject_name", loginRsp.info.getSubject().subject_name);
                        }
                        if (!TextUtils.isEmpty("" + loginRsp.info.share_code)) {
                            if (loginRsp.info.share_code != null) {
                                UserBeanCacheHelper.saveString("share_code", loginRsp.info.share_code);
                            }
                        }
                        CurriculumBeanCacheHelper.saveImage("http://oss.example/" + loginRsp.info.head);
                        if ( TextUtils.isEmpty(loginRsp.auth_identity))  {
                            return;
                        }
                        Intent intent = new Intent(LoginRegistrationActivity.this, HomeCustomMainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                            // This exact server message means the third-party account has no
                            // linked user, so the screen hands openid and open_type to
                            // SanLoginRegistrationActivity and closes; any other message is only
                            // shown as a toast.
                            if (message.equals("第三方授权未绑定")) {
                                Bundle bundle = new Bundle();
                                // Both values are built with "" +, so a null field arrives as the
                                // text "null" rather than as a missing value.
                                bundle.putSerializable("open_id", "" + openid);
                                bundle.putSerializable("open_type", "" + open_type);
                                IntentUtils.openActivity(LoginRegistrationActivity.this, SanLoginRegistrationActivity.class, bundle);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 发送验证码倒计时
     */
    private void countdown() {
        // Any running countdown is disposed first so that two timers never write to the button at
        // once.
        unSubscribe();
        get_code.setEnabled(false);
        // interval emits 0, 1, 2 … one second apart and take(59) stops after 59 of them: the first
        // tick shows 59 - 0 = "59 秒", the last (value 58) shows "1 秒", and completion then calls
        // reset.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(59)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void accept(Long aLong) throws Exception {
                        get_code.setText((59 - aLong) + " 秒");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("throwable" + throwable.toString());
                        // An error restores the button just like completion does, so the button is
                        // never left disabled.
                        reset();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        reset();
                    }
                });
    }

    /**
     * Safe to call with no countdown running, since it checks for null and for an already disposed
     * timer.
     */
    private void unSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Restores the code button's label, enabled state and colour after a countdown ends, fails or
     * is cancelled.
     */
    private void reset() {
        unSubscribe();
        get_code.setText("获取验证码");
        get_code.setEnabled(true);
        get_code.setTextColor(getResources().getColor(R.color.tab_text_pressed));
    }

    /**
     * Fetches the course home list; a non-empty result is kept in AppConstants and its first
     * element is cached, while an empty list leaves both as they were.
     */
    private void getHomeAll() {
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).curriculumHome(),
                bindToLifecycle(), new ObserverResponseListener<List<OtherRsp>>() {
                    @Override
                    public void onNext(List<OtherRsp> mCurriculum) {
                        LogUtil.d("课程首页");
                        if (mCurriculum.size() > 0) {
                            AppConstants.mCurriculum = mCurriculum;
                            CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("OkHttp>>>>>>>>", e.getMessage());
                        }
                    }

                }, false);
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            LogUtil.d("QQ：response");
            // The SDK result is cast straight to JSONObject; the first try block calls getUnoid
            // only if both "openid" and "access_token" are present, since a missing key throws
            // before that call.
            JSONObject obj = (JSONObject) response;
            String openID = null;
            String accessToken = null;
            try {
                openID = obj.getString("openid");
                accessToken = obj.getString("access_token");
                getUnoid(accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The second block is independent of the first, so the SDK token is set even when the
            // union-id lookup was skipped; a missing "expires_in" skips this block instead.
            try {
                String expires = obj.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                // The fetched QQ profile is only logged; the app login itself goes through
                // getUnoid and Sanlogin.
                mUserInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(Object response) {
                        LogUtil.d("登录成功" + response.toString());
                    }

                    @Override
                    public void onError(UiError uiError) {
                        LogUtil.d("登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("登录取消");
                    }

                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginRegistrationActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginRegistrationActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // A non-empty cached "wxopenid" triggers the WeChat variant of Sanlogin each time the
        // screen resumes, with open_type "1"; openid and open_type are set first so an unbound
        // result can be forwarded.
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("wxopenid"))) {
            LogUtil.d("微信ID不为空" + UserBeanCacheHelper.getString("wxopenid"));
            openid = "" + UserBeanCacheHelper.getString("wxopenid");
            open_type = "1";
            Sanlogin(new SanLoginRes("" + UserBeanCacheHelper.getString("wxopenid"), "1", WorkUtil.getUUID(LoginRegistrationActivity.this), "android", "1.54"));
        }
        // The login request is sent before super.onResume runs.
        super.onResume();
    }

    private static final int REQ_PERMISSION_CODE = 0x100;

    /**
     * Requests the three permissions in BASIC_PERMISSIONS under request code 110; it is called
     * only after consent, from the dialog or from init.
     */
    private void requestBasicPermission() {
        MPermission.with(LoginRegistrationActivity.this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    /**
     * Must be a compile-time constant because it is used as the value of the permission
     * annotations below.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Granting needs no follow-up, so this handler is empty.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
    }

    /**
     * Denial and "never ask again" share one empty handler, so the screen keeps working without
     * the permissions.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result to MPermission, which the annotated handlers above are
        // keyed to by request code 110.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private String et_phonenumber = "";

    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Calls the QQ graph endpoint with the access token and unionid=1, pulls the union id out of
     * the reply text, and uses it as the QQ open id for Sanlogin.
     */
    public void getUnoid(final String token){
        OkHttpUtils.get()//
                .url("https://graph.qq.com/oauth2.0/me")//
                .addParams("access_token", ""+token)
                .addParams("unionid", "1")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d("请求错误..");
                    }

                    @Override
                    public void onResponse(final String response1, int id) {
                        LogUtil.d("打印QQresponse:"+ response1);
                        LogUtil.d("打印QQresponse:"+ response1);
                        if (response1 != null) {
                            final String response = response1;
                            // The parsing, the field writes and the Sanlogin call run on the main
                            // thread, where the request and its callbacks are started.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The id is the text between the first pair of quotes after
                                    // the last colon; for a reply ending in :"AB12"} the last
                                    // piece is "AB12"} and splitting it on quotes gives "AB12" at
                                    // index 1.
                                    String[] pieces = response.split(":");
                                    String lastPiece = pieces[pieces.length-1];
                                    String unionid = lastPiece.split("\"")[1];
                                    LogUtil.d("打印QQunionid"+unionid);
                                    // The union id, not the QQ openid, is what is stored and sent
                                    // as open_id with open_type "2".
                                    openid = unionid;
                                    open_type = "2";
                                    SanLoginRes sanLoginRes = new SanLoginRes("" + unionid, "2", WorkUtil.getUUID(LoginRegistrationActivity.this), "android", "1.54");
                                    Sanlogin(sanLoginRes);
                                }
                            });
                        } else {
                            LogUtil.d("获取失败");
                        }
                    }
                });

    }

    /**
     * Offers to open the system notification settings for this app, choosing the intent shape by
     * API level.
     */
    public void showNotifyPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("温馨提示")
                .setMessage("打开应用通知可及时收到学习消息。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent =new Intent();
                        // From API 26 the settings screen reads the package from the extra named
                        // in the next line; APIs 21 to 25 read "app_package" and "app_uid"
                        // instead.
                        if (Build.VERSION.SDK_INT >= 26) {
                            // android 8.0引导
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        }else if (Build.VERSION.SDK_INT >= 21) {
                            // android 5.0-7.1
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("app_package", getPackageName());
                            intent.putExtra("app_uid", getApplicationInfo().uid);
                        }else if (Build.VERSION.SDK_INT == 19) {
                            //4.4
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                        } else if (Build.VERSION.SDK_INT >= 15) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            //其余版本跳转到应用详情设置页
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                        }
                        // On API levels below 15 none of the branches runs, so the intent is
                        // started with no action set.
                        startActivity(intent);
                    }
                }).show();
        // AlertDialog only creates its buttons once shown, which is why the colours are set after
        // show() returns.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE);
    }
}
