/*
 * Shows a practice report. init reads the answer records and question list from the Intent, fills
 * a five-column grid with the questions, counts the correct answers and computes a whole-number
 * percentage score. Two buttons lead on: one opens the answering screen for the same book and
 * closes this report, the other opens the answer-analysis screen and passes both lists on
 * unchanged. ondata handles both buttons and is connected to them by the view binding.
 */
package com.teldetra.millionteachers.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.brushtopic.AnwerActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.ParsingAnwerActivity;
import com.teldetra.millionteachers.ui.adapter.ModelreportAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MoldReportActivity extends BaseActivity {

    @BindView(R.id.parsing_btn)
    LinearLayout parsing_btn;
    @BindView(R.id.pratice_btn)
    LinearLayout pratice_btn;
    @BindView(R.id.my_correct)
    TextView my_correct;
    @BindView(R.id.defen)
    TextView defen;
    /**
     * Answer records. The last character of each entry marks the result, and a trailing "1" counts
     * as correct.
     */
    private List<String> acceptList;
    /**
     * Questions shown in the grid; their count is the total. init calls size() on this list in
     * both branches, so the caller is expected to supply it.
     */
    private List<BrushTopRsp> myPratic;
    RecyclerView practice_record;
    ModelreportAdapter answeQuestionsAdapter;
    String anwerNanme,textbook_id;


    @Override
    public int getLayoutId() {
        return R.layout.activity_model_report;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        TextView title_self_title = (TextView) findViewById(R.id.title_self_title);
        title_self_title.setText("刷题报告");
        title_self_title.setVisibility(View.VISIBLE);
        ImageView img = (ImageView) findViewById(R.id.img_mycash_back);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right_button = (TextView) findViewById(R.id.right_button);
        right_button.setVisibility(View.GONE);
        right_button.setText("");

        getIntent();

        acceptList = (List<String>) getIntent().getSerializableExtra("list");
        myPratic = (List<BrushTopRsp>) getIntent().getSerializableExtra("praticelist");
        if (!TextUtils.isEmpty("" + getIntent().getStringExtra("anwername"))) {
            anwerNanme = getIntent().getStringExtra("anwername");
        }
        // Passed on under the key text_book_id when the practice button is pressed.
        textbook_id = getIntent().getStringExtra("textbook_id");
        practice_record = (RecyclerView) findViewById(R.id.practice_dati);

        // Five cells per row.
        GridLayoutManager linearlayoutmanager = new GridLayoutManager(this, 5);
        answeQuestionsAdapter = new ModelreportAdapter();
        practice_record.setLayoutManager(linearlayoutmanager);
        practice_record.setAdapter(answeQuestionsAdapter);
        answeQuestionsAdapter.setNewData(myPratic);

        // Without answer records the report shows zero correct and a plain "0" score, with no
        // percent sign.
        if (null != acceptList) {
            int st = 0;
            for (int i = 0; i < acceptList.size(); i++) {
                String contents = "" + acceptList.get(i);
                // Takes only the last character: an entry ending in "1" adds to st, and one ending
                // in any other character does not.
                String substring = contents.substring(contents.length() - 1, contents.length());

                if (substring.equals("1")) {
                    st++;
                }
            }
            my_correct.setText("共" + myPratic.size() + "题 " + "答对" + st + "题");
            String result = "0";
            try {
                java.math.BigDecimal num1 = new java.math.BigDecimal(st);
                java.math.BigDecimal num2 = new java.math.BigDecimal(myPratic.size());
                java.math.BigDecimal num3 = new java.math.BigDecimal(100);
                // Example: 7 correct out of 9 gives 7/9 = 0.777…, which ROUND_DOWN at scale 2 cuts
                // to 0.77, and times 100 gives "77.00". With zero questions the divide throws
                // ArithmeticException, which is caught, so result stays "0".
                result = num1.divide(num2, 2, BigDecimal.ROUND_DOWN).multiply(num3).toString();
            } catch (Exception e) {
            }
            // 只保留整数部分
            int dot = result.indexOf(".");
            // Continuing the example, "77.00" is shown as "77%". The fallback "0" has no dot and
            // is shown as "0%".
            defen.setText((dot >= 0 ? result.substring(0, dot) : result) + "%");
        } else {
            my_correct.setText("共" + myPratic.size() + "题 " + "答对0题");
            defen.setText("0");
        }

    }


    @Nullable
    @OnClick({R.id.parsing_btn, R.id.pratice_btn})
    @Optional
    public void ondata(View v) {
        switch (v.getId()) {
            case R.id.pratice_btn:
                // Navigation happens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("anwername", "" + anwerNanme);
                    bundle.putSerializable("text_book_id", "" + textbook_id);
                    IntentUtils.openActivity(this, AnwerActivity.class, bundle);
                    // Finishes the report so that going back from the answering screen does not
                    // return here.
                    finish();
                }
                break;
            case R.id.parsing_btn:
                if (ClickUtil.isFastClick()) {
                    //解析
                    Bundle bundle = new Bundle();
                    // Both lists came from getSerializableExtra, so they are Serializable and the
                    // casts hold; a null list is passed on as null.
                    bundle.putSerializable("list", (Serializable) acceptList);
                    bundle.putSerializable("praticelist", (Serializable) myPratic);
                    // Unlike the practice button, this does not finish, so going back returns to
                    // the report.
                    IntentUtils.openActivity(this, ParsingAnwerActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
