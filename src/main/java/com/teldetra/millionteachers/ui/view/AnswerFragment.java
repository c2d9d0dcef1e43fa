/*
 * Shows one question from a BrushTopRsp. The constructor keeps the bean, createView inflates the
 * page layout, and init writes the question title and up to four option texts into the TextViews
 * that AnswerFragment_ViewBinding fills by id. Because init reads those bound fields, binding must
 * happen before it runs. The lazy-load and radio-group callbacks do nothing.
 */
package com.teldetra.millionteachers.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.fragment.BaseFragment;
import com.teldetra.millionteachers.util.LogUtil;

import io.reactivex.annotations.Nullable;

public class AnswerFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private View mView;
    /**
     * The question shown by this page; it is set only in the constructor and read only in init.
     */
    BrushTopRsp questBean = null;

    @BindView(R.id.activity_prepare_test_question)
    TextView activity_prepare_test_question;
    @BindView(R.id.vote_submit_select_text_a)
    TextView vote_submit_select_text_a;
    @BindView(R.id.vote_submit_select_text_b)
    TextView vote_submit_select_text_b;
    @BindView(R.id.vote_submit_select_text_c)
    TextView vote_submit_select_text_c;
    @BindView(R.id.vote_submit_select_text_d)
    TextView vote_submit_select_text_d;

    public AnswerFragment(BrushTopRsp questBean) {
        this.questBean = questBean;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false for attachToRoot returns the inflated view without adding it to container;
        // the caller adds it.
        mView = inflater.inflate(R.layout.item_viewpager_error, container, false);
        return mView;
    }
    @Override
    public void init() {
        LogUtil.e("initView: " + questBean.getTitle());
        activity_prepare_test_question.setText(questBean.getTitle());
        // Put each option's content into the text view matching its label A-D
        for (int i = 0; i < questBean.getItem().size(); i++) {
            // Labels are compared exactly, so "a" or " A" fills no view. If two items share a
            // label, the later item's content stays: for items A, B, A, view A shows the second A.
            if (questBean.getItem().get(i).getLabel().equals("A")) {
                vote_submit_select_text_a.setText(questBean.getItem().get(i).getContent());
            }
            if (questBean.getItem().get(i).getLabel().equals("B")) {
                vote_submit_select_text_b.setText(questBean.getItem().get(i).getContent());
            }
            if (questBean.getItem().get(i).getLabel().equals("C")) {
                vote_submit_select_text_c.setText(questBean.getItem().get(i).getContent());
            }
            if (questBean.getItem().get(i).getLabel().equals("D")) {
                vote_submit_select_text_d.setText(questBean.getItem().get(i).getContent());
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
