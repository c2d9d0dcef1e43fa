/*
 * Password-recovery screen that also offers QQ and WeChat sign-in. The phone, code and
 * new-password fields feed two requests. getCode asks for a verification code and starts a
 * 59-second countdown on get_code, and login submits a ForgetPassRes and closes the screen on
 * success. A QQ result comes in through onActivityResult into BaseUiListener, while a WeChat
 * openid is read from the wxopenid cache in onResume. Both paths call Sanlogin, which stores the
 * user and token and opens the home screen, or opens the binding screen for an unbound account.
 */
package com.teldetra.millionteachers.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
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
import com.teldetra.millionteachers.ui.activity.webtbs.WebUserAgreementActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.ui.bean.ForgetPassRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.SanLoginRes;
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
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.get_eye)
    TextView get_eye;
    /**
     * True while the password is masked; each get_eye click flips it together with the icon and
     * the transformation method.
     */
    private boolean isHideFirst = true;
    /**
     * Handle of the running countdown; unSubscribe disposes it so that only one timer updates
     * get_code at a time.
     */
    private Disposable disposable;
    @Override
    public void init() {
        // Clearing the cached WeChat openid here means onResume starts a third-party login only
        // after a new openid has been stored.
        UserBeanCacheHelper.saveString("wxopenid","");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }
    /**
     * Dispatches every bound click by view id. Validation failures show a short toast and return
     * without sending a request.
     */
    @OnClick({R.id.iv_qq, R.id.iv_weixin,R.id.btn_login,R.id.ll_back,R.id.get_code,R.id.get_eye})
    public void delCart(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                // The Tencent instance is rebuilt with the application context before each QQ
                // login. mIUiListener is kept so that onActivityResult can hand the result to it.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                mIUiListener = new BaseUiListener();
                mTencent.login(this,"all",mIUiListener);
                break;
            case R.id.iv_weixin:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_微信登录";
                // Only sends the authorisation request; no reply is handled here, and a login
                // follows only when onResume finds an openid in the wxopenid cache.
                api.sendReq(req);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_login:
                // All three fields must be non-empty, and the phone must pass WorkUtil.isMobile,
                // before the reset request is built.
                if (!TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_password.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())){
                    if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                        T.showShort(this, "手机号不合法");
                        return;
                    }
                    login(new ForgetPassRes(et_phone.getText().toString(), et_password.getText().toString(), et_code.getText().toString()));
                }else {
                    T.showShort(this,"手机号和验证码密码不能为空");
                }
                break;
            case R.id.get_code:
                // A code request is sent only for a non-empty number that WorkUtil.isMobile
                // accepts.
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    T.showShort(this,"手机号不能为空");
                    return;
                }
                if (!WorkUtil.isMobile(et_phone.getText().toString())){
                    T.showShort(this,"手机号不合法");
                    return;
                }
                getCode(et_phone.getText().toString());
                break;
            case R.id.get_eye:
                if (isHideFirst) {
                    get_eye.setBackgroundResource(R.mipmap.oneye);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method1);
                    isHideFirst = false;
                } else {
                    get_eye.setBackgroundResource(R.mipmap.upeye);
                    PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                    et_password.setTransformationMethod(method);
                    isHideFirst = true;

                }
                // After the transformation method is swapped, the cursor is placed at the end of
                // the text; for example, with 8 characters it goes to position 8.
                int position = et_password.getText().toString().length();
                et_password.setSelection(position);
                break;
            case R.id.user_agreement:
                IntentUtils.openActivity(this, WebUserAgreementActivity.class);
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(final String phone) {
        // The code request carries the phone and the fixed second argument "6". On success the
        // countdown starts, a failure message from the server is shown as a toast, and an error is
        // only logged.
        CodeRes mCode = new CodeRes(phone, "6");
        BaseModel.subscribe(this,HttpMethods.getInstance().getApi(ServiceApi.class)
                .getcode(mCode), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object response) {
                ToastUtils.showLongToast("发送成功");
                countdown();
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    T.showShort(ForgetPasswordActivity.this, message);
                }
            }
            @Override
            public void onError(Throwable t) {
                LogUtil.e(t.toString());
            }
        });
    }

    /**
     * 忘记密码接口
     * @param mForGet
     */
    private void login(ForgetPassRes mForGet) {
        // Sends phone, new password and code. On success it shows a toast and closes this screen;
        // a failure message is shown as a toast and an error is only logged.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .forGetPass(mForGet), bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
            @Override
            public void onNext(LoginRsp loginRsp) {
                LogUtil.d("忘记密码");
                ToastUtils.showShortToast("找回成功");
                finish();
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.e(t.toString());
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
     * Third-party login shared by the QQ and WeChat paths. The caller must set openid and
     * open_type first, because the unbound-account branch passes them on.
     */
    private void Sanlogin(SanLoginRes res){
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .Sanlogin(res), bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
            @Override
            public void onNext(LoginRsp loginRsp) {
                LogUtil.d("auth_identity>>>>" + !TextUtils.isEmpty(loginRsp.auth_identity));
                ToastUtils.showShortToast("登录成功");
                //用户信息
                UserBeanCacheHelper.saveUser(loginRsp.info);
                //登录令牌
                UserBeanCacheHelper.saveToken(loginRsp.auth_identity);
                //保存图片
                CurriculumBeanCacheHelper.saveImage("http://oss.media.example/" + loginRsp.info.head);
                // The user, token and avatar URL are cached before this check. They are saved even
                // when auth_identity is empty, in which case the screen stays open.
                if (!TextUtils.isEmpty(loginRsp.auth_identity) ){
                    startActivity(new Intent(ForgetPasswordActivity.this, HomeCustomMainActivity.class));
                    finish();
                }
            }
            @Override
            public void onError(Throwable t) {
                LogUtil.e(t.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(message);
                    // An exact message match decides the redirect: the stored openid and open_type
                    // go in a bundle to SanLoginRegistrationActivity, and this screen closes.
                    if (message.equals("第三方授权未绑定")){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("open_id", ""+openid);
                        bundle.putSerializable("open_type", ""+open_type);
                        IntentUtils.openActivity(ForgetPasswordActivity.this, SanLoginRegistrationActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }
    /**
     * Disables the code button and counts its label down until reset enables it again.
     */
    private void countdown(){
        unSubscribe();
        get_code.setEnabled(false);
        // The interval ticks once a second on the io scheduler and is observed on the main thread.
        // take(59) ends it after 59 ticks, and the stream also stops when the activity is
        // destroyed. Completion and error both call reset.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(59)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void accept(Long aLong) {
                        // aLong runs from 0 to 58. The first tick, after one second, shows 59 - 0
                        // = "59 秒", and the last shows 59 - 58 = "1 秒" just before completion
                        // resets the button.
                        get_code.setText((59 - aLong) + " 秒");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e("throwable" +throwable.toString());
                        reset();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        reset();
                    }
                });
    }
    /**
     * Safe to call with no timer or an already finished one; it disposes only a live subscription.
     */
    private void unSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    /**
     * Stops the timer and restores the button's label, enabled state and colour. It is reached
     * from both the completion path and the error path of countdown.
     */
    private void reset() {
        unSubscribe(); //关闭定时器  计时结束
        get_code.setText("获取验证码");
        get_code.setEnabled(true);
        get_code.setTextColor(getResources().getColor(R.color.tab_text_pressed));
    }
    /**
     * Requests the course home list, passing false as the last argument. When the list is
     * non-empty, it stores the list in AppConstants and caches its first entry.
     */
    private void getHomeAll() {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .curriculumHome(), bindToLifecycle(), new ObserverResponseListener<List<OtherRsp>>() {
            @Override
            public void onNext(List<OtherRsp> mCurriculum) {
                LogUtil.d("课程首页");
                if (mCurriculum.size() > 0) {
                    AppConstants.mCurriculum = mCurriculum;
                    //保存课程
                    CurriculumBeanCacheHelper.saveCurriculum(mCurriculum.get(0));
                }
            }
            @Override
            public void onError(Throwable t) {
                if (!TextUtils.isEmpty(t.getMessage())) {
                    Log.e("OkHttp>>>>>>>>", t.getMessage());
                }
            }
        }, false);
    }
    /****************
     *
     * 发起QQ登录请求
     *
     ****************************/
    private Tencent mTencent;
    private BaseUiListener mIUiListener;
    private UserInfo mUserInfo;
    /**
     * Receives the QQ login result that onActivityResult hands to Tencent.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(ForgetPasswordActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            LogUtil.d("QQ：response");
            // The response is read as a JSONObject. Its openid is stored with open_type "1" before
            // Sanlogin, so an unbound-account reply can pass them on.
            JSONObject obj = (JSONObject) response;
            String openID = null;
            try {
                openID = obj.getString("openid");
                LogUtil.d("QQ登陆：" + openID);
                openid = obj.getString("openid");
                open_type = "1";
                SanLoginRes res = new SanLoginRes(openID,"2", "", "android", "1.0");
                Sanlogin(res);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs separately from the first try block. It sets the openid and access token on
            // mTencent and then requests the QQ user profile, whose result is only logged.
            try {
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);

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
            Toast.makeText(ForgetPasswordActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ForgetPasswordActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only QQ login results are passed to Tencent, which calls back into mIUiListener; every
        // result still reaches the superclass.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private IWXAPI api;
    String openid;
    String open_type;
    @Override
    protected void onResume() {
        // On each resume, an openid found in the wxopenid cache starts Sanlogin with open_type
        // "2"; in this class only init clears that cache.
        if (!TextUtils.isEmpty(""+UserBeanCacheHelper.getString("wxopenid"))){
            LogUtil.d("微信ID不为空"+UserBeanCacheHelper.getString("wxopenid"));
            openid = ""+UserBeanCacheHelper.getString("wxopenid");
            open_type = "2";
            SanLoginRes mSanLoginRes = new SanLoginRes(""+UserBeanCacheHelper.getString("wxopenid"), "1",
                    WorkUtil.getUUID(this), "android", "1.54");
            //先鉴权接口
            Sanlogin(mSanLoginRes);
        }
        super.onResume();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
