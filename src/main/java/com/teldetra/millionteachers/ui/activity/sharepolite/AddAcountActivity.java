/*
 * Drives a form for adding or editing a payment account. init reads a mode flag and any prefill
 * values from the launching intent, sets the title, and shows the cached user's mobile as the SMS
 * target. A tap on the code button requests an SMS code for that mobile, and once the server
 * accepts, a 59-second countdown keeps the button disabled. A tap on submit validates the three
 * fields and posts them through applySharer, closing the screen on success. One Disposable field
 * is shared by countdown, reset and unSubscribe, so a new countdown first cancels any timer still
 * running.
 */
package com.teldetra.millionteachers.ui.activity.sharepolite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.AlipayUserRes;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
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

/**
 * 页面名称:添加支付宝账号
 */
public class AddAcountActivity extends BaseActivity {
    @BindView(R.id.btn_quick)
    TextView btn_quick;//提交
    @BindView(R.id.phone_code)
    TextView phone_code;//获取验证码
    @BindView(R.id.code_text)
    TextView code_text;//验证码发送提示
    @BindView(R.id.aliusername_aliname)
    EditText aliusername_aliname;// 支付宝实名
    @BindView(R.id.aliusername_aliusername)
    EditText aliusername_aliusername;//支付宝账号
    @BindView(R.id.code_num)
    EditText code_num;//验证码
    TextView titleView;

