/*
 * Shows an answer sheet of BrushTopRsp items in a five-column grid and returns the tapped cell's
 * position to the caller with result code 508. It also reads a list of encoded answer strings from
 * the "list" extra. When btn_ans is clicked, ondata turns those strings into
 * SaveQuestionInfo.Answer entries on the saveQuestionInfo field. Both the "list" and "praticelist"
 * extras must be present, because their sizes are logged right after they are read.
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
import com.teldetra.millionteachers.ui.adapter.TabAnswerAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.SaveQuestionInfo;
import com.teldetra.millionteachers.util.DateUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TabSheetActivity extends BaseActivity {

    @BindView(R.id.btn_ans)
    TextView btn_ans;

    SaveQuestionInfo saveQuestionInfo=new SaveQuestionInfo();

    private List<String> acceptList;

    RecyclerView practice_record;
    TabAnswerAdapter answeQuestionsAdapter;


    private List<BrushTopRsp> myPratic;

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

        // The launching intent doubles as the result intent, so the caller gets its own extras
        // back together with the chosen position.
        final Intent intent1=getIntent();

        acceptList= (List<String>) getIntent().getSerializableExtra("list");
        myPratic= (List<BrushTopRsp>) getIntent().getSerializableExtra("praticelist");
        LogUtil.d("我是答题卡11："+acceptList.size());
        LogUtil.d("我是答题卡22："+myPratic.size());

        practice_record = (RecyclerView) findViewById(R.id.practice_dati);

        GridLayoutManager layoutManager = new GridLayoutManager(TabSheetActivity.this, 5);

        answeQuestionsAdapter = new TabAnswerAdapter();

        practice_record.setLayoutManager(layoutManager);
        practice_record.setAdapter(answeQuestionsAdapter);

        answeQuestionsAdapter.setNewData(myPratic);

        answeQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("打印未答题postion》》"+position);

                // The position goes back as a string; for example, the first cell gives "0".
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

                final List<SaveQuestionInfo.Answer> answerList = new ArrayList<>();
                //交卷
                ToastUtils.showLongToast("交卷");

                // The textbook id is fixed to "1002". The timestamp is the current time as
                // formatted by DateUtils.getTime and parsed back with the given pattern.
                saveQuestionInfo.setTextbook_id("1002");
                saveQuestionInfo.setAnswer_at(""+DateUtils.date2TimeStamp(DateUtils.getTime(), "yyyy-MM-dd HH:mm:ss"));

                // Without the extra, the answer list is left unset. Otherwise each press rebuilds
                // the list from scratch and replaces the previous one.
                if (acceptList!=null){
                    LogUtil.d("数据》》"+acceptList.size());

                    // 每项末尾一位为作答结果，其余为题目id
                    for (int i=0;i<acceptList.size();i++) {
                        if (acceptList.get(i).substring(0, acceptList.get(i).length() - 1)!=null) {
                            SaveQuestionInfo.Answer answer = new SaveQuestionInfo.Answer();
                            // Traced for "10231" (length 5): the question id is substring(0, 3) =
                            // "102" and the result is the last character, "1". An entry shorter
                            // than two characters makes substring throw
                            // StringIndexOutOfBoundsException.
                            answer.setQuestion_id("" + acceptList.get(i).substring(0, acceptList.get(i).length() - 2));
                            answer.setRight("" + acceptList.get(i).substring(acceptList.get(i).length()-1,acceptList.get(i).length()));
                            answerList.add(answer);
                        }
                    }
                    saveQuestionInfo.setAnswer(answerList);
                }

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
