/*
 * Shows a list of multiple-choice questions as RecyclerView rows, each with up to four options
 * labelled A to D, and lets the user answer a question by tapping an option row or its picture.
 * setDataList hands over the list and asks for a full rebind, onCreateViewHolder inflates a row
 * whose views SimpleViewHolder looks up once, and onBindViewHolder does the rest. Binding fills
 * the title, statistics, analysis and options, records where options A to D sit in the item list,
 * redraws any answer already given and then attaches the click listeners. Answers live in the
 * adapter-wide map under keys that join the question id, the chosen label and that option's
 * is_right value; the listeners write it and binding reads it, so a choice survives the row
 * scrolling away and back. Rows appear only after setDataList, because getItemCount reports 0
 * while the list is null, and a tap on iv_jc opens ErrorCorrectionActivity for the row's question.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.bean.MyWrongRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One adapter instance owns the answer map and the four option indexes, and every row bound by it
 * shares them. Holders are recycled between positions, so most else branches in onBindViewHolder
 * exist to undo what the previous question left on the same views: hidden pictures, disabled rows,
 * marked circles and coloured backgrounds.
 */
public class MyWrongAnwerAdapter extends RecyclerView.Adapter<MyWrongAnwerAdapter.SimpleViewHolder> {
    private final RecyclerView mRecyclerView;
    /**
     * Used to inflate rows and as the starting context for ErrorCorrectionActivity; the Glide
     * image loads use the application context from DWApplication instead of this one.
     */
    private final Context mContext;
    /**
     * The question list passed to setDataList, kept by reference rather than copied. It is null
     * until the first call, and getItemCount turns that null into an empty list view.
     */
    private List<MyWrongRsp.ListBean> datas;
    AnswerInfo answerInfo = null;
    /**
     * Answers chosen so far across all rows, keyed by question id, option label and that option's
     * is_right value joined as text: question 57 answered with a wrong option A gives the key
     * "57A0" with value "A". The map belongs to the adapter, not to a holder, so it outlives
     * recycling; setDataList leaves it as it is, so a new list that reuses an id shows that
     * question as already answered.
     */
    private Map<String, String> map = new LinkedHashMap<>();

    /**
     * Only stores the context and the list view; no row can be bound until setDataList supplies
     * data.
     */
    public MyWrongAnwerAdapter(Context context, RecyclerView recycle) {
        mContext = context;
        mRecyclerView = recycle;

    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which makes RecyclerView rebind the
     * visible rows from the new list. Passing null empties the view through getItemCount, and the
     * saved answers in map are kept either way.
     */
    public void setDataList(List<MyWrongRsp.ListBean> dataList) {
        datas = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyWrongAnwerAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // parameters while leaving the attach step to RecyclerView, which adds and removes rows
        // itself. Each inflated row gets one SimpleViewHolder that is then reused for many
        // positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_answer, parent, false);
        return new MyWrongAnwerAdapter.SimpleViewHolder(view);
    }

    /**
     * Runs in a fixed order: static content first, then the option loop that fills resultA to
     * resultD, then the map lookup that redraws a saved answer, then the listeners. Both the
     * lookup and the listeners build keys from those indexes, so moving either of them above the
     * option loop would make them use the indexes left by the previously bound row.
     */
    @Override

    public void onBindViewHolder(final MyWrongAnwerAdapter.SimpleViewHolder holder, int position) {

        answerInfo = new AnswerInfo();

        // RecyclerView binds only positions below getItemCount, so datas is non-null here and get
        // stays inside the list.
        MyWrongRsp.ListBean subDataBean = datas.get(position);

        // The analysis block starts hidden on every bind so a recycled holder does not carry the
        // previous question's open analysis; the saved-answer branches further down and the option
        // taps open it again.
        holder.jiexi.setVisibility(View.GONE);
        // With no title attachment the picture view is hidden and only the title text is shown.
        // The null test comes before isEmpty, so a missing list is handled without calling a
        // method on null.
        if (subDataBean.getTitle_attachment() == null || subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.GONE);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        } else if (subDataBean.getTitle_attachment() != null || !subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // The stored URL is a relative path that is appended to a fixed host prefix. Glide is
            // given the application context, so the request is tied to the application's lifetime
            // rather than to the screen holding the list.
            Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);

            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }

        // The int addition runs before the string join, so position 0 displays "1" and position 9
        // displays "10" rather than "01" or "91".
        holder.text_num_id.setText(position + 1 + "");
        // The total comes from the cached value under the key "getTotal", not from getItemCount,
        // so with a cached "20" the second view reads "/20" even when fewer rows are loaded.
        holder.text_all_id.setText("/" + UserBeanCacheHelper.getString("getTotal"));

        // The three statistics below all come from getQuestion_statis of the current question;
        // each number is turned into display text by string concatenation.
        if (!TextUtils.isEmpty(subDataBean.getQuestion_statis().getTotal() + "")) {
            holder.question_total.setText(subDataBean.getQuestion_statis().getTotal() + "");
        }
        if (!TextUtils.isEmpty(subDataBean.getQuestion_statis().getRight_rate() + "")) {
            // The percent sign is appended here: a right rate of 62 shows as "62%".
            holder.right_rate.setText(subDataBean.getQuestion_statis().getRight_rate() + "%");
        }
        // The easy-error number is turned into an option letter for display.
        if (!TextUtils.isEmpty(subDataBean.getQuestion_statis().getEasy_error_item() + "")) {
            // Numbers 1 to 4 map to A to D in order, so 3 shows "C"; any other number, such as 0
            // or 5, falls through to "无".
            if (subDataBean.getQuestion_statis().getEasy_error_item() == 1) {
                holder.easy_error.setText("A");
            } else if (subDataBean.getQuestion_statis().getEasy_error_item() == 2) {
                holder.easy_error.setText("B");
            } else if (subDataBean.getQuestion_statis().getEasy_error_item() == 3) {
                holder.easy_error.setText("C");
            } else if (subDataBean.getQuestion_statis().getEasy_error_item() == 4) {
                holder.easy_error.setText("D");
            } else {
                holder.easy_error.setText("无");
            }
        }
        // The explanation is shown only when both the analysis object and its content exist;
        // testing getAnalysis first keeps getContent from being called on null.
        if (subDataBean.getAnalysis() != null && subDataBean.getAnalysis().getContent() != null && !TextUtils.isEmpty(subDataBean.getAnalysis().getContent() + "")) {
            holder.activity_prepare_test_explaindetail.setText(subDataBean.getAnalysis().getContent() + "");
        } else {
            // Cleared rather than left alone, because a reused holder would otherwise keep the
            // previous question's explanation.
            holder.activity_prepare_test_explaindetail.setText("");
        }

