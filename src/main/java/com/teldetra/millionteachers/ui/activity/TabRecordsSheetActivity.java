/*
 * Shows an answer sheet that lays out the practice records from the "praticelist" extra in a
 * five-column grid. Tapping a clickable child view in a cell returns that cell's position to the
 * caller and closes the screen. The answer button exists in the layout but is hidden here.
 */
package com.teldetra.millionteachers.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.adapter.TabRecordsAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.PraticeRecordsRsp;
import com.teldetra.millionteachers.ui.view.SaveQuestionInfo;
import com.teldetra.millionteachers.util.LogUtil;

import java.util.List;

/**
 * 答题卡界面
 */
public class TabRecordsSheetActivity extends BaseActivity {

    SaveQuestionInfo saveQuestionInfo=new SaveQuestionInfo();

    private List<PraticeRecordsRsp> myPratic;

    RecyclerView practice_record;
    TabRecordsAdapter answeQuestionsAdapter;

    @BindView(R.id.btn_ans)
    TextView btn_ans;

    @Override
    public void init() {
        ButterKnife.bind(this);
        btn_ans.setVisibility(View.GONE);
        TextView title = (TextView) findViewById(R.id.title_self_title);
        title.setText("选项卡");
        title.setVisibility(View.VISIBLE);

        final ImageView back = (ImageView) findViewById(R.id.img_mycash_back);
        back.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final TextView right_button = (TextView) findViewById(R.id.right_button);

        right_button.setVisibility(View.GONE);
        right_button.setText("");

        // The launching intent is reused as the result intent, so the result carries the caller's
        // extras plus the chosen position.
        final Intent intent1=getIntent();

        // The caller must supply this extra; if it is absent, the size call below throws
        // NullPointerException.
        myPratic= (List<PraticeRecordsRsp>) getIntent().getSerializableExtra("praticelist");
        LogUtil.d("我是答题卡22："+myPratic.size());

        practice_record = (RecyclerView) findViewById(R.id.practice_dati);

        GridLayoutManager layoutManager = new GridLayoutManager(TabRecordsSheetActivity.this, 5);

        answeQuestionsAdapter = new TabRecordsAdapter();

        practice_record.setLayoutManager(layoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);

        answeQuestionsAdapter.setNewData(myPratic);

        // BaseQuickAdapter fires this only for child views the adapter has marked clickable, not
        // for taps on the whole cell.
        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                LogUtil.d("打印未答题postion》》"+position);

                // The position is sent as a string; for example, the third cell gives "2". The
                // caller reads it under result code 508.
                intent1.putExtra("answerthequestion",""+position);
                setResult(508,intent1);
                finish();

            }
        });

    }

    @OnClick({R.id.btn_ans})
    @Optional
    public void ondata(final View v) {
        switch (v.getId()) {
            case R.id.btn_ans:
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_record;
    }
}
