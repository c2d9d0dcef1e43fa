/*
 * Exchange screen where the user types a code and submits it to the couponexchange endpoint. init
 * binds the views and sets up the shared title bar. A click on btn_next goes through ondata, which
 * checks the input and calls ForTheMiddle. The outcome of that request opens either a success
 * dialog, whose confirm action closes the screen, or a failure dialog carrying the server message.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CouponExchangeRes;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.comtomdialog.ForFailureDialog;
import com.teldetra.millionteachers.widget.comtomdialog.ForSuccessfulDialog;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

public class ForTheMiddleActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @Override
    public void init() {
        // Binding comes first so that et_password and btn_next are set before any click can reach
        // ondata.
        ButterKnife.bind(this);
        TextView titles = findViewById(R.id.title_self_title);
        titles.setText("兑换中心");
        titles.setVisibility(View.VISIBLE);
        ImageView title_mycash_back = findViewById(R.id.img_mycash_back);
        title_mycash_back.setVisibility(View.VISIBLE);
        title_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The shared title bar's right button is hidden and blanked because this screen has no
        // action for it.
        TextView right_button = findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");
    }

    @Optional
    @OnClick({R.id.btn_next})
    @Nullable
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // A click counts only when ClickUtil.isFastClick() returns true; otherwise the
                // case goes straight to break and nothing is sent.
                if (ClickUtil.isFastClick()) {
                    // Empty input shows a toast and returns early, so no request is ever made with
                    // a blank code.
                    if (TextUtils.isEmpty(et_password.getText().toString())){
                        ToastUtils.showLongToast("请填写兑换码");
                        return;
                    }
                    ForTheMiddle(new CouponExchangeRes(et_password.getText().toString()));
                }
                break;
        }
    }

    /**
     * 兑换接口
     * @param mExchangeRes
     */
    private void ForTheMiddle(CouponExchangeRes mExchangeRes) {
        // The call is tied to the activity lifecycle through bindToLifecycle(). A response opens
        // the success dialog, and a failure with a non-empty message opens the failure dialog. An
        // error is only logged, so the user sees nothing in that case.
        BaseModel.subscribe(this, HttpMethods.getInstance().getApi(ServiceApi.class)
                .couponexchange(mExchangeRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object Res) {
                success();
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.e(t.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)){
                    failure(message);
                }
            }
        });
    }
    public void success(){
        // A confirming tap (continuePlay) closes the exchange screen; the exit callback is empty,
        // so the user stays here.
        ForSuccessfulDialog mCustomDialog = new ForSuccessfulDialog(ForTheMiddleActivity.this, new IsUseMobieNetwork() {
            @Override
            public void continuePlay() {
                finish();
            }

            @Override
            public void exit() {

            }
        });
        if (!mCustomDialog.isShowing()){
            mCustomDialog.show();
        }
    }
    public void failure(String s){
        // Both callbacks are empty, so the dialog only shows the message s and the user stays on
        // this screen to try another code.
        ForFailureDialog mCustomDialog = new ForFailureDialog(ForTheMiddleActivity.this,new IsUseMobieNetwork() {
            @Override
            public void continuePlay() {

            }

            @Override
            public void exit() {

            }
        },s);
        if (!mCustomDialog.isShowing()){
            mCustomDialog.show();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_the_middle;
    }

}
