/*
 * Lets the user set a new password. init binds the two text fields and the next button and sets
 * the 忘记密码 title bar. The next button runs ondata, which checks the entries, and updatePass sends
 * the request and reacts to its outcome. ButterKnife.bind must run before any bound field is used.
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
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.UpdatePassRes;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

/**
 * <p>类描述 : 更新密码</p>
 */

public class UpdatePassActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_passwo)
    EditText et_passwo;
    @BindView(R.id.btn_next)
    TextView btn_next;

    @Override
    public void init() {
        // Binding fills et_password, et_passwo and btn_next and registers ondata as the click
        // handler. The title setup below does not need them, but ondata does.
        ButterKnife.bind(this);

        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("忘记密码");
        title.setVisibility(View.VISIBLE);

        ImageView title_back = (ImageView) findViewById(R.id.img_mycash_back);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePassActivity.this.finish();
            }
        });
        TextView title_save = (TextView) findViewById(R.id.right_button);
        title_save.setVisibility(View.GONE);
        title_save.setText("");

    }

    @Nullable
    @Optional
    @OnClick({R.id.btn_next})
    public void ondata(View v) {
        // Only btn_next is routed to this handler, so the switch has a single case.
        switch (v.getId()) {

            case R.id.btn_next:
                // Checks run in order and stop at the first failure with a toast: both fields
                // non-empty, each 6 to 18 characters, then equal. For example, 12345 and 12345
                // fail the length check, while abcdef and abcdeg pass the length checks but fail
                // the match.
                if (TextUtils.isEmpty(et_password.getText().toString()) || TextUtils.isEmpty(et_passwo.getText().toString())) {
//                    提示：请输入密码
                    ToastUtils.showLongToast("请输入密码");
                    return;
                } else if (et_password.getText().toString().length() < 6 || et_password.getText().toString().length() > 18) {
//                    提示：请输入6至18位密码
                    ToastUtils.showLongToast("请输入6至18位密码");
                    return;
                } else if (et_passwo.getText().toString().length() < 6 || et_passwo.getText().toString().length() > 18) {
//                    提示：请输入6至18位密码
                    ToastUtils.showLongToast("请输入6至18位密码");
                    return;
                } else if (!TextUtils.equals(et_password.getText().toString(), et_passwo.getText().toString())) {
//                    提示：两次输入密码不一致
                    ToastUtils.showLongToast("两次输入密码不一致");
                    return;
                }

                // Only the first field's text goes into the request; the match check above ensures
                // it equals the second.
                UpdatePassRes updatePassRes=new UpdatePassRes( et_password.getText().toString());
                updatePass(updatePassRes);
                break;
        }
    }

    private void updatePass(UpdatePassRes updatePassRes) {
        ServiceApi apiService = HttpMethods.getInstance().getApi(ServiceApi.class);
        // The request is subscribed with bindToLifecycle(). onError only logs the exception, while
        // onFail shows a short toast when the message is non-empty.
        BaseModel.subscribe(this, apiService.updatePass(updatePassRes), bindToLifecycle(), new ObserverResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                LogUtil.d("设置成功");
                ToastUtils.showLongToast("设置成功");
                // The screen closes only after success, so on error or failure the user stays here
                // and can retry.
                UpdatePassActivity.this.finish();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pass;
    }

}
