/*
 * Displays the text of a scanned QR code, passed in the "qrcodecontext" extra, in one text view
 * under a "扫码结果" title bar that has a back arrow and a hidden right button.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;

/**
 * 扫码结果展示页面
 */
public class QrcodeResultActivity extends BaseActivity {

    @BindView(R.id.tv_my_all_qrcode)
    TextView tv_my_all_qrcode;//扫码内容

    /**
     * The initial empty value is replaced by whatever the intent carries, including null.
     */
    private String qrcodecontext="";//扫码内容

    @Override
    public void init() {
        // Must run before tv_my_all_qrcode is used, since the binding is what assigns that field.
        ButterKnife.bind(this);

        Intent qrcodeindent = getIntent();
        qrcodecontext=qrcodeindent.getStringExtra("qrcodecontext");

        // Prefixing "" makes a missing extra display as the text "null" rather than throwing.
        tv_my_all_qrcode.setText(""+qrcodecontext);

        //顶部标题栏操作
        final TextView title_self_title = findViewById(R.id.title_self_title);
        title_self_title.setText("扫码结果");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img_mycash_backbutton = findViewById(R.id.img_mycash_back);
        img_mycash_backbutton.setVisibility(View.VISIBLE);
        img_mycash_backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView right_button_cashrecord = findViewById(R.id.right_button);
        right_button_cashrecord.setVisibility(View.GONE);
        right_button_cashrecord.setText("");
    }

    // 获取布局id
    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_result;
    }
}
