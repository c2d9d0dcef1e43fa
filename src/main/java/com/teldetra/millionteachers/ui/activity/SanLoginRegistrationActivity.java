/*
 * Binds a phone number to a third-party open-id login and signs the user in. init reads the open
 * id and open type from the launching intent. delCart routes the two clicks: the login branch
 * validates et_phone and et_password and posts them with the open id through login, while the code
 * branch validates the phone and requests a code through getCode. A successful code request starts
 * countdown, which disables get_code and shows a ticking label until reset restores it. disposable
 * is the single countdown subscription that unSubscribe and reset share.
 */
package com.teldetra.millionteachers.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BingdMbRes;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.util.CurriculumBeanCacheHelper;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.StatusBarUtil;
import com.teldetra.millionteachers.util.T;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

//绑定手机号
public class SanLoginRegistrationActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Open id from the "open_id" extra, sent unchanged in the bind request; null if the extra is
     * absent.
     */
    String openid;
    /**
     * Set only inside the open_type branch of init; passed to BingdMbRes alongside openid.
     */
    String open_type;

    /**
     * Current countdown subscription; null until the first countdown, and disposed before a new
     * one starts or on reset.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_san;
    }

    @Override
    public void init() {
        getIntent();
        openid = getIntent().getStringExtra("open_id");
        LogUtil.d("openid：" + openid);
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("open_type"))) {
            open_type = getIntent().getStringExtra("open_type");
            // A value of "1" or "2" selects one of the two status labels; any other value stores
            // the type but leaves text_type unchanged.
            if ("1".equals(getIntent().getStringExtra("open_type"))) {
                text_type.setText("当前状态：微信登录");
            } else if ("2".equals(getIntent().getStringExtra("open_type"))) {
                text_type.setText("当前状态：QQ登录");
            }
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @OnClick({R.id.btn_login, R.id.get_code})
    public void delCart(View view) {
        // Both views share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in order: an empty phone or password first, then the phone format
                // through WorkUtil.isMobile. The first failure shows a toast and returns without
                // sending any request.
                if (TextUtils.isEmpty(et_phone.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
                    T.showShort(this, "用户名和密码不能为空");
                    return;
                } else if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                    T.showShort(this, "手机号不合法");
                    return;
                }
                // The request carries openid and open_type from init, the typed phone and
                // password, the device UUID from WorkUtil and the fixed platform string "android".
                BingdMbRes bingdMbRes = new BingdMbRes(openid, open_type, et_phone.getText().toString(), et_password.getText().toString(), WorkUtil.getUUID(this), "android", "1.54");
                login(bingdMbRes);
                break;
            case R.id.get_code:
                // Only the phone is needed to request a code, with the same empty-then-format
                // checks as the login branch.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    T.showShort(this, "手机号不能为空");
                    return;
                } else if (!WorkUtil.isMobile(et_phone.getText().toString())) {
                    T.showShort(this, "手机号不合法");
                    return;
                }
                getCode(et_phone.getText().toString());
                break;
            default:
                break;
        }

    }

    private void getCode(String phone) {
        CodeRes codeRes = new CodeRes(phone, "2");
        // The request is tied to the activity through bindToLifecycle(), and its result comes back
        // through the three listener callbacks below.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .getcode(codeRes),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object string) {
                        ToastUtils.showLongToast("发送成功");
                        // The countdown starts only after the server reports success, so a failed
                        // request leaves get_code enabled.
                        countdown();
                    }

                    @Override
                    public void onFail(String msg) {
                        // An empty failure message shows no toast, while onError only writes to
                        // the log.
                        if (!TextUtils.isEmpty(msg))
                            T.showShort(SanLoginRegistrationActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                });
    }

    /**
     * 绑定手机号并登录
     */
    private void login(BingdMbRes bingdMbRes) {
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                        .bindmobile(bingdMbRes),
                bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {
                    @Override
                    public void onNext(LoginRsp loginBean) {
                        ToastUtils.showShortToast("登录成功");
                        // User info, token and avatar URL are cached first. The main screen opens
                        // only when auth_identity is non-empty; otherwise the user stays on this
                        // screen.
                        UserBeanCacheHelper.saveUser(loginBean.info);
                        UserBeanCacheHelper.saveToken(loginBean.auth_identity);
                        CurriculumBeanCacheHelper.saveImage("http://oss.example/" + loginBean.info.head);
                        if (TextUtils.isEmpty(loginBean.auth_identity)) {
                            return;
                        }
                        startActivity(new Intent(SanLoginRegistrationActivity.this, HomeCustomMainActivity.class));
                        // finish removes this screen, so Back from the home screen does not return
                        // here.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }

                    @Override
                    public void onFail(String msg) {
                        if (!TextUtils.isEmpty(msg))
                            ToastUtils.showShortToast(msg);
                    }
                });
    }


    /**
     * 59 秒倒计时
     */
    private void countdown() {

        // Disposing any running countdown first keeps a single timer driving get_code's label.
        unSubscribe();
        // The button stays disabled until reset runs on completion or error, which blocks repeated
        // code requests.
        get_code.setEnabled(false);
        // interval emits 0, 1, 2 and so on, one second apart, starting one second after
        // subscribing. take(59) stops after 58, so the label runs from "59 秒" down to "1 秒" and
        // then onComplete calls reset. bindUntilEvent(DESTROY) ends the stream if the activity is
        // destroyed first.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(59)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void accept(Long aLong) throws Exception {

                        // For example, tick 0 shows "59 秒" and tick 58 shows "1 秒".
                        get_code.setText((59 - aLong) + " 秒");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 避免未知的异常，取消订阅
                        LogUtil.e("throwable" + throwable.toString());
                        reset();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // 完成倒计时
                        reset();
                    }
                });
    }

    /**
     * Does nothing before the first countdown, while disposable is still null, or once it has
     * already been disposed.
     */
    private void unSubscribe() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * Restores get_code's idle label, enabled state and colour; both the error path and the
     * completion path of countdown end here.
     */
    private void reset() {
        unSubscribe();
        get_code.setText("获取验证码");
        get_code.setEnabled(true);
        get_code.setTextColor(getResources().getColor(R.color.tab_text_pressed));
    }
}
