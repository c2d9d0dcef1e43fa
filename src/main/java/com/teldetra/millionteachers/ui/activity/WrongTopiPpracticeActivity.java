/*
 * Intro screen for wrong-question practice: init copies the error_content and error_total extras
 * into two text views and keeps error_id. The start button opens MyWrongAnwerActivity with that id
 * and closes this screen, and the back arrow in the title bar just finishes it.
 */
package com.teldetra.millionteachers.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.brushtopic.MyWrongAnwerActivity;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.util.IntentUtils;

/**
 * 错题强化练习
 */

public class WrongTopiPpracticeActivity extends BaseActivity{

    @BindView(R.id.btn_enter_start)
    TextView btn_enter_start;
    @BindView(R.id.wrong_text)
    TextView wrong_text;
    @BindView(R.id.wrong_total)
    TextView wrong_total;

    /**
     * Set only from the error_id extra; it is the one value handed to the next screen.
     */
    String  error_id;
    @Override
    public void init() {
        // Binding must come first, since the setText calls below use the bound views.
        ButterKnife.bind(this);
        getIntent();
        if (!TextUtils.isEmpty(""+getIntent().getStringExtra("error_content"))){
            wrong_text.setText(""+getIntent().getStringExtra("error_content"));
        }

        if (!TextUtils.isEmpty(""+getIntent().getStringExtra("error_total"))){
            wrong_total.setText(""+getIntent().getStringExtra("error_total"));
        }

        if (!TextUtils.isEmpty(""+getIntent().getStringExtra("error_id"))){
            error_id = ""+getIntent().getStringExtra("error_id");
        }

        TextView title = findViewById(R.id.title_self_title);
        title.setText("错题练习");
        title.setVisibility(View.VISIBLE);
        ImageView back = findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WrongTopiPpracticeActivity.this.finish();
            }
        });

        TextView rightButton = findViewById(R.id.right_button);
        rightButton.setVisibility(View.GONE);
        rightButton.setText("");
    }

    @Nullable
    @OnClick({R.id.btn_enter_start})
    @Optional
    public void ondata(View view){
        // Only btn_enter_start is handled; any other id falls through with no effect.
        switch (view.getId()){
            case  R.id.btn_enter_start:
                Bundle bundle = new Bundle();
                // Sent under the same key it arrived with.
                bundle.putSerializable("error_id", ""+error_id);
                IntentUtils.openActivity(WrongTopiPpracticeActivity.this, MyWrongAnwerActivity.class,bundle);
                // Finishing here means going back from the practice screen skips this intro.
                WrongTopiPpracticeActivity.this.finish();
                break;

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wrong_practice;
    }
}
