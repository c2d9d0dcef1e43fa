/*
 * Shows the about screen with the app version and two rows that open the user agreement and the
 * privacy policy. init binds the annotated views, sets up the shared title bar with a back button
 * that finishes the activity, and writes the version text. Row taps reach setmView through the
 * click listeners the binding attaches.
 */
package com.teldetra.millionteachers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.webtbs.WebPrivacyPolicyActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebUserAgreementActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.IntentUtils;

public class OboutActivity extends BaseActivity {
    @BindView(R.id.app_version)
    TextView app_version;
    @BindView(R.id.app_versions)
    TextView app_versions;
    @BindView(R.id.rl_my_baohu)
    RelativeLayout rl_my_baohu;
    @BindView(R.id.rl_my_yinsi)
    RelativeLayout rl_my_yinsi;

    @Override
    public void init() {
        // Must run before app_version and app_versions are used below, since they are null until
        // bound.
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("关于我们");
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
        // The shared title layout's right button is hidden and cleared because this screen has no
        // right-hand action.
        right_button.setVisibility(View.GONE);
        right_button.setText("");
        // The version is a double literal joined into the text, so it shows as "版本  1.54" and
        // "当前版本 V  1.54" no matter what the installed version is.
        app_version.setText("版本  " + 1.54);
        app_versions.setText("当前版本 V  " + 1.54);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_obout;
    }

    /**
     * Both rows share this handler, which routes by view id. rl_my_baohu opens
     * WebUserAgreementActivity and rl_my_yinsi opens WebPrivacyPolicyActivity; any other id does
     * nothing.
     */
    @OnClick({R.id.rl_my_baohu, R.id.rl_my_yinsi})
    public void setmView(View view) {
        switch (view.getId()) {
            case R.id.rl_my_baohu:
                IntentUtils.openActivity(OboutActivity.this, WebUserAgreementActivity.class);
                break;
            case R.id.rl_my_yinsi:
                IntentUtils.openActivity(OboutActivity.this, WebPrivacyPolicyActivity.class);
                break;
        }
    }
}