        // The analysis picture appears only when there is an analysis and its attachment URL is
        // non-empty; both other paths hide the view so a recycled row does not keep an old
        // picture.
        if (subDataBean.getAnalysis() != null) {
            if (!TextUtils.isEmpty(subDataBean.getAnalysis().getAttachment().getUrl())) {
                holder.jiexi_image.setVisibility(View.VISIBLE);

                // Same prefix-plus-path scheme as the title picture, loaded through the
                // application context.
                Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getAnalysis().getAttachment().getUrl()).into(holder.jiexi_image);
            } else {
                holder.jiexi_image.setVisibility(View.GONE);
            }
        } else {
            holder.jiexi_image.setVisibility(View.GONE);
        }

        // Same show-or-clear pattern as the explanation, so a question without a source name
        // leaves the view blank instead of showing the previous row's source.
        if (subDataBean.getSource_name() != null && !TextUtils.isEmpty(subDataBean.getSource_name() + "")) {
            holder.source_name.setText(subDataBean.getSource_name() + "");
        } else {
            holder.source_name.setText("");
        }
        // Walks every option once, matching each by its exact label and recording its index in
        // resultA to resultD, which the saved-answer lookup and the option listeners below rely
        // on. Options are placed by label, not by position: a list ordered D, C, B, A gives
        // resultA = 3 and resultD = 0. An item labelled anything else, such as "E", is skipped,
        // and a label missing from this question leaves its index at the value from the previous
        // bind, or 0 on the first.
        for (int i = 0; i < subDataBean.getItem().size(); i++) {
            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                resultA = i;
                holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                // An option is drawn either as text or as a picture: a null URL keeps the text and
                // hides the picture, any other URL loads the picture and clears the text, so for
                // each option found the row shows one or the other, never both.
                if (subDataBean.getItem().get(i).getAttachment().getUrl() == null) {
                    holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_a.setVisibility(View.GONE);
                } else {
                    holder.daan_image_a.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_a);
                    holder.vote_submit_select_text_a.setText("");
                }

            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                // Option B follows the same rule as A; its index goes to resultB, which the B row
                // listener and the B picture listener use to find the item they score.
                resultB = i;
                holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl() == null) {
                    holder.daan_image_b.setVisibility(View.GONE);
                    holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                } else {
                    holder.daan_image_b.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_b);
                    holder.vote_submit_select_text_b.setText("");
                }

            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                // equals is case-sensitive, so an item labelled "c" is not treated as option C and
                // leaves resultC untouched.
                resultC = i;
                holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl() == null) {
                    holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_c.setVisibility(View.GONE);
                } else {
                    holder.daan_image_c.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_c);
                    holder.vote_submit_select_text_c.setText("");
                }

            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                // Last of the four label cases; once the loop ends, each found label's index is
                // fixed for this bind and is copied into locals before the listeners are created.
                resultD = i;
                holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl() == null) {
                    holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_d.setVisibility(View.GONE);
                } else {
                    holder.daan_image_d.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.app.example/" + subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_d);
                    holder.vote_submit_select_text_d.setText("");

                }

            }


        }

        // Redraws a saved answer. The chain tests the key for A, then B, C and D, each built with
        // the is_right of the option at that label's index, and takes the first one present. Each
        // option handler removes the question's other three keys before storing its own, which
        // normally leaves one key per answered question. When none is present, the last branch
        // puts the row back into its unanswered state.
        if (!TextUtils.isEmpty(subDataBean.getId() + "")) {

            // Example: for question 57 whose option A has is_right 1 this looks up "57A1", which
            // exists only after option A's row or picture was tapped on this adapter.
            if (map.containsKey(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right())) {
                // 已选择
                LogUtil.d("选择22222222>>A");
                // A saved answer opens the analysis and disables the four option rows, so the row
                // looks as it did right after the tap and accepts no new choice through the rows.
                holder.jiexi.setVisibility(View.VISIBLE);
                holder.activity_prepare_test_layout_a.setEnabled(false);
                holder.activity_prepare_test_layout_b.setEnabled(false);
                holder.activity_prepare_test_layout_c.setEnabled(false);
                holder.activity_prepare_test_layout_d.setEnabled(false);
                // The three unchosen circles go back to the plain circular_shape and the chosen
                // circle loses its letter; the loop below then gives the correct option's circle
                // its own mark and puts letters back on the rest.
                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_a.setText("");
                // Finds the first option with is_right 1 and styles the row from the pair of
                // chosen and correct labels; the break stops after that option, so a second option
                // marked right is ignored. If no option has is_right 1, nothing in the loop body
                // runs and tv_my_coupon, correct_answer and my_correctness keep whatever they last
                // showed.
                for (int i = 0; i < subDataBean.getItem().size(); i++) {
                    if (subDataBean.getItem().get(i).getIs_right() == 1) {
                        if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                            // In this branch tv_my_coupon shows the chosen label A whichever
                            // option turns out correct, and correct_answer below shows the correct
                            // one.
                            holder.tv_my_coupon.setText("A");
                            // All the styling cases follow one rule: the correct option's circle
                            // gets sure_anwer and its row erroranwer; a chosen wrong option's
                            // circle gets error_anwer and its row chooseanwer; the remaining rows
                            // get defaanwer; my_correctness gets gou with text colour #41DB8A when
                            // the choice is right, and cha with #FF5910 when it is wrong.
                            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                holder.correct_answer.setText("A");

                                holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                holder.vote_submit_select_image_a.setText("");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);

                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);


                                // Letters go back on the three other circles because the holder
                                // may come from a row where one of them was cleared to make room
                                // for a mark.
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");


                            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                // Chosen A, correct B: both A's and B's circles carry marks and no
                                // letter, while only C and D get their letters back.
                                holder.correct_answer.setText("B");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_b.setText("");
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");

                            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                // Chosen A, correct C: same pattern with C in the correct role;
                                // B's row returns to defaanwer and B and D get their letters back.
                                holder.correct_answer.setText("C");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_c.setText("");
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                // Chosen A, correct D: the calls come in a different order from
                                // the B and C cases, but each view ends in the same state with D
                                // in the correct role.
                                holder.correct_answer.setText("D");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_d.setText("");
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);


                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");

                            }

                        }
                        // Ends the search once the first correct option has been handled, whatever
                        // its label turned out to be.
                        break;
                    }
                }
            } else if (map.containsKey(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right())) {
                // 已选择
                LogUtil.d("选择22222222>>B");
                // Saved answer B: handled like A with B as the chosen option, reached only when
                // the A key was not found for this question.
                holder.jiexi.setVisibility(View.VISIBLE);
                holder.activity_prepare_test_layout_a.setEnabled(false);
                holder.activity_prepare_test_layout_b.setEnabled(false);
                holder.activity_prepare_test_layout_c.setEnabled(false);
                holder.activity_prepare_test_layout_d.setEnabled(false);
                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                // B's circle is emptied here and shows no letter in any of the four cases below,
                // since it always ends with either sure_anwer or error_anwer.
                holder.vote_submit_select_image_b.setText("");
                for (int i = 0; i < subDataBean.getItem().size(); i++) {
                    if (subDataBean.getItem().get(i).getIs_right() == 1) {
                        if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                            // tv_my_coupon shows B here; only the correct option's label decides
                            // which case below runs.
                            holder.tv_my_coupon.setText("B");
                            // Chosen B, correct A: A takes the correct marks and B the wrong ones,
                            // so only C and D get letters back.
                            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                holder.correct_answer.setText("A");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_a.setText("");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                // Chosen and correct are both B: the only case in this branch with
                                // gou and #41DB8A, and A, C and D all get their letters back.
                                holder.correct_answer.setText("B");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                holder.vote_submit_select_image_b.setText("");
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                // Chosen B, correct C: C's circle gets sure_anwer, B's
                                // error_anwer, and A and D keep letters and default rows.
                                holder.correct_answer.setText("C");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_c.setText("");
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                // Chosen B, correct D: mirror of the C case with D as the correct
                                // option.
                                holder.correct_answer.setText("D");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_d.setText("");
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_c.setText("C");
                            }
                        }
                        break;
                    }
                }
            } else if (map.containsKey(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right())) {
                // 已选择
                LogUtil.d("选择22222222>>C");
                // Saved answer C, reached only when neither the A key nor the B key was found;
                // same steps as the other saved-answer branches with C as the chosen option.
                holder.jiexi.setVisibility(View.VISIBLE);

                holder.activity_prepare_test_layout_a.setEnabled(false);
                holder.activity_prepare_test_layout_b.setEnabled(false);
                holder.activity_prepare_test_layout_c.setEnabled(false);
                holder.activity_prepare_test_layout_d.setEnabled(false);
                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                // C's circle is emptied; it ends with sure_anwer when C is correct and error_anwer
                // in every other case below.
                holder.vote_submit_select_image_c.setText("");
                for (int i = 0; i < subDataBean.getItem().size(); i++) {
                    if (subDataBean.getItem().get(i).getIs_right() == 1) {
                        if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                            // C stays as the chosen label in tv_my_coupon for whichever correct
                            // option is found.
                            holder.tv_my_coupon.setText("C");
                            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                // Chosen C, correct A: A's row takes erroranwer as the correct
                                // option and C's row chooseanwer as the wrong choice; B and D keep
                                // letters.
                                holder.correct_answer.setText("A");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_a.setText("");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                // Chosen C, correct B: same arrangement with B as the correct
                                // option, while A and D get letters back.
                                holder.correct_answer.setText("B");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_b.setText("");
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                // The only case in this branch where chosen and correct match, so
                                // the only one using #41DB8A and gou.
                                holder.correct_answer.setText("C");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                holder.vote_submit_select_image_c.setText("");
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_d.setText("D");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                // Chosen C, correct D: D's circle gets sure_anwer and C's
                                // error_anwer; A and B keep letters and default rows.
                                holder.correct_answer.setText("D");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_d.setText("");
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                            }
                        }
                        break;
                    }
                }
            } else if (map.containsKey(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right())) {
                // 已选择
                LogUtil.d("选择22222222>>D");
                // Saved answer D: the last saved-answer branch, reached only when the A, B and C
                // keys were all missing.
                holder.jiexi.setVisibility(View.VISIBLE);
                holder.activity_prepare_test_layout_a.setEnabled(false);
                holder.activity_prepare_test_layout_b.setEnabled(false);
                holder.activity_prepare_test_layout_c.setEnabled(false);
                holder.activity_prepare_test_layout_d.setEnabled(false);
                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                // D's circle is emptied and ends with either sure_anwer or error_anwer in the
                // cases below.
                holder.vote_submit_select_image_d.setText("");
                for (int i = 0; i < subDataBean.getItem().size(); i++) {
                    if (subDataBean.getItem().get(i).getIs_right() == 1) {
                        if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                            // D stays in tv_my_coupon; the text colour then depends on whether the
                            // correct option is also D.
                            holder.tv_my_coupon.setText("D");
                            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                // Chosen D, correct A: A's row takes erroranwer and D's row
                                // chooseanwer; B and C keep their letters.
                                holder.correct_answer.setText("A");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_a.setText("");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);

                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                // Chosen D, correct B: the same arrangement with B as the correct
                                // option and A and C keeping letters.
                                holder.correct_answer.setText("B");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.vote_submit_select_image_b.setText("");
                                holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);

                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_a.setText("A");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                // Chosen D, correct C: C's circle gets sure_anwer and D's
                                // error_anwer, with A and B left on letters and default rows.
                                holder.correct_answer.setText("C");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);

                                holder.vote_submit_select_image_c.setText("");
                                holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);


                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                // Chosen and correct are both D, so gou and #41DB8A are used and
                                // A, B and C all get their letters back.
                                holder.correct_answer.setText("D");
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                holder.vote_submit_select_image_d.setText("");
                                holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");
                            }
                        }
                        break;
                    }
                }
            } else {
                // 未选择
                LogUtil.d("选择22222222>>其他");
                // No saved answer for this question: everything an answered branch or a tap may
                // have disabled is enabled again, including the option texts and pictures, because
                // the holder may have shown an answered question before.
                holder.activity_prepare_test_layout_a.setEnabled(true);
                holder.activity_prepare_test_layout_b.setEnabled(true);
                holder.activity_prepare_test_layout_c.setEnabled(true);
                holder.activity_prepare_test_layout_d.setEnabled(true);
                holder.vote_submit_select_text_a.setEnabled(true);
                holder.vote_submit_select_text_b.setEnabled(true);
                holder.vote_submit_select_text_c.setEnabled(true);
                holder.vote_submit_select_text_d.setEnabled(true);
                holder.daan_image_a.setEnabled(true);
                holder.daan_image_b.setEnabled(true);
                holder.daan_image_c.setEnabled(true);
                holder.daan_image_d.setEnabled(true);

                // All four rows return to defaanwer and all four circles to circular_shape,
                // removing any marks left by a previous answer.
                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                // Letters come back on every circle, since the answered states empty one or two of
                // them.
                holder.vote_submit_select_image_a.setText("A");
                holder.vote_submit_select_image_b.setText("B");
                holder.vote_submit_select_image_c.setText("C");
                holder.vote_submit_select_image_d.setText("D");

            }

        }
        // These locals shadow the fields inside the anonymous listeners below. subDataBean and
        // holder are captured the same way, so each listener acts on the question and views of
        // this bind.
        final int resultA = this.resultA, resultB = this.resultB, resultC = this.resultC, resultD = this.resultD;
        // 设置监听
        holder.activity_prepare_test_layout_a.setOnClickListener(new View.OnClickListener() {
            // Tapping row A. The tap does nothing unless the option at resultA carries an A label;
            // then the analysis opens, and if this question already has the A key stored the tap
            // ends there. Otherwise the other three keys are removed, the A key is stored and the
            // row is styled as a right or a wrong answer.
            @Override
            public void onClick(View v) {
                // When the question has an option labelled exactly A this check passes, since
                // resultA was taken from that match; it can only fail when resultA was left over
                // from another question without an A option.
                if (subDataBean.getItem().get(resultA).getLabel().contains("A")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // Tapping the option already saved changes nothing beyond opening the
                    // analysis: the key is present, so only the log line runs.
                    if (map.containsKey(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        // Removing the B key above and the C and D keys here before storing A
                        // keeps a single answer per question in the map, so the saved-answer chain
                        // finds A on the next bind. Each key is rebuilt with the is_right of that
                        // label's option, the same way it was stored.
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right(), "A");
                        // The key just stored and this test use the same is_right value: 1 takes
                        // the right-answer styling, any other value takes the wrong-answer path
                        // that searches for the correct option.
                        if (subDataBean.getItem().get(resultA).getIs_right() == 1) {


                            // Right answer: chosen and correct are both A, so tv_my_coupon and
                            // correct_answer show the same letter.
                            holder.tv_my_coupon.setText("A");
                            holder.correct_answer.setText("A");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_a.setText("");
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                            // Option texts, rows and pictures are all disabled, so further taps on
                            // the options do nothing until onBindViewHolder resets this holder for
                            // a question without a saved key.
                            holder.vote_submit_select_text_a.setEnabled(false);
                            holder.vote_submit_select_text_b.setEnabled(false);
                            holder.vote_submit_select_text_c.setEnabled(false);
                            holder.vote_submit_select_text_d.setEnabled(false);
                            holder.activity_prepare_test_layout_a.setEnabled(false);
                            holder.activity_prepare_test_layout_b.setEnabled(false);
                            holder.activity_prepare_test_layout_c.setEnabled(false);
                            holder.activity_prepare_test_layout_d.setEnabled(false);
                            holder.daan_image_a.setEnabled(false);
                            holder.daan_image_b.setEnabled(false);
                            holder.daan_image_c.setEnabled(false);
                            holder.daan_image_d.setEnabled(false);
                        } else {
                            // Wrong answer: A's circle gets error_anwer straight away, before the
                            // correct option is known.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_a.setText("");
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                            // Looks for the first option with is_right 1 to mark it; the views are
                            // disabled only once it is found, so a question with no option marked
                            // right stays clickable.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon shows the chosen A, while correct_answer
                                        // below shows the label that was found.
                                        holder.tv_my_coupon.setText("A");
                                        // A correct option also labelled A can appear here only
                                        // when two options carry label A, because the option at
                                        // resultA has already failed the is_right test.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen A, correct B: A's row takes chooseanwer and
                                            // B's row erroranwer, the same row colours the
                                            // saved-answer chain draws for this pair after a
                                            // rebind.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen A, correct C: C's circle drops its letter for
                                            // sure_anwer; the B and D circles keep whatever
                                            // letters the bind gave them.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen A, correct D: D's row gets erroranwer while B
                                            // and C go to defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Disabling sits inside the loop, after the correct option has
                                    // been styled, and the break then ends the search.
                                    holder.vote_submit_select_text_a.setEnabled(false);
                                    holder.vote_submit_select_text_b.setEnabled(false);
                                    holder.vote_submit_select_text_c.setEnabled(false);
                                    holder.vote_submit_select_text_d.setEnabled(false);
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.activity_prepare_test_layout_b.setOnClickListener(new View.OnClickListener() {
            // Tapping row B works like row A with B as the chosen label: the guard checks
            // resultB's label, an existing B key ends the tap after opening the analysis, and
            // otherwise the A, C and D keys are removed before the B key is stored.
            @Override
            public void onClick(View v) {
                // Example: with options ordered B, A, D, C, resultB is 0, so this reads the first
                // item and passes on its label "B".
                if (subDataBean.getItem().get(resultB).getLabel().contains("B")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // A B key already present means this question was answered with B, so the
                    // styling below is skipped.
                    if (map.containsKey(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // Example for question 57 whose B option has is_right 1: keys such as
                        // "57A0", "57C0" and "57D0" are removed if present, then "57B1" is stored
                        // with value "B".
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right(), "B");
                        // is_right 1 on option B takes the right-answer branch; the same value was
                        // just written into the key, so a rebind draws the case where B is both
                        // chosen and correct.
                        if (subDataBean.getItem().get(resultB).getIs_right() == 1) {

                            // Right answer: tv_my_coupon and correct_answer both show B.
                            holder.tv_my_coupon.setText("B");
                            holder.correct_answer.setText("B");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_b.setText("");
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                            // All twelve option views are disabled, matching the row A listener's
                            // right-answer branch.
                            holder.vote_submit_select_text_a.setEnabled(false);
                            holder.vote_submit_select_text_b.setEnabled(false);
                            holder.vote_submit_select_text_c.setEnabled(false);
                            holder.vote_submit_select_text_d.setEnabled(false);
                            holder.activity_prepare_test_layout_a.setEnabled(false);
                            holder.activity_prepare_test_layout_b.setEnabled(false);
                            holder.activity_prepare_test_layout_c.setEnabled(false);
                            holder.activity_prepare_test_layout_d.setEnabled(false);
                            holder.daan_image_a.setEnabled(false);
                            holder.daan_image_b.setEnabled(false);
                            holder.daan_image_c.setEnabled(false);
                            holder.daan_image_d.setEnabled(false);
                        } else {
                            // Wrong answer: B's circle gets error_anwer before the search for the
                            // correct option.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_b.setText("");
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);

                            // Same search as in the row A listener: the first option with is_right
                            // 1 is styled, the views are disabled and the loop stops.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen B in every case below.
                                        holder.tv_my_coupon.setText("B");
                                        // Chosen B, correct A: B's row takes chooseanwer and A's
                                        // erroranwer, C and D go to defaanwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // A correct option labelled B can appear here only if
                                            // a second option carries label B; A's row is then
                                            // reset to defaanwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen B, correct C: C's row gets erroranwer and B's
                                            // chooseanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen B, correct D: D's row gets erroranwer and B's
                                            // chooseanwer, with A and C on defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Disabling happens only after a correct option was found,
                                    // just before the break.
                                    holder.vote_submit_select_text_a.setEnabled(false);
                                    holder.vote_submit_select_text_b.setEnabled(false);
                                    holder.vote_submit_select_text_c.setEnabled(false);
                                    holder.vote_submit_select_text_d.setEnabled(false);
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.activity_prepare_test_layout_c.setOnClickListener(new View.OnClickListener() {
            // Tapping row C: the same sequence as rows A and B with C as the chosen label, keyed
            // through resultC.
            @Override
            public void onClick(View v) {
                // Passes when resultC points at the exact C option recorded by the bind's option
                // loop.
                if (subDataBean.getItem().get(resultC).getLabel().contains("C")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // An existing C key ends the tap after the analysis has been opened.
                    if (map.containsKey(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // Together with the A removal above and the D removal below, this leaves
                        // the C key as the question's only stored answer once it is put.
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right(), "C");
                        // Example: if option C has is_right 1, the key just stored ends in "C1"
                        // and the right-answer branch runs; with is_right 0 it ends in "C0" and
                        // the search below runs.
                        if (subDataBean.getItem().get(resultC).getIs_right() == 1) {

                            // Right answer: both label views show C.
                            holder.tv_my_coupon.setText("C");
                            holder.correct_answer.setText("C");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_c.setText("");
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                            // All option texts, rows and pictures are disabled, as in the other
                            // row listeners' right-answer branches.
                            holder.vote_submit_select_text_a.setEnabled(false);
                            holder.vote_submit_select_text_b.setEnabled(false);
                            holder.vote_submit_select_text_c.setEnabled(false);
                            holder.vote_submit_select_text_d.setEnabled(false);
                            holder.activity_prepare_test_layout_a.setEnabled(false);
                            holder.activity_prepare_test_layout_b.setEnabled(false);
                            holder.activity_prepare_test_layout_c.setEnabled(false);
                            holder.activity_prepare_test_layout_d.setEnabled(false);
                            holder.daan_image_a.setEnabled(false);
                            holder.daan_image_b.setEnabled(false);
                            holder.daan_image_c.setEnabled(false);
                            holder.daan_image_d.setEnabled(false);
                        } else {
                            // Wrong answer: C's circle gets error_anwer before the correct option
                            // is looked up.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_c.setText("");
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                            // First option with is_right 1 decides the styling; without one,
                            // nothing is marked and nothing is disabled.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen C whichever label is
                                        // found.
                                        holder.tv_my_coupon.setText("C");
                                        // Chosen C, correct A: C's row gets chooseanwer, A's
                                        // erroranwer, B and D defaanwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen C, correct B: same pattern with B in the
                                            // correct role.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // A correct option labelled C here needs a second
                                            // option labelled C; all other rows go to defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen C, correct D: D's row gets erroranwer and C's
                                            // chooseanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Disabling follows the styling, and the loop ends after the
                                    // first correct option.
                                    holder.vote_submit_select_text_a.setEnabled(false);
                                    holder.vote_submit_select_text_b.setEnabled(false);
                                    holder.vote_submit_select_text_c.setEnabled(false);
                                    holder.vote_submit_select_text_d.setEnabled(false);
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.activity_prepare_test_layout_d.setOnClickListener(new View.OnClickListener() {
            // Tapping row D: the same sequence as the other row listeners with D as the chosen
            // label, keyed through resultD.
            @Override
            public void onClick(View v) {
                // Passes when resultD points at the exact D option recorded by the bind's option
                // loop.
                if (subDataBean.getItem().get(resultD).getLabel().contains("D")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // An existing D key ends the tap after the analysis has been opened.
                    if (map.containsKey(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // The A, B and C keys are removed before D is stored, keeping a single
                        // saved answer for the question.
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right(), "D");
                        // Example: question 12 with option D at is_right 1 stores "12D1" and takes
                        // the right-answer branch.
                        if (subDataBean.getItem().get(resultD).getIs_right() == 1) {

                            // Right answer: both label views show D.
                            holder.tv_my_coupon.setText("D");
                            holder.correct_answer.setText("D");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_d.setText("");
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                            // All twelve option views are disabled.
                            holder.vote_submit_select_text_a.setEnabled(false);
                            holder.vote_submit_select_text_b.setEnabled(false);
                            holder.vote_submit_select_text_c.setEnabled(false);
                            holder.vote_submit_select_text_d.setEnabled(false);
                            holder.activity_prepare_test_layout_a.setEnabled(false);
                            holder.activity_prepare_test_layout_b.setEnabled(false);
                            holder.activity_prepare_test_layout_c.setEnabled(false);
                            holder.activity_prepare_test_layout_d.setEnabled(false);
                            holder.daan_image_a.setEnabled(false);
                            holder.daan_image_b.setEnabled(false);
                            holder.daan_image_c.setEnabled(false);
                            holder.daan_image_d.setEnabled(false);
                        } else {
                            // Wrong answer: D's circle gets error_anwer before the correct option
                            // is found.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_d.setText("");
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                            // Styling and disabling happen for the first option with is_right 1
                            // only.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen D in all four cases.
                                        holder.tv_my_coupon.setText("D");
                                        // Chosen D, correct A: D's row gets chooseanwer and A's
                                        // erroranwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen D, correct B: B's row gets erroranwer, A and
                                            // C go to defaanwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen D, correct C: C's row gets erroranwer, A and
                                            // B go to defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // A correct option labelled D here needs a second
                                            // option labelled D; A, B and C all go to defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Disabling runs once per tap, after the correct option has
                                    // been styled.
                                    holder.vote_submit_select_text_a.setEnabled(false);
                                    holder.vote_submit_select_text_b.setEnabled(false);
                                    holder.vote_submit_select_text_c.setEnabled(false);
                                    holder.vote_submit_select_text_d.setEnabled(false);
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }


            }
        });

        holder.daan_image_a.setOnClickListener(new View.OnClickListener() {
            // Tapping option A's picture. The key handling is the same as the row A listener, so a
            // picture tap and a row tap store the same key and each is stopped by the other's
            // saved key.
            @Override
            public void onClick(View v) {
                // Same label guard as the row A listener, using the resultA captured at bind time.
                if (subDataBean.getItem().get(resultA).getLabel().contains("A")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // The A key already stored, whether from this picture or from row A, ends the
                    // tap here.
                    if (map.containsKey(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        // The B removal above and the C and D removals here clear any other answer
                        // before A is stored.
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right(), "A");
                        // is_right 1 on option A takes the right-answer styling; any other value
                        // takes the search for the correct option.
                        if (subDataBean.getItem().get(resultA).getIs_right() == 1) {


                            // Right answer: both label views show A and A's circle and row take
                            // the correct marks.
                            holder.tv_my_coupon.setText("A");
                            holder.correct_answer.setText("A");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_a.setText("");
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);

                        } else {
                            // Wrong answer: A's circle gets error_anwer before the correct option
                            // is found.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_a.setText("");
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                            // Styles the first option with is_right 1, then disables and stops.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen A in all four cases.
                                        holder.tv_my_coupon.setText("A");
                                        // A correct option labelled A here means a second option
                                        // carries label A.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen A, correct B: A's row takes chooseanwer and
                                            // B's erroranwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen A, correct C: C's row takes erroranwer, B and
                                            // D defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen A, correct D: D's row takes erroranwer, B and
                                            // C defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Once the correct option is found, the rows and pictures are
                                    // disabled; the option text views are not in this list.
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.daan_image_b.setOnClickListener(new View.OnClickListener() {
            // Tapping option B's picture: the same key handling as the row B listener, so either
            // tap blocks the other through the saved B key.
            @Override
            public void onClick(View v) {
                // Passes when resultB points at the exact B option from the bind's option loop.
                if (subDataBean.getItem().get(resultB).getLabel().contains("B")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // A saved B key ends the tap after the analysis opens.
                    if (map.containsKey(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // The A key above and the C and D keys here are removed before B is
                        // stored.
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right(), "B");
                        // is_right 1 on option B takes the right-answer styling.
                        if (subDataBean.getItem().get(resultB).getIs_right() == 1) {


                            holder.tv_my_coupon.setText("B");
                            holder.correct_answer.setText("B");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_b.setText("");
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);


                        } else {
                            // Wrong answer: B's circle gets error_anwer before the search.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_b.setText("");
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);

                            // First option with is_right 1 is styled, then rows and pictures are
                            // disabled and the loop stops.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        holder.tv_my_coupon.setText("B");
                                        // Chosen B, correct A: B's row takes chooseanwer and A's
                                        // erroranwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // A correct option labelled B here needs a second
                                            // option labelled B; A, C and D all go to defaanwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen B, correct C: C's row takes erroranwer, A and
                                            // D defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen B, correct D: D's row takes erroranwer, A and
                                            // C defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Rows and pictures are disabled after the correct option is
                                    // styled; the option text views are not in this list.
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.daan_image_c.setOnClickListener(new View.OnClickListener() {
            // Tapping option C's picture: the same key handling as the row C listener, keyed
            // through resultC.
            @Override
            public void onClick(View v) {
                // Passes when resultC points at the exact C option from the bind's option loop.
                if (subDataBean.getItem().get(resultC).getLabel().contains("C")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // A saved C key ends the tap after the analysis opens.
                    if (map.containsKey(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // The A and B keys here and the D key below are removed before C is
                        // stored.
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        map.remove(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right(), "C");
                        // is_right 1 on option C takes the right-answer styling; otherwise the
                        // search below runs.
                        if (subDataBean.getItem().get(resultC).getIs_right() == 1) {

                            holder.tv_my_coupon.setText("C");
                            holder.correct_answer.setText("C");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_c.setText("");
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);

                        } else {
                            // Wrong answer: C's circle gets error_anwer before the correct option
                            // is known.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_c.setText("");
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                            // Styles the first option with is_right 1, then disables and stops.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen C in all four cases.
                                        holder.tv_my_coupon.setText("C");
                                        // Chosen C, correct A: C's row takes chooseanwer and A's
                                        // erroranwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen C, correct B: B's row takes erroranwer, A and
                                            // D defaanwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // A correct option labelled C here needs a second
                                            // option labelled C; A, B and D go to defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // Chosen C, correct D: D's row takes erroranwer and
                                            // C's chooseanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Rows and pictures are disabled once the correct option has
                                    // been styled.
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });

        holder.daan_image_d.setOnClickListener(new View.OnClickListener() {
            // Tapping option D's picture: the same key handling as the row D listener, keyed
            // through resultD.
            @Override
            public void onClick(View v) {
                // Passes when resultD points at the exact D option from the bind's option loop.
                if (subDataBean.getItem().get(resultD).getLabel().contains("D")) {
                    holder.jiexi.setVisibility(View.VISIBLE);
                    // A saved D key ends the tap after the analysis opens.
                    if (map.containsKey(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right())) {
                        // 已选择
                        LogUtil.d("已选择A");
                    } else {
                        LogUtil.d("重新选A");
                        LogUtil.d("选择A");
                        // 未选择
                        map.remove(subDataBean.getId() + "A" + subDataBean.getItem().get(resultA).getIs_right());
                        // The A key above and the B and C keys here are removed before D is
                        // stored.
                        map.remove(subDataBean.getId() + "B" + subDataBean.getItem().get(resultB).getIs_right());
                        map.remove(subDataBean.getId() + "C" + subDataBean.getItem().get(resultC).getIs_right());
                        // 添加答案
                        map.put(subDataBean.getId() + "D" + subDataBean.getItem().get(resultD).getIs_right(), "D");
                        // is_right 1 on option D takes the right-answer styling; otherwise the
                        // search below runs.
                        if (subDataBean.getItem().get(resultD).getIs_right() == 1) {

                            holder.tv_my_coupon.setText("D");
                            holder.correct_answer.setText("D");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            holder.vote_submit_select_image_d.setText("");
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);

                        } else {
                            // Wrong answer: D's circle gets error_anwer before the search.
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.vote_submit_select_image_d.setText("");
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                            // First option with is_right 1 is styled, then rows and pictures are
                            // disabled and the loop stops.
                            for (int i = 0; i < subDataBean.getItem().size(); i++) {
                                if (subDataBean.getItem().get(i).getIs_right() == 1) {
                                    LogUtil.d("正确答案》》》" + subDataBean.getItem().get(i).getLabel());
                                    if (!TextUtils.isEmpty(subDataBean.getItem().get(i).getLabel() + "")) {
                                        // tv_my_coupon keeps the chosen D in all four cases.
                                        holder.tv_my_coupon.setText("D");
                                        // Chosen D, correct A: D's row takes chooseanwer and A's
                                        // erroranwer.
                                        if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                                            holder.correct_answer.setText("A");
                                            holder.vote_submit_select_image_a.setText("");
                                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);

                                        } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                                            // Chosen D, correct B: B's row takes erroranwer, A and
                                            // C defaanwer.
                                            holder.correct_answer.setText("B");
                                            holder.vote_submit_select_image_b.setText("");
                                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                                            // Chosen D, correct C: C's row takes erroranwer, A and
                                            // B defaanwer.
                                            holder.correct_answer.setText("C");
                                            holder.vote_submit_select_image_c.setText("");
                                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);


                                        } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                                            // A correct option labelled D here needs a second
                                            // option labelled D; A, B and C go to defaanwer.
                                            holder.correct_answer.setText("D");
                                            holder.vote_submit_select_image_d.setText("");
                                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);

                                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        }
                                    }
                                    // Rows and pictures are disabled after the correct option has
                                    // been styled.
                                    holder.activity_prepare_test_layout_a.setEnabled(false);
                                    holder.activity_prepare_test_layout_b.setEnabled(false);
                                    holder.activity_prepare_test_layout_c.setEnabled(false);
                                    holder.activity_prepare_test_layout_d.setEnabled(false);
                                    holder.daan_image_a.setEnabled(false);
                                    holder.daan_image_b.setEnabled(false);
                                    holder.daan_image_c.setEnabled(false);
                                    holder.daan_image_d.setEnabled(false);
                                    break;
                                }
                            }
                        }
                    }

                }


            }
        });

        holder.iv_jc.setOnClickListener(new View.OnClickListener() {
            // Opens ErrorCorrectionActivity for the question bound to this row.
            @Override
            public void onClick(View view) {
                // The screen opens only when ClickUtil.isFastClick() returns true; any other tap
                // is dropped.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Both values are put in as Strings by concatenation, so id 57 becomes "57"
                    // and a null title becomes "null"; the receiving screen has to read them under
                    // these exact keys.
                    bundle.putSerializable("text_prctice_id", "" + subDataBean.getId());
                    bundle.putSerializable("text_prctice_title", "" + subDataBean.getTitle());
                    // mContext is the context the adapter was created with, and it is the one used
                    // to start the new screen.
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });


    }

    /**
     * Reporting 0 for a null list keeps RecyclerView from calling onBindViewHolder before
     * setDataList has supplied data.
     */
    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * These are indexes into getItem() of the items labelled A to D. They are written by the label
     * loop in onBindViewHolder and used to build every map key. Each bind copies them into locals,
     * so the click listeners use the values of the row they were bound with, not those of a row
     * bound later.
     */
    int resultA, resultB, resultC, resultD;
    String mysure;

    /**
     * Holds the row's views, looked up once when the row is inflated. One holder serves many
     * positions in turn, which is why binding resets their visibility, backgrounds and enabled
     * state.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Text views for the question, its position and the total, the three statistics, the
         * source, the chosen and correct labels, my_correctness (used for its background mark) and
         * the explanation.
         */
        public final TextView activity_prepare_test_question, text_num_id, text_all_id, question_total, right_rate, easy_error, source_name, correct_answer, tv_my_coupon, my_correctness,
                activity_prepare_test_explaindetail;
        /**
         * jiexi is the section whose visibility binding hides and answering shows; the four
         * layouts are the tappable option rows.
         */
        public final LinearLayout jiexi, activity_prepare_test_layout_a, activity_prepare_test_layout_b, activity_prepare_test_layout_c, activity_prepare_test_layout_d;
        /**
         * Option texts, emptied when an option is drawn as a picture.
         */
        public final TextView vote_submit_select_text_a, vote_submit_select_text_b, vote_submit_select_text_c, vote_submit_select_text_d;
        /**
         * The four circles are TextViews that show either a letter or a mark as background; iv_jc
         * is the view that opens ErrorCorrectionActivity.
         */
        public final TextView vote_submit_select_image_a, vote_submit_select_image_b, vote_submit_select_image_c, vote_submit_select_image_d, iv_jc;
        /**
         * The four option pictures, which are also clickable, plus the title picture and the
         * analysis picture.
         */
        public final ImageView daan_image_a, daan_image_b, daan_image_c, daan_image_d, dagan_image, jiexi_image;

        /**
         * Every field is found by id in the inflated item_viewpager_answer layout; an id missing
         * from the layout would leave its field null and make the first bind throw when it touches
         * that view.
         */
        public SimpleViewHolder(View view) {
            super(view);
            activity_prepare_test_question = (TextView) view.findViewById(R.id.activity_prepare_test_question);
            text_num_id = (TextView) view.findViewById(R.id.text_num_id);
            text_all_id = (TextView) view.findViewById(R.id.text_all_id);
            question_total = (TextView) view.findViewById(R.id.question_total);
            right_rate = (TextView) view.findViewById(R.id.right_rate);
            easy_error = (TextView) view.findViewById(R.id.easy_error);
            source_name = (TextView) view.findViewById(R.id.source_name);
            correct_answer = (TextView) view.findViewById(R.id.correct_answer);
            tv_my_coupon = (TextView) view.findViewById(R.id.tv_my_coupon);
            my_correctness = (TextView) view.findViewById(R.id.my_correctness);
            activity_prepare_test_explaindetail = (TextView) view.findViewById(R.id.activity_prepare_test_explaindetail);

            // jiexi is cast to LinearLayout; binding only changes its visibility.
            jiexi = (LinearLayout) view.findViewById(R.id.jiexi);

            activity_prepare_test_layout_a = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d);

            vote_submit_select_text_a = (TextView) view.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = (TextView) view.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = (TextView) view.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = (TextView) view.findViewById(R.id.vote_submit_select_text_d);

            vote_submit_select_image_a = (TextView) view.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = (TextView) view.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = (TextView) view.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = (TextView) view.findViewById(R.id.vote_submit_select_image_d);

            daan_image_a = (ImageView) view.findViewById(R.id.daan_image_a);
            daan_image_b = (ImageView) view.findViewById(R.id.daan_image_b);
            daan_image_c = (ImageView) view.findViewById(R.id.daan_image_c);
            daan_image_d = (ImageView) view.findViewById(R.id.daan_image_d);
            dagan_image = (ImageView) view.findViewById(R.id.dagan_image);
            jiexi_image = (ImageView) view.findViewById(R.id.jiexi_image);

            // iv_jc is cast to TextView, so the layout has to declare it as a TextView or a
            // subclass, or the cast fails when the holder is built.
            iv_jc = (TextView) view.findViewById(R.id.iv_jc);


        }
    }
}
