/*
 * Second step of changing the account's phone number: the user enters a new number and a
 * verification code, can request a code, and submits both. Every click arrives in ondata, which
 * validates the input before calling getCode or getChangePhone. A successful code request starts
 * countdown, which disables phone_code for 59 seconds until reset re-enables it. The disposable
 * field holds the running countdown so a new one can cancel the old. A successful change writes
 * the returned number into the cached user and closes the screen.
 */
package com.teldetra.millionteachers.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseModel;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.UpdatephoneRes;
import com.teldetra.millionteachers.ui.bean.UserBeanRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.T;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UpdatePhoneNextActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.code_num)
    EditText code_num;

    @BindView(R.id.get_upcode)
    RelativeLayout get_upcode;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.phone_code)
    TextView phone_code;
    /**
     * Subscription of the running countdown. It is null until the first successful code request,
     * and unSubscribe disposes it before a new countdown starts and inside reset.
     */
    private Disposable disposable;
String mobile;

    @Override
    public void init() {
        // Fills the @BindView fields; every view field is null until this runs.
        ButterKnife.bind(this);

        TextView title = findViewById(R.id.title_self_title);
        title.setText("更改手机号");
        title.setVisibility(View.VISIBLE);
        ImageView img_back = findViewById(R.id.img_mycash_back);
        img_back.setVisibility(View.VISIBLE);
        // The back arrow just finishes the activity without sending any result.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_bt = findViewById(R.id.right_button);
        right_bt.setVisibility(View.GONE);
        right_bt.setText("");
    }



    /**
     * get_upcode and phone_code share one path: an empty check, then WorkUtil.isMobile, then
     * getCode. Because emptiness is checked first, an empty field never reaches isMobile.
     */
    @OnClick({R.id.get_upcode,R.id.btn_next,R.id.phone_code})
    @Nullable
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {
            case R.id.get_upcode:
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    T.showShort(this,"手机号不能为空");
                }else if (!WorkUtil.isMobile(et_phone.getText().toString())){
                    T.showShort(this,"手机号不合法");
                }else {
                    getCode(et_phone.getText().toString());
                }
                break;
            case R.id.btn_next:

                // The code is only checked for being non-empty here; its format is not validated
                // locally.
                if (TextUtils.isEmpty(et_phone.getText().toString())||TextUtils.isEmpty(code_num.getText().toString())) {
                    T.showShort(this,"手机号和验证码不能为空");
                }else if (!WorkUtil.isMobile(et_phone.getText().toString())){
                    T.showShort(this,"手机号不合法");
                }else {
                    getChangePhone(new UpdatephoneRes(et_phone.getText().toString(),code_num.getText().toString()));

                }
                break;
            case R.id.phone_code:

                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    T.showShort(this,"手机号不能为空");
                }else if (!WorkUtil.isMobile(et_phone.getText().toString())){
                    T.showShort(this,"手机号不合法");
                }else {
                    getCode(et_phone.getText().toString());
                }
                break;
        }
    }
    /**
     *更改手机*/
    private void getChangePhone(UpdatephoneRes res){
        Observable<BaseResponse<LoginRsp>> flowable= HttpMethods.getInstance().getApi(ServiceApi.class).getChangePhone(res);
        BaseModel.subscribe(this, flowable, this.<LoginRsp>bindToLifecycle(), new ObserverResponseListener<LoginRsp>() {

            @Override
            public void onNext(LoginRsp s) {
                LogUtil.d("首页数据：" + s.toString());
                // If no user is cached, nothing is saved, but the screen still closes.
                UserBeanRsp user= UserBeanCacheHelper.getUser();
                if (user != null) {
                    // Only mobile is replaced, taken from the response's info; every other cached
                    // field keeps its old value.
                    user.mobile=s.info.mobile;
                    UserBeanCacheHelper.saveUser(user);
                }
                finish();

            }
            @Override
            public void onError(Throwable throwable) {
                // Transport errors are only logged, so the user gets no message for them.
                LogUtil.e(throwable.toString());
            }

            @Override
            public void onFail(String error) {
                // An empty failure message is not shown.
                if(!TextUtils.isEmpty(error)){
                    ToastUtils.showShortToast(error);
                }
            }
        });

    }

    private void getCode(String phone) {


        CodeRes codeInfo = new CodeRes(phone, "8");

        Observable<BaseResponse<Object>> flowable = HttpMethods.getInstance().getApi(ServiceApi.class).getcode(codeInfo);
        BaseModel.subscribe(this, flowable, this.<Object>bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object s) {

                // The countdown starts only after the request succeeds, so a failed request leaves
                // phone_code enabled.
                countdown();
            }
            @Override
            public void onError(Throwable throwable) {
                LogUtil.e(throwable.toString());
            }

            @Override
            public void onFail(String error) {
                if(!TextUtils.isEmpty(error)){
                    com.teldetra.millionteachers.util.T.showShort(UpdatePhoneNextActivity.this, error);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_next;
    }
    private void countdown() {

        // Cancels any earlier timer so two countdowns never write to phone_code at once. For
        // example, tapping get_upcode mid-countdown, which stays enabled, restarts the count at
        // 59.
        unSubscribe();
        // interval emits 0, 1, 2 … once per second and take(59) stops after the 59th tick. The
        // label therefore runs from "59 秒" at number 0 down to "1 秒" at number 58, then completion
        // calls reset. observeOn keeps setText on the main thread, and bindUntilEvent(DESTROY)
        // stops ticks once the activity is destroyed.
        disposable = Flowable.interval(1, TimeUnit.SECONDS)
                //每隔一秒发送一条数据
                .subscribeOn(Schedulers.io())
                //在子线程中操作
                .observeOn(AndroidSchedulers.mainThread())
                //在主线程中操作
                .take(59)
                //设置循环次数
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(Long number) {
                //接收到一条是+1

                phone_code.setText((59 - number) + " 秒");
                // While disabled, phone_code ignores clicks until reset enables it again.
                phone_code.setEnabled(false);


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.e("throwable" + throwable.toString());
                // An error also resets the view, so the button is not left disabled.
                reset();
            }
        }, new Action() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    private void unSubscribe() {
        // The null check covers the case before any countdown has run.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    /**
     * Restores the idle label, enables phone_code and sets its text color. It runs on countdown
     * completion or error.
     */
    private void reset() {
        unSubscribe();


        phone_code.setText("获取验证码");
        phone_code.setEnabled(true);
        phone_code.setTextColor(getResources().getColor(R.color.tab_text_pressed));
    }

}
