/*
 * Lets the user request a verification code for their phone number and then move on to
 * UpdatePhoneNextActivity. init binds the views, sets the 更改手机号 title bar and shows the number
 * passed in the starting Intent. ondata handles the code button and the next button, and getCode
 * sends the code request. getCode sends the number held in mobile, not the edited text of
 * et_phone.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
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
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.T;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/**
 * <p>类描述 : 更新手机号</p>
 */

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.code_num)
    EditText code_num;
    @BindView(R.id.get_upcode)
    RelativeLayout get_upcode;
    @BindView(R.id.btn_next)
    TextView btn_next;
    /**
     * Set once in init from the "phone" extra; it is null when the extra is absent.
     */
    String mobile;

    @Override
    public void init() {
        ButterKnife.bind(this);

        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("更改手机号");
        title.setVisibility(View.VISIBLE);

        ImageView title_back = (ImageView) findViewById(R.id.img_mycash_back);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePhoneActivity.this.finish();
            }
        });
        TextView title_save = (TextView) findViewById(R.id.right_button);
        title_save.setVisibility(View.GONE);
        title_save.setText("");
        Intent intent = getIntent();
        mobile = intent.getStringExtra("phone");
        LogUtil.d("手机号码：" + mobile);
        if (!TextUtils.isEmpty(mobile)) {
            // Left blank when the extra is empty or missing.
            et_phone.setText(mobile + "");
        }

    }

    @Nullable
    @Optional
    @OnClick({R.id.get_upcode, R.id.btn_next})
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.get_upcode:
                // Sends mobile, so a number typed into et_phone on this screen is not used for the
                // request.
                getCode(mobile);
                break;
            case R.id.btn_next:
                // Moving on needs only a non-empty code field. This screen then finishes, so going
                // back from the next screen skips it.
                if (TextUtils.isEmpty(code_num.getText().toString())) {
//                    提示：请输入验证码
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }
                IntentUtils.openActivity(UpdatePhoneActivity.this, UpdatePhoneNextActivity.class);
                UpdatePhoneActivity.this.finish();
                break;
        }
    }

    private void getCode(String phone){

        // Builds the request from the phone and the constant "8".
        CodeRes codeRes=new CodeRes( phone, "8");
        ServiceApi apiService = HttpMethods.getInstance().getApi(ServiceApi.class);
        // onNext has an empty body, so a successful request shows nothing. onError only logs, and
        // onFail passes non-empty messages to T.showShort.
        BaseModel.subscribe(this, apiService.getcode(codeRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
            }


            @Override
            public void onError(Throwable e) {
                LogUtil.e(e.toString());
            }

            @Override
            public void onFail(String message) {
                if (!TextUtils.isEmpty(message)) {
                    T.showShort(UpdatePhoneActivity.this, message);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

}
