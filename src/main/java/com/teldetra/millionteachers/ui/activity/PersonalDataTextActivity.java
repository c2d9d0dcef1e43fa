/*
 * Lets the user enter a nickname of 2 to 8 characters and hands it back to the screen that started
 * this activity. The launch extra "a" picks the mode: "1" opens an empty field, and any value
 * containing "a1" pre-fills the field with the text after its first two characters. The save
 * button checks the length, puts the text under "tv_context" in the launch intent, returns result
 * code 501 and finishes. The back arrow finishes without setting a result.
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

/**
 * 个人信息填写
 */
public class PersonalDataTextActivity extends BaseActivity {


    @BindView(R.id.my_edit_tv)
    EditText my_edit_tv;

    @BindView(R.id.miaoshu)
    TextView miaoshu;

    @Override
    public void init() {
        ButterKnife.bind(this);
        // The launch intent is kept so the same object, with all its incoming extras, can be
        // returned as the result on save.
        final Intent intent = getIntent();
        final String type = getIntent().getStringExtra("a");
        LogUtil.d("--公司收购搜狗" + type + ">>>>");
        TextView title_self_title = findViewById(R.id.title_self_title);
        title_self_title.setVisibility(View.VISIBLE);
        miaoshu.setText("2-8个字，不支持< > /等特殊符号");
        // A missing or empty "a", or a value matching neither branch, keeps the default title text
        // and an empty field.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                title_self_title.setText("用户昵称");
                my_edit_tv.setHint("昵称：2-8个字");
                miaoshu.setVisibility(View.VISIBLE);
            } else if (type.indexOf("a1") != -1) {
                title_self_title.setText("用户昵称");
                my_edit_tv.setHint("昵称：2-8个字");
                // The field is filled from index 2 onward, so "a1Tom" puts "Tom" in the field.
                my_edit_tv.setText("" + type.substring(2));
                miaoshu.setVisibility(View.VISIBLE);
            }
        }
        ImageView img_mycash_backbutton = findViewById(R.id.img_mycash_back);
        img_mycash_backbutton.setVisibility(View.VISIBLE);
        img_mycash_backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_button_cashrecord = findViewById(R.id.right_button);
        right_button_cashrecord.setVisibility(View.VISIBLE);
        right_button_cashrecord.setText("保存");
        right_button_cashrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(my_edit_tv.getText().toString())) {
                    ToastUtils.showLongToast("请填写内容");
                } else if (my_edit_tv.getText().toString().length() >= 2 && my_edit_tv.getText().toString().length() <= 8) {
                    if ("1".equals(type)) {
                        intent.putExtra("tv_context", "" + my_edit_tv.getText().toString());
                        // Whichever branch runs, the caller receives the same extra and code 501.
                        setResult(501, intent);
                        finish();
                    } else {
                        intent.putExtra("tv_context", "" + my_edit_tv.getText().toString());
                        setResult(501, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showLongToast("昵称：2-8个字");
                }
            }
        });
    }

    @Nullable
    @OnClick(R.id.sex)
    @Optional
    public void ondata(View view) {
        view.getId();
    }


    // 获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.activity_personaltext;
    }
}
