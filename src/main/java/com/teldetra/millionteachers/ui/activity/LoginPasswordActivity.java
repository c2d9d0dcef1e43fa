/*
 * Login screen that signs a user in by phone number and password, or through QQ or WeChat
 * authorization, and on success caches the returned user, token and profile data before opening
 * HomeCustomMainActivity. Every tap on the bound views lands in delCart, which either toggles
 * password visibility, switches screens, validates input and calls login, or starts a QQ or WeChat
 * authorization. QQ results come back through onActivityResult to BaseUiListener, which fetches a
 * unionid in getUnoid and hands it to Sanlogin with type "2"; WeChat login is picked up in
 * onResume from the cached "wxopenid" with type "1". The openid and open_type fields are set just
 * before each Sanlogin call so that a "not bound" failure can forward them to
 * SanLoginRegistrationActivity.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.SanLoginRes;
import com.teldetra.millionteachers.ui.bean.UserLoginRes;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.util.T;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPasswordActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.text_forget_pass)
    TextView text_forget_pass;

    @BindView(R.id.bt_login)
    TextView bt_login;

    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    private Disposable disposable;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.get_code)
    TextView get_code;
    private IWXAPI api;
    /**
     * Set together with open_type just before each Sanlogin call, and read only in its onFail
     * handler to pass the identity on to the registration screen.
     */
    String openid;//第三方授权ID
    String open_type;//登录类型

    /**
     * True while the password is masked; each tap on get_code flips it along with the
     * transformation method and the eye icon.
     */
    private boolean isHideFirst = true;
    /**
     * Filled from the "et_phonenumber" extra, the same key that the bt_login case writes when it
     * switches to LoginRegistrationActivity.
     */
    private String et_phonenumber = "";//接收手机号码

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_password;
    }

    //    设置沉浸式
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }


    @Override
    public void init() {
        // Clears the cached WeChat id on every start, so onResume only starts a third-party login
        // once a new id has been stored after this point.
        UserBeanCacheHelper.saveString("wxopenid", "");

        getIntent();
        et_phonenumber = getIntent().getStringExtra("et_phonenumber");

        // Prefixing "" turns a null extra into the text "null", so this test passes even without
        // the extra; the inner null check then puts an empty string into the field instead of
        // "null".
        if (!TextUtils.isEmpty("" + et_phonenumber)) {

            if (et_phonenumber == null) {
                et_phone.setText("");
            } else {
                et_phone.setText("" + et_phonenumber);
            }
        }

        //qq登录接入
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        //微信登陆
        api = WXAPIFactory.createWXAPI(LoginPasswordActivity.this, "YOUR_WECHAT_APP_ID", true);
        // The app id is registered right after the API object is created, and before iv_weixin can
        // send an auth request through api.
        api.registerApp("YOUR_WECHAT_APP_ID");

    }


    /**
     * Single click handler for seven views; user_agreement has no case of its own, so its clicks
     * fall through to default and do nothing.
     */
    @OnClick({R.id.btn_login, R.id.bt_login, R.id.text_forget_pass, R.id.user_agreement, R.id.iv_qq, R.id.iv_weixin, R.id.get_code})
    public void delCart(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // Masked to visible: the open-eye icon is shown and
                // HideReturnsTransformationMethod displays the characters; the else branch
                // restores the dots.
                if (isHideFirst) {
                    get_code.setBackgroundResource(R.mipmap.oneye);
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                    isHideFirst = false;
                } else {
                    get_code.setBackgroundResource(R.mipmap.upeye);
                    PasswordTransformationMethod method1 = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method1);
                    isHideFirst = true;

                }
                // Swapping the transformation method moves the cursor, so it is placed back after
                // the last character, e.g. index 6 for a six-character password.
                int index = et_password.getText().toString().length();
                et_password.setSelection(index);

                break;

            case R.id.bt_login:

                // Carries whatever phone number is typed, possibly empty, to the other login
                // screen; this one finishes so the two do not stack.
                Bundle bundle = new Bundle();
                bundle.putSerializable("et_phonenumber", "" + et_phone.getText().toString());
                IntentUtils.openActivity(LoginPasswordActivity.this, LoginRegistrationActivity.class, bundle);
                finish();

                break;
            // The WeChat request only asks for user-info scope; its result is not handled here but
            // is expected to appear as the cached "wxopenid" that onResume reads.
            case R.id.iv_weixin:
                if (cb_agreement.isChecked()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_微信登录";
                    api.sendReq(req);
                } else {

                    T.showShort(LoginPasswordActivity.this, "请先勾选同意《用户服务协议和隐私政策》");
                }


                break;
            case R.id.iv_qq:
                if (cb_agreement.isChecked()) {
                    // Recreates the Tencent instance with the application context and a fresh
                    // listener, so onActivityResult forwards the result to the listener of the
                    // latest attempt.
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                    mIUiListener = new BaseUiListener();
                    //发起QQ授权登录，"all"表示申请所有权限，结果回调到mIUiListener
                    mTencent.login(this, "all", mIUiListener);

                } else {

                    T.showShort(LoginPasswordActivity.this, "请先勾选同意《用户服务协议和隐私政策》");
                }
                break;
            case R.id.btn_login:
                // Checks run in order: both fields non-empty, then a valid mobile number, then the
                // agreement box; the first failing check shows its toast and stops, e.g. an empty
                // password gives "手机号和密码不能为空" without checking the number.
                if (!TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_password.getText().toString())) {
                    if (WorkUtil.isMobile(et_phone.getText().toString())) {
                        if (cb_agreement.isChecked()) {//是否勾选
                            // The request carries the phone, the password, a device id from
                            // WorkUtil.getUUID, the platform "android" and the fixed value "1.54".
                            login(new UserLoginRes(et_phone.getText().toString(), et_password.getText().toString(), WorkUtil.getUUID(this), "android", "1.54"));
                        } else {
                            T.showShort(LoginPasswordActivity.this, "请先勾选同意《用户服务协议和隐私政策》");
                        }

                    } else {
                        T.showShort(LoginPasswordActivity.this, "手机号不合法");
                    }

                } else {
                    T.showShort(LoginPasswordActivity.this, "手机号和密码不能为空");
                }

                break;
            case R.id.text_forget_pass:
                IntentUtils.openActivity(LoginPasswordActivity.this, ForgetPasswordActivity.class);
                break;
            default:

                break;
        }
    }

    /**
     * 用户登录
     */
    private void login(UserLoginRes mUserLoginRes) {
        // Sends the password login through BaseModel.subscribe, bound to the activity lifecycle;
        // onNext gets the parsed LoginRsp, onFail gets a server error text and onError gets
        // transport or parse errors, which are only logged.
        BaseModel.subscribe(LoginPasswordActivity.this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).userlogin(mUserLoginRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp rsp) {
                        // Logs only whether a token came back, writing "***" instead of its value.
                        LogUtil.d("auth_identity>>>>" + (TextUtils.isEmpty(rsp.auth_identity) ? "empty" : "***"));

                        ToastUtils.showShortToast("登录成功");
                        //缓存用户信息
                        UserBeanCacheHelper.saveUser(rsp.info);
                        //缓存用户私密token
                        UserBeanCacheHelper.saveToken(rsp.auth_identity);

                        // Calls rsp.info.getSubject() without a null check, so this path expects
                        // every successful response to include a subject.
                        if (!TextUtils.isEmpty(rsp.info.getSubject().subject_name)) {
                            //缓存科目信息

                            UserBeanCacheHelper.saveString("subject_name", rsp.info.getSubject().subject_name);

                        }
                        // The "" prefix makes the outer test pass for a null share_code as well,
                        // so the inner null check is what actually decides whether the code is
                        // stored.
                        if (!TextUtils.isEmpty("" + rsp.info.share_code)) {
                            if (rsp.info.share_code != null) {
                                UserBeanCacheHelper.saveString("share_code", rsp.info.share_code);

                            }
                        }
                        //缓存图片
                        CurriculumBeanCacheHelper.saveImage("http://oss.media.example/" + rsp.info.head);

                        // User data and the avatar URL are already cached at this point; with an
                        // empty token the screen stays open and no navigation happens.
                        if (TextUtils.isEmpty(rsp.auth_identity)) {
                            return;
                        }
                        startActivity(new Intent(LoginPasswordActivity.this, HomeCustomMainActivity.class));

                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String err) {


                        // Only non-empty server messages are shown; an empty error text fails
                        // silently.
                        if (!TextUtils.isEmpty(err)) {
                            ToastUtils.showShortToast(err + "");
                        }
                    }
                });
    }

    /**
     * 第三方登录
     */
    private void Sanlogin(SanLoginRes mSanLoginRes) {
        // Same success path as login, for a third-party id; open_type "1" marks WeChat and "2"
        // marks QQ, as set by onResume and the QQ unionid callback.
        BaseModel.subscribe(LoginPasswordActivity.this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).Sanlogin(mSanLoginRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp rsp) {
                        LogUtil.d("auth_identity>>>>" + (TextUtils.isEmpty(rsp.auth_identity) ? "empty" : "***"));
                        ToastUtils.showShortToast("登录成功");
                        //缓存用户信息
                        UserBeanCacheHelper.saveUser(rsp.info);
                        //缓存用户私密token
                        UserBeanCacheHelper.saveToken(rsp.auth_identity);
                        if (!TextUtils.isEmpty(rsp.info.getSubject().subject_name)) {

                            //缓存科目信息

                            UserBeanCacheHelper.saveString("subject_name", rsp.info.getSubject().subject_name);

                        }
                        //缓存图片
                        CurriculumBeanCacheHelper.saveImage("http://oss.media.example/" + rsp.info.head);

                        if (TextUtils.isEmpty(rsp.auth_identity)) {
                            return;
                        }
                        startActivity(new Intent(LoginPasswordActivity.this, HomeCustomMainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String err) {


                        if (!TextUtils.isEmpty(err)) {
                            ToastUtils.showShortToast(err + "");

                            // Only this exact server message counts as an unbound account; it
                            // sends the stored openid and open_type to
                            // SanLoginRegistrationActivity, and the toast above is still shown
                            // first.
                            if (err.equals("第三方授权未绑定")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("open_id", "" + openid);
                                bundle.putSerializable("open_type", "" + open_type);

                                IntentUtils.openActivity(LoginPasswordActivity.this, SanLoginRegistrationActivity.class, bundle);
                                finish();

                            }
                        }

                    }
                });
    }


    /**
     * Disposes disposable only when it is set and not disposed yet, so repeated calls do nothing.
     */
    private void unSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 获取课程首页数据
     */
    private void getHomeAll() {
        // Loads the course home list; when it is non-empty the whole list goes to
        // AppConstants.mCurriculum and only its first entry is cached, while an empty list leaves
        // both untouched.
        BaseModel.subscribe(LoginPasswordActivity.this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class).curriculumHome(),
                bindToLifecycle(), new ObserverResponseListener<List<OtherRsp>>() {
                    @Override
                    public void onNext(List<OtherRsp> mCurriculum) {
                        LogUtil.d("课程首页");
                        if (mCurriculum.size() > 0) {
                            AppConstants.mCurriculum = mCurriculum;

                            //缓存科目信息
                            CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Logs under the "OkHttp>>>>>>>>" tag only when the error has a message.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Log.e("OkHttp>>>>>>>>", e.getMessage());
                        }

                    }
                }, false);
    }


    private Tencent mTencent;

    private BaseUiListener mIUiListener;
    private UserInfo mUserInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ登录的请求码
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            // Only QQ login results are forwarded, so the SDK can deliver them to mIUiListener;
            // every other request code goes straight to the superclass.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the QQ login result: reads openid and access_token, starts the unionid lookup and
     * sets up the SDK session; errors and cancellations produce no feedback.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            LogUtil.d("QQ：response received");
            //登录成功之后能获取到openID、token等信息。
            JSONObject json = (JSONObject) response;
            String openID = null, accessToken = null, expires = null;
            try {

                // If "openid" or "access_token" is missing, the JSONException skips getUnoid, so
                // no third-party login is started from this response.
                openID = json.getString("openid");
                accessToken = json.getString("access_token");
                getUnoid(accessToken);

            } catch (JSONException el) {
                el.printStackTrace();
            }
            // Runs even when the first block failed; it then passes a null openID or token to the
            // SDK session.
            try {
                expires = json.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                // The QQ profile fetch only logs its outcome; the server login depends on
                // getUnoid, not on this result.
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
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    protected void onResume() {
        // Any non-empty cached WeChat id starts a third-party login on every resume, including the
        // first one after init.
        if (!TextUtils.isEmpty("" + UserBeanCacheHelper.getString("wxopenid"))) {
            LogUtil.d("微信ID不为空" + UserBeanCacheHelper.getString("wxopenid"));
            openid = "" + UserBeanCacheHelper.getString("wxopenid");
            open_type = "1";
            // Type "1" marks a WeChat login and matches the open_type set just above for the
            // unbound-account case.
            Sanlogin(new SanLoginRes("" + UserBeanCacheHelper.getString("wxopenid"), "1", WorkUtil.getUUID(this), "android", "1.54"));

        }
        super.onResume();
    }

    /**
     * qq登录获取用户id
     */
    public void getUnoid(String accessToken) {
        // Asks the QQ OAuth "me" endpoint for the current token's identity with unionid=1 set; the
        // callback runs off the UI thread, so the result is handed back through runOnUiThread.
        OkHttpUtils
                .get()
                .url("https://graph.qq.com/oauth2.0/me")
                .addParams("access_token", "" + accessToken)
                .addParams("unionid", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d("请求错误..");
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtil.d("打印QQresponse:" + response);
                        LogUtil.d("打印QQresponse:" + response);
                        if (null != response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //返回的不是纯json，取最后一个冒号之后引号内的值作为unionid
                                    String[] a = response.split(":");
                                    // The body is parsed by splitting, not as JSON: for a body
                                    // ending in "unionid":"U"} ); the last ':' piece is "U"} );,
                                    // which split on '"' gives ["", "U", "} );"], so a[1] is U.
                                    a = a[a.length - 1].split("\"");
                                    // Throws ArrayIndexOutOfBoundsException on the UI thread if
                                    // the last piece holds no quoted value.
                                    final String unionid = a[1];
                                    LogUtil.d("打印QQunionid" + unionid);
                                    // The unionid, not the QQ openid, becomes the third-party id,
                                    // so a later unbound-account failure forwards this value with
                                    // type "2".
                                    openid = unionid;
                                    open_type = "2";
                                    SanLoginRes mSanLoginRes = new SanLoginRes(unionid, "2", WorkUtil.getUUID(LoginPasswordActivity.this), "android", "1.54");
                                    Sanlogin(mSanLoginRes);

                                }
                            });
                        } else {
                            LogUtil.d("获取失败");
                        }
                    }

                });

    }

}
