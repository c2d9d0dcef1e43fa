/*
 * Editing screen for a single text value, set up from the string extra "a". "3" opens an empty
 * field. A value containing "a3" pre-fills the field with everything after its first two
 * characters. Save refuses empty input with a toast. Otherwise it puts the text under "tv_context"
 * into the intent that started this activity, returns it with result code 503, and finishes.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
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
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;

public class PersonalDataProfessActivity extends BaseActivity {
    @BindView(R.id.my_edit_tv)
    EditText my_edit_tv;
    @BindView(R.id.miaoshu)
    TextView miaoshu;

    @Override
    public void init() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The same extra decides both the initial setup here and the branch taken when Save is
        // clicked.
        final String type = getIntent().getStringExtra("a");
        LogUtil.d("--公司收购搜狗" + type + ">>>>");
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);

        // An empty or missing extra skips the setup, leaving the default title and an empty field.
        if (!TextUtils.isEmpty(type)) {

            // Exact match "3" means a blank field with a hint and the description hidden.
            if (type.equals("3")) {

                title_self_title.setText("所学专业");
                my_edit_tv.setHint("请填写您的所学专业");
                miaoshu.setVisibility(View.GONE);
            } else if (type.indexOf("a3") != -1) {

                title_self_title.setText("所学专业");
                my_edit_tv.setHint("请填写您的所学专业");
                my_edit_tv.setText(type.substring(2) + "");
                miaoshu.setVisibility(View.GONE);
            }
        }

        ImageView img_mycash_back = (ImageView) findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.VISIBLE);
        right_button.setText("保存");
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops before finishing, so an empty entry never reaches the caller.
                if (TextUtils.isEmpty(my_edit_tv.getText().toString())) {

                    ToastUtils.showLongToast("请填写内容");
                    return;
                }

                // Both branches put the same extra and return the same code 503, so the caller
                // cannot tell which setup was used.
                if (type.equals("3")) {

                    //所学专业
                    intent.putExtra("tv_context", my_edit_tv.getText().toString());
                    // The result carries the launching intent, now holding the added "tv_context"
                    // extra.
                    setResult(503, intent);
                    finish();
                } else {
                    intent.putExtra("tv_context", my_edit_tv.getText().toString());
                    setResult(503, intent);
                    finish();
                }
            }
        });
    }



    /**
     * Bound to R.id.sex only if such a view exists in this layout. The switch has no cases, so a
     * click on it does nothing.
     */
    @Nullable
    @OnClick(R.id.sex)
    @Optional
    public void ondata(View view) {
        switch (view.getId()) {


        }
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as the school editing screen.
        return R.layout.activity_personaltext;
    }
}
