/*
 * Lets a user report a mistake in a practice question, identified by the "text_prctice_id" extra.
 * init fetches a list of choices from the server and shows them in a RecyclerView. Tapping a row
 * toggles it in the adapter's isSelected flags and in map, and subjects is rebuilt from map after
 * every tap. The submit button, wired to ondata, checks that the text has at least six characters.
 * It then puts the chosen entries before the text and hands an ErrorCorrecRes to
 * myErrorCorrection, which posts it and closes the screen on success.
 */
package com.teldetra.millionteachers.ui.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.teldetra.millionteachers.ui.adapter.ErrorCorreAdapter;
import com.teldetra.millionteachers.ui.base.BaseActivity;
import com.teldetra.millionteachers.ui.bean.ErrorCorrecRes;
import com.teldetra.millionteachers.ui.bean.PracticeJiucRsp;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.OnItemClickLitener;
import com.teldetra.millionteachers.util.ToastUtils;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我要纠错
 */

public class ErrorCorrectionActivity extends BaseActivity {
    @BindView(R.id.recycler_jiucuo)
    RecyclerView recycler_jiucuo;
    @BindView(R.id.btn_rat_jc)
    TextView btn_rat_jc;
    @BindView(R.id.text_contact)
    EditText text_contact;
    @BindView(R.id.text_context)
    EditText text_context;
    ErrorCorreAdapter errorCorreAdapter;
    /**
     * Keys and values are both the string form of a chosen list entry. LinkedHashMap keeps the
     * order in which entries were first chosen, and the same text chosen twice leaves a single
     * key.
     */
    private Map<String,String>map=new LinkedHashMap<>();
    /**
     * Stays null until the first row tap, then is replaced by a fresh list of map keys on each
     * tap; ondata treats null and empty alike.
     */
    List<String> subjects;
    /**
     * Question id from the intent, read only when submitting.
     */
    String startI;
    String tiname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_errorcorrec;
    }

    @Override
    public void init() {
        // ADJUST_PAN pans the window to keep the focused EditText visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before any bound field or the submit click is used, since it fills
        // recycler_jiucuo, btn_rat_jc and both EditTexts.
        ButterKnife.bind(this);
        //标题
        TextView title = (TextView) this.findViewById(R.id.title_self_title);
        title.setText("我要纠错");
        title.setVisibility(View.VISIBLE);
        ImageView img_mycash_back = (ImageView) this.findViewById(R.id.img_mycash_back);
        img_mycash_back.setVisibility(View.VISIBLE);
        img_mycash_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView content = (TextView)this.findViewById(R.id.right_button);
        content.setVisibility(View.GONE);
        content.setText("");
        // The fetched list is not needed until submit, so it can be requested before the intent
        // extras are read.
        questionErrorList();
        getIntent();
        startI=getIntent().getStringExtra("text_prctice_id");
        tiname=getIntent().getStringExtra("text_prctice_title");
        LogUtil.d("--course_start"+startI+"-----"+tiname);

    }


    @Nullable
    @Optional
    @OnClick({R.id.btn_rat_jc})
    public void ondata(View view) {
        if (view.getId() == R.id.btn_rat_jc) {
            if (!TextUtils.isEmpty(text_context.getText().toString())) {
                // Counts the UTF-16 chars of the raw text, so "abcde" (5) is rejected while
                // "abcdef" passes; empty text gets the same message through the else branch below.
                if (text_context.getText().toString().length() < 6) {
                    ToastUtils.showLongToast("请输入纠错内容（不少于6个字)");
                } else {
                    // Each chosen entry is followed by ";" and the block goes before the typed
                    // text: entries ["A","B"] and text "wrong key" give "A;B;wrong key". With
                    // nothing chosen, the text is sent alone.
                    String de="";
                if (subjects != null && !subjects.isEmpty()) {
                    for (int i=0;i<subjects.size();i++){
                        de=de+ subjects.get(i)+";";
                    }

                }
                    ErrorCorrecRes errorCorrecRes = new ErrorCorrecRes();
                    errorCorrecRes.setCentent(de+text_context.getText().toString());
                    // The concatenation turns a missing extra into the text "null".
                    errorCorrecRes.setQuestion_id(""+startI);
                    // The contact field's text goes into describe, while the error text goes into
                    // centent.
                    errorCorrecRes.setDescribe(text_contact.getText().toString());
                    myErrorCorrection(errorCorrecRes);


                }
            } else {
                ToastUtils.showLongToast("请输入纠错内容（不少于6个字)");
            }
        }
    }

    /**
     * On success the adapter is built from the whole response and the row listener is attached.
     * onError does nothing, so a failed request leaves the list empty and submit still works
     * without entries.
     */
    private void questionErrorList() {
        BaseModel.subscribe(ErrorCorrectionActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).questionErrorList(),
                ErrorCorrectionActivity.this.bindToLifecycle(), new ObserverResponseListener<PracticeJiucRsp>() {
                    @Override
                    public void onNext(PracticeJiucRsp s) {
                        LogUtil.d("我的纠错" + s.getList().size());
                        recycler_jiucuo.setLayoutManager(new LinearLayoutManager(ErrorCorrectionActivity.this));
                        errorCorreAdapter = new ErrorCorreAdapter(s);
                        recycler_jiucuo.setAdapter(errorCorreAdapter);
                        // 点击选择

                        errorCorreAdapter.setOnItemClickLitener(new OnItemClickLitener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                List<String> forDatap = new ArrayList<String>();
                                // The row's current flag picks the branch: an unselected row
                                // becomes selected and is added to map, a selected row becomes
                                // unselected.
                                if (!errorCorreAdapter.isSelected.get(position)) {
                                    //将指定位置设为选中状态
                                    errorCorreAdapter.isSelected.put(position, true);
                                    // Rebinds only this row so it redraws its new selection state.
                                    errorCorreAdapter.notifyItemChanged(position);
                                    map.put(s.getList().get(position)+"",s.getList().get(position)+"");

                                } else {
                                    errorCorreAdapter.isSelected.put(position, false);
                                    errorCorreAdapter.notifyItemChanged(position);
                                    map.remove(s.getList().get(position));

                                }
                                // Rebuilds the ordered choice list from map: tapping row 2 and
                                // then row 0 gives subjects [entry 2, entry 0].
                                for (Map.Entry<String,String> entry: map.entrySet()) {
                                       System.out.println("解除刷题："+entry.getKey());
                                    forDatap.add(entry.getKey()+"");

                                }
                                subjects=forDatap;


                            }


                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                }, false);
    }

    /**
     * onNext shows thanks and finishes. onFail shows the server's message when it has one, and
     * onError only logs, so the user stays on the screen and can submit again.
     */
    private void myErrorCorrection(ErrorCorrecRes errorCorrecRes) {
        BaseModel.subscribe(ErrorCorrectionActivity.this, HttpMethods.getInstance().getApi(ServiceApi.class).myErrorCorrection(errorCorrecRes),
                ErrorCorrectionActivity.this.bindToLifecycle(), new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLongToast("感谢提交");
                        finish();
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
}