    /**
     * Filled in init from the intent extra. Text containing "2" selects edit mode. Anything else
     * selects add mode, including the string "null" that concatenation produces when the extra is
     * missing.
     */
    String aliusername_child = "";//标识符 1 添加支付宝账户，2 修改支付宝账户
    /**
     * Prefill values used only in edit mode; in add mode they stay empty.
     */
    String contextaliusername_aliname = "";
    String contextaliusername_aliusername = "";
    /**
     * Null until the first countdown, and replaced each time a new countdown starts.
     */
    private Disposable disposable;//定时任务

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void init() {
        getIntent();
        // Binding must come before the lines below touch aliusername_aliname,
        // aliusername_aliusername and code_text, which are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        titleView = (TextView) findViewById(R.id.title_self_title);
        titleView.setVisibility(View.VISIBLE);
        aliusername_child =""+getIntent().getSerializableExtra("aliusername_child");
        if (aliusername_child.contains("2")) {
            titleView.setText("修改支付宝账户");
            // In edit mode the current name and account are put into the fields, so the user edits
            // them instead of retyping.
            contextaliusername_aliname =""+getIntent().getSerializableExtra("aliusername_aliname");
            contextaliusername_aliusername =""+getIntent().getSerializableExtra("aliusername_aliusername");
            aliusername_aliname.setText(""+contextaliusername_aliname);
            aliusername_aliusername.setText(""+contextaliusername_aliusername);
        } else {
            titleView.setText("添加支付宝账户");
        }
        // The hint is replaced only when the cached user has a mobile; otherwise code_text keeps
        // the text set in the layout.
        if (!TextUtils.isEmpty(UserBeanCacheHelper.getUser().mobile)) {
            code_text.setText("系统将发送验证码至" + UserBeanCacheHelper.getUser().mobile);
        }
        ImageView img_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAcountActivity.this.finish();
            }
        });
        // The title bar's right button is hidden and its text cleared, because this screen puts no
        // action there.
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
    }

    @Nullable
    @OnClick({R.id.btn_quick, R.id.phone_code})
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.phone_code:
                // A code is requested only when ClickUtil.isFastClick returns true. It always goes
                // to the cached user's mobile, never to the account typed in the form.
                if (ClickUtil.isFastClick()) {
                    //获取验证码
                    getCode(UserBeanCacheHelper.getUser().mobile);
                }
                break;
            case R.id.btn_quick:
                // The checks run in order and return at the first failure with a toast, so each
                // tap shows at most one message and sends nothing until all four pass.
                if (TextUtils.isEmpty(aliusername_aliname.getText().toString()) || TextUtils.isEmpty((aliusername_aliname.getText().toString()))) {
                    ToastUtils.showLongToast("请输入支付宝认证实名");
                    return;
                }
                if (TextUtils.isEmpty(aliusername_aliusername.getText().toString()) || TextUtils.isEmpty(aliusername_aliusername.getText().toString())) {
                    ToastUtils.showLongToast("请输入手机号或者邮箱");
                    return;
                }
                // The account passes if it contains "@" anywhere or if WorkUtil.isMobile accepts
                // it; for example "a@b" passes on the "@" test alone.
                if (!aliusername_aliusername.getText().toString().contains("@") && !WorkUtil.isMobile(aliusername_aliusername.getText().toString())) {
                    ToastUtils.showLongToast("请输入正确手机号或者邮箱");
                    return;
                }
                if (TextUtils.isEmpty(code_num.getText().toString()) || TextUtils.isEmpty(code_num.getText().toString())) {
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }

                // The field text is sent exactly as typed, with no trimming.
                applySharer(aliusername_aliname.getText().toString(), aliusername_aliusername.getText().toString(), code_num.getText().toString());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 501, 502 and 503 are handled, and each one just logs the tv_context
        // extra; any other code is ignored.
        switch (resultCode) {
            case 501: {
                Bundle bundle = data.getExtras();
                Log.d("打印", "" + bundle.getString("tv_context"));
            }
            break;
            case 502: {
                Bundle bundle = data.getExtras();
                Log.d("打印", "" + bundle.getString("tv_context"));
            }
            break;
            case 503: {
                Bundle bundle = data.getExtras();
                Log.d("打印", "" + bundle.getString("tv_context"));
            }
            break;
        }
    }

    /**
     * 功能描述：分享员获取验证码
     *
     */
    private void getCode(String mobile) {
        CodeRes res = new CodeRes(mobile, "16");
        // BaseModel.subscribe reports through the listener: onNext on success, onFail with the
        // server's message, and onError for a thrown error. bindToLifecycle ties the request to
        // this activity's lifecycle.
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .getcode(res),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // The countdown starts only after a successful send, so a failed request
                        // leaves the button enabled for another try.
                        ToastUtils.showLongToast("发送成功");
                        //短信验证码计时线程开始。
                        countdown();
                    }

                    @Override
                    public void onFail(String result_msg) {
                        // An empty failure message is skipped, so no blank toast appears.
                        if (!TextUtils.isEmpty(result_msg)) {
                            ToastUtils.showLongToast("" + result_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the user sees no toast.
                        LogUtil.e(e.toString());
                    }
                });

    }

    /**
     * 功能描述：提交支付宝账户
     *
     */
    private void applySharer(String aliusername_aliname, String aliusername_aliusername, String code_num) {
        AlipayUserRes res = new AlipayUserRes(aliusername_aliname, aliusername_aliusername, code_num);
        BaseModel.subscribe(this, HttpMethods.getInstance()
                        .getApi(ServiceApi.class)
                        .applySharer(res),
                bindToLifecycle(), new ObserverResponseListener<Object>() {
                    @Override
                    public void onNext(Object result) {
                        // On success the screen closes. On failure it stays open with the entered
                        // values so the user can submit again.
                        ToastUtils.showLongToast("设置成功");
                        AddAcountActivity.this.finish();
                    }

                    @Override
                    public void onFail(String result_msg) {
                        if (!TextUtils.isEmpty(result_msg)) {
                            ToastUtils.showLongToast("" + result_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(e.toString());
                    }
                });

    }

    /**
     * 短信验证码计时
     */
    private void countdown() {

        // interval first emits 0 after one second, and take(59) stops after count 58. The label
        // therefore runs from "59 秒" (count 0) down to "1 秒" (count 58). The button is disabled
        // from the start, so the first second allows no second request.
        unSubscribe();
        phone_code.setEnabled(false);
        // Ticks are observed on the main thread because the handler changes phone_code.
        // bindUntilEvent(DESTROY) stops the timer when the activity is destroyed.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(59)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void accept(Long count) {
                        phone_code.setText((59 - count) + " 秒");
                        // Within this class only reset enables the button again, so it stays
                        // disabled for the whole run.
                        phone_code.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.e("throwable" + throwable.toString());
                        // An error in the timer restores the button at once instead of leaving it
                        // locked.
                        reset();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Completion fires after the 59th tick, about 59 seconds after the start,
                        // and restores the button.
                        reset();
                    }
                });
    }


    /**
     * Disposes the timer first, so a reset called in the middle of a run is not overwritten by a
     * later tick. It then restores the idle label, enables the button and sets its text colour to
     * tab_text_pressed.
     */
    private void reset() {
        unSubscribe();
        phone_code.setText("获取验证码");
        phone_code.setEnabled(true);
        phone_code.setTextColor(getResources().getColor(R.color.tab_text_pressed));
    }

    private void unSubscribe() {
        // The null check covers the first countdown. The isDisposed check makes repeated calls
        // from countdown and reset harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
