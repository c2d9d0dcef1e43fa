/*
 * Shows answered questions for review, one question per item, together with each question's right
 * answer. setDataList supplies the questions. onBindViewHolder looks up the user's marked answer
 * in the global AppConstants.workMyparsingRsp through findAnswer. It then picks one of three
 * layouts by classify: a classify 6 question with sub-questions is filled through bindSubOptions,
 * a classify 8 question gets no option rows, and every other question is filled through
 * bindOptions, where classify 7 also gets branch jumps through bindBranches. Both option binders
 * style each row through paint and return the right letters, which the bind shows as the reference
 * answer; statistics and the analysis text are then filled in for every item.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import static com.teldetra.millionteachers.ui.adapter.QuestionRows.LABELS;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.showOption;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.typeName;

public class WorkParsingAdapter extends RecyclerView.Adapter<WorkParsingAdapter.SimpleViewHolder> {
    /**
     * Used to inflate each item layout and passed as the context to IntentUtils.openActivity when
     * an error-correction button is tapped.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * The caller's list, kept by reference and not copied; null until setDataList is called. The
     * click handlers and onBindViewHolder index it directly, so it must not change size without a
     * matching notify call.
     */
    private List<WorkPraticeTopRsp> datas;
    AnswerInfo answerInfo = null;
    /**
     * Passed as-is into every PlayMoldEventMsg posted from a classify 7 option row.
     */
    private Map<String, String> map = new LinkedHashMap<>();
    private Map<String, Integer> duomap = new LinkedHashMap<>();

    String endquesID = "";
    /**
     * Letters chosen on the most recently bound option question. Each such bind overwrites it, so
     * it reflects the last bound item rather than a particular position.
     */
    String myanswer = "";
    String allfenshu = "";
    String danfenshu = "";
    int resultA, resultB, resultC, resultD, resultE, resultF;
    List<WorkPraticeTopRsp.LunshuBean> lunshuBeans;

    /**
     * Sub-answers of the most recently bound material question, or null when that question has no
     * marked answer; each material bind replaces it.
     */
    List<WorkMyparsingRsp.AnswersBean.ListAnswersBean> mylunshujiexi;

    WorkPraticeTopRsp.LunshuBean lunshuBean;

    /**
     * Only stores the references; the list stays empty until setDataList provides questions.
     */
    public WorkParsingAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Replaces the whole list and redraws every row. Passing null leaves the list showing no
     * items, because getItemCount then returns zero.
     */
    public void setDataList(List<WorkPraticeTopRsp> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    //创建并返回ViewHolder
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_workparsing, parent, false);
        // Both button listeners are attached here once per holder rather than on each bind. They
        // read the holder's adapter position at click time, so a recycled holder opens the
        // question it is showing now.
        final SimpleViewHolder viewHolder = new SimpleViewHolder(view);

        //纠错
        viewHolder.work_iv_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the item is removed or awaiting layout; the tap is
                // then ignored instead of calling datas.get with -1.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                WorkPraticeTopRsp rsp = datas.get(adapterPosition);

                // ErrorCorrectionActivity is opened only when ClickUtil.isFastClick() returns
                // true; otherwise the tap does nothing.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Id and title are turned into strings by concatenation before being put into
                    // the bundle under these two keys.
                    bundle.putSerializable("text_prctice_id", rsp.getId() + "");
                    bundle.putSerializable("text_prctice_title", rsp.getTitle() + "");
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });
        // The second button behaves the same way: it opens ErrorCorrectionActivity with the id and
        // title of the question at the holder's current position.
        viewHolder.work_iv_jca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                WorkPraticeTopRsp rsp = datas.get(adapterPosition);

                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("text_prctice_id", rsp.getId() + "");
                    bundle.putSerializable("text_prctice_title", rsp.getTitle() + "");
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });

        return viewHolder;
    }

    /**
     * One analysed question per page: the stem and its options, the user's answer taken from
     * AppConstants.workMyparsingRsp (matched by question id), the right answer, the statistics and
     * the analysis. Everything is repainted on every bind because holders are recycled.
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final WorkPraticeTopRsp subDataBean = datas.get(position);
        // The stem text is always shown; the first title picture, if any, is shown with it.
        holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        // Only the URL of the first attachment is loaded. A null or empty attachment list hides
        // the view, so a recycled holder does not keep an earlier question's picture.
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.VISIBLE);
            Glide.with(DWApplication.getContext()).load("http://oss.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
        } else {
            holder.dagan_image.setVisibility(View.GONE);
        }
        // The counter is one-based. For example, position 0 in a list of 10 items shows 1 and /10.
        holder.text_num_id.setText("" + (position + 1));
        holder.text_all_id.setText("/" + datas.size());
        holder.textview_1a_id.setText(typeName(subDataBean.getClassify()));
        // Hidden on every bind, whatever the question type.
        holder.rl_my_pingfen.setVisibility(View.GONE);

        // Index g of stems, boxes, radios, rows, marks and texts all belongs to sub-question g+1.
        // Every array must therefore list the groups in the same order: unsuffixed, _t, _th, _fo,
        // _fi.
        TextView[] stems = {holder.activity_prepare_test_question_lunshu_o, holder.activity_prepare_test_question_lunshu_t,
                holder.activity_prepare_test_question_lunshu_th, holder.activity_prepare_test_question_lunshu_fo,
                holder.activity_prepare_test_question_lunshu_fi};
        LinearLayout[] boxes = {holder.activity_prepare_test_layout_o, holder.activity_prepare_test_layout_t,
                holder.activity_prepare_test_layout_th, holder.activity_prepare_test_layout_fo, holder.activity_prepare_test_layout_fi};
        LinearLayout[] radios = {holder.activity_prepare_test_radioBtnLayout, holder.activity_prepare_test_radioBtnLayout_t,
                holder.activity_prepare_test_radioBtnLayout_th, holder.activity_prepare_test_radioBtnLayout_fo,
                holder.activity_prepare_test_radioBtnLayout_fi};
        // Only the first group has six option rows (A to F); groups two to five stop at D, which
        // limits how many options those sub-questions can show.
        LinearLayout[][] rows = {
                {holder.activity_prepare_test_layout_a, holder.activity_prepare_test_layout_b, holder.activity_prepare_test_layout_c,
                        holder.activity_prepare_test_layout_d, holder.activity_prepare_test_layout_e, holder.activity_prepare_test_layout_f},
                {holder.activity_prepare_test_layout_a_t, holder.activity_prepare_test_layout_b_t, holder.activity_prepare_test_layout_c_t, holder.activity_prepare_test_layout_d_t},
                {holder.activity_prepare_test_layout_a_th, holder.activity_prepare_test_layout_b_th, holder.activity_prepare_test_layout_c_th, holder.activity_prepare_test_layout_d_th},
                {holder.activity_prepare_test_layout_a_fo, holder.activity_prepare_test_layout_b_fo, holder.activity_prepare_test_layout_c_fo, holder.activity_prepare_test_layout_d_fo},
                {holder.activity_prepare_test_layout_a_fi, holder.activity_prepare_test_layout_b_fi, holder.activity_prepare_test_layout_c_fi, holder.activity_prepare_test_layout_d_fi}};
        // The mark views are TextViews: paint either writes the option letter into them, or clears
        // it and sets a tick or cross background.
        TextView[][] marks = {
                {holder.vote_submit_select_image_a, holder.vote_submit_select_image_b, holder.vote_submit_select_image_c,
                        holder.vote_submit_select_image_d, holder.vote_submit_select_image_e, holder.vote_submit_select_image_f},
                {holder.vote_submit_select_image_a_t, holder.vote_submit_select_image_b_t, holder.vote_submit_select_image_c_t, holder.vote_submit_select_image_d_t},
                {holder.vote_submit_select_image_a_th, holder.vote_submit_select_image_b_th, holder.vote_submit_select_image_c_th, holder.vote_submit_select_image_d_th},
                {holder.vote_submit_select_image_a_fo, holder.vote_submit_select_image_b_fo, holder.vote_submit_select_image_c_fo, holder.vote_submit_select_image_d_fo},
                {holder.vote_submit_select_image_a_fi, holder.vote_submit_select_image_b_fi, holder.vote_submit_select_image_c_fi, holder.vote_submit_select_image_d_fi}};
        TextView[][] texts = {
                {holder.vote_submit_select_text_a, holder.vote_submit_select_text_b, holder.vote_submit_select_text_c,
                        holder.vote_submit_select_text_d, holder.vote_submit_select_text_e, holder.vote_submit_select_text_f},
                {holder.vote_submit_select_text_a_t, holder.vote_submit_select_text_b_t, holder.vote_submit_select_text_c_t, holder.vote_submit_select_text_d_t},
                {holder.vote_submit_select_text_a_th, holder.vote_submit_select_text_b_th, holder.vote_submit_select_text_c_th, holder.vote_submit_select_text_d_th},
                {holder.vote_submit_select_text_a_fo, holder.vote_submit_select_text_b_fo, holder.vote_submit_select_text_c_fo, holder.vote_submit_select_text_d_fo},
                {holder.vote_submit_select_text_a_fi, holder.vote_submit_select_text_b_fi, holder.vote_submit_select_text_c_fi, holder.vote_submit_select_text_d_fi}};
        // Option pictures exist for a to d of the unsuffixed group only.
        ImageView[] images = {holder.daan_image_a, holder.daan_image_b, holder.daan_image_c, holder.daan_image_d};

        // Null when the user gave no answer or no answers are loaded; every branch below treats
        // null as no choice made.
        WorkMyparsingRsp.AnswersBean answer = findAnswer(subDataBean.getId());
        // The first group's container is made visible for every type; only groups two to five are
        // toggled below.
        boxes[0].setVisibility(View.VISIBLE);
        // A classify 6 question whose sub-question list is null or empty does not enter this
        // branch. It falls to the last branch and is shown like a plain option question.
        if (subDataBean.getClassify() == 6 && subDataBean.getList() != null && !subDataBean.getList().isEmpty()) {
            // Material question: per sub-question the user's choice (the answer's list, in the same
            // order as the sub-questions) against the best-scoring option, which is listed as the
            // reference answer, e.g. "1.B  2.A".
            holder.sure_gouanswer.setVisibility(View.GONE);
            holder.lunshu_type.setVisibility(View.VISIBLE);
            // Clears any jump listeners that an earlier classify 7 question left on these recycled
            // rows.
            for (LinearLayout row : rows[0]) {
                row.setOnClickListener(null);
            }
            // Sub-answers are matched to sub-questions by index, not by id: the g-th entry counts
            // as the answer to the g-th sub-question.
            mylunshujiexi = answer == null ? null : answer.getList();
            String reference = "";
            for (int g = 0; g < stems.length; g++) {
                // At most five sub-questions are shown. Entries from the sixth on are ignored, and
                // unused groups are hidden.
                boolean shown = g < subDataBean.getList().size();
                stems[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                radios[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                if (g > 0) {
                    boxes[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                }
                if (shown) {
                    WorkPraticeTopRsp.ListBean sub = subDataBean.getList().get(g);
                    // Numbered from one; for example, the third sub-question shows 3 followed by
                    // the separator and its title.
                    stems[g].setText((g + 1) + "、" + sub.getTitle());
                    // A missing answer list, or one shorter than the sub-question list, leaves
                    // mine empty, so none of that sub-question's rows is marked as chosen.
                    String mine = mylunshujiexi != null && g < mylunshujiexi.size() ? join(mylunshujiexi.get(g).getItem()) : "";
                    // Option pictures are offered only to the first group; the other groups get
                    // null and show text only.
                    String best = bindSubOptions(sub, mine, rows[g], marks[g], texts[g], g == 0 ? images : null);
                    // A sub-question with no option above zero points adds nothing, so the
                    // numbering can skip: for example 1.B  3.C when the second sub-question has no
                    // best option.
                    if (!TextUtils.isEmpty(best)) {
                        reference = reference + (g + 1) + "." + best + "  ";
                    }
                }
            }
            // trim removes the two spaces left after the last entry; an empty reference stays
            // empty.
            holder.correct_answer_lunshu.setText(reference.trim());
        } else if (subDataBean.getClassify() == 8) {
            // A subjective question has no options and no right letter; the analysis below is
            // what is shown besides the stem.
            holder.sure_gouanswer.setVisibility(View.GONE);
            holder.lunshu_type.setVisibility(View.GONE);
            // Hides every stem and radio group, including the first group's option rows, since
            // this type has no options.
            for (int g = 0; g < stems.length; g++) {
                stems[g].setVisibility(View.GONE);
                radios[g].setVisibility(View.GONE);
                if (g > 0) {
                    boxes[g].setVisibility(View.GONE);
                }
            }
        } else {
            holder.sure_gouanswer.setVisibility(View.VISIBLE);
            holder.lunshu_type.setVisibility(View.GONE);
            // An ordinary question uses only the first group for its options. The first stem row
            // stays hidden because the stem is already shown in activity_prepare_test_question.
            stems[0].setVisibility(View.GONE);
            radios[0].setVisibility(View.VISIBLE);
            for (int g = 1; g < stems.length; g++) {
                stems[g].setVisibility(View.GONE);
                radios[g].setVisibility(View.GONE);
                boxes[g].setVisibility(View.GONE);
            }
            // The chosen letters, e.g. "B" (or "AC" on a multiple choice), and the right ones.
            myanswer = answer == null ? "" : join(answer.getItem());
            String mine = myanswer;
            // Returns the right letters in A-to-F order; for example, items flagged right on A and
            // C give AC, which is shown beside the user's letters.
            String right = bindOptions(subDataBean, mine, rows[0], marks[0], texts[0], images);
            holder.correct_answer.setText(right);
            // Shows the joined letters, which are empty when the question has no marked answer.
            holder.tv_my_coupon.setText(mine);
            // Without a marked answer (the screen then shows every question, design questions
            // included) an option of a design question still leads to its branch (classify 7).
            if (subDataBean.getClassify() == 7) {
                // Only classify 7 options get jump listeners. Every other type clears them, so a
                // recycled row cannot trigger a previous question's branch.
                bindBranches(subDataBean, position, rows[0]);
            } else {
                for (LinearLayout row : rows[0]) {
                    row.setOnClickListener(null);
                }
            }
            // The marking stored with the answer decides: right "1" is a tick and a green letter,
            // anything else (no answer included) a cross and an orange one.
            boolean correct = answer != null && "1".equals(answer.getRight());
            holder.tv_my_coupon.setTextColor(Color.parseColor(correct ? "#41DB8A" : "#FF5910"));
            holder.my_correctness.setBackgroundResource(correct ? R.mipmap.gou : R.mipmap.cha);
        }

        // Statistics of everyone who answered: attempts, share of right answers (cut to whole
        // percent, at most 100) and the option chosen wrongly most often.
        if (subDataBean.getQuestion_statis() != null) {
            holder.my_question_statis.setVisibility(View.VISIBLE);
            int total = subDataBean.getQuestion_statis().getTotal();
            int rightNumber = subDataBean.getQuestion_statis().getRight_number();
            holder.question_total.setText("" + total);
            // Integer division truncates: 3 right out of 7 gives 300 / 7 = 42, shown as 42%. A
            // right count above the total is capped: 9 of 8 gives 112, shown as 100%. Zero
            // attempts show 0% without dividing.
            holder.right_rate.setText((total > 0 ? Math.min(100, rightNumber * 100 / total) : 0) + "%");
            int easy = subDataBean.getQuestion_statis().getEasy_error_item();
            // easy_error_item counts from one: 1 picks LABELS[0] and 2 picks LABELS[1]. Zero,
            // negative values and values past the label count show the fallback text instead.
            holder.easy_error.setText(easy >= 1 && easy <= LABELS.length ? LABELS[easy - 1] : "无");
        } else {
            holder.my_question_statis.setVisibility(View.GONE);
        }

        // The analysis text (error correction is wired once per holder in onCreateViewHolder).
        if (subDataBean.getAnalysis() != null && subDataBean.getAnalysis().getContent() != null) {
            // Trimmed before display. When the analysis or its content is absent, the text is
            // cleared so a recycled view does not keep another question's analysis.
            holder.activity_prepare_test_explaindetail.setText(subDataBean.getAnalysis().getContent().trim());
        } else {
            holder.activity_prepare_test_explaindetail.setText("");
        }
    }

    /**
     * Fills options A to F and returns the right letters (is_right 1), e.g. "B".
     */
    private String bindOptions(WorkPraticeTopRsp subDataBean, String mine, LinearLayout[] rows, TextView[] marks,
                               TextView[] texts, ImageView[] images) {
        String right = "";
        // LABELS must have at least rows.length entries (six for the first group), otherwise
        // LABELS[k] throws.
        for (int k = 0; k < rows.length; k++) {
            WorkPraticeTopRsp.ItemBean option = null;
            if (subDataBean.getItem() != null) {
                // Searches the items once per row. When two items share a label, the last one
                // wins; items whose label is outside the first rows.length labels are never shown.
                for (WorkPraticeTopRsp.ItemBean item : subDataBean.getItem()) {
                    if (LABELS[k].equals(item.getLabel())) {
                        option = item;
                    }
                }
            }
            // A letter with no matching item hides its row, so a three-option question shows only
            // A to C.
            if (option == null) {
                rows[k].setVisibility(View.GONE);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            // Rows E and F get a null picture view because only four option image views exist.
            showOption(texts[k], k < images.length ? images[k] : null, option.getContent(),
                    option.getAttachment() == null ? null : option.getAttachment().getUrl());
            // Any is_right value other than 1 counts as wrong.
            boolean isRight = option.getIs_right() == 1;
            if (isRight) {
                right = right + LABELS[k];
            }
            // chosen is a substring test on the joined letters, so mine AC marks both row A and
            // row C as chosen.
            paint(rows[k], marks[k], LABELS[k], mine.contains(LABELS[k]), isRight);
        }
        return right;
    }

    /**
     * Fills options A to D of a sub-question. Its options carry points instead of a right flag;
     * the ones with the highest (non-zero) points count as right and are returned, e.g. "B".
     */
    private String bindSubOptions(WorkPraticeTopRsp.ListBean sub, String mine, LinearLayout[] rows, TextView[] marks,
                                  TextView[] texts, ImageView[] images) {
        // The first pass finds the highest point value. Starting from 0 means that all-zero or
        // negative points leave best at 0, and then no option counts as right. For example, points
        // A 2, B 5, C 5, D 0 give best 5 and the result BC.
        int best = 0;
        if (sub.getItem() != null) {
            for (WorkPraticeTopRsp.ListBean.ItemBean item : sub.getItem()) {
                best = Math.max(best, item.getPoint());
            }
        }
        String bestLabels = "";
        for (int k = 0; k < rows.length; k++) {
            WorkPraticeTopRsp.ListBean.ItemBean option = null;
            if (sub.getItem() != null) {
                for (WorkPraticeTopRsp.ListBean.ItemBean item : sub.getItem()) {
                    if (LABELS[k].equals(item.getLabel())) {
                        option = item;
                    }
                }
            }
            if (option == null) {
                rows[k].setVisibility(View.GONE);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            // No attachment URL is passed for sub-question options; only the first group receives
            // picture views at all.
            showOption(texts[k], images != null && k < images.length ? images[k] : null, option.getContent(), null);
            // Ties are kept: every option equal to the highest positive score is marked right and
            // added to the result.
            boolean isBest = best > 0 && option.getPoint() == best;
            if (isBest) {
                bestLabels = bestLabels + LABELS[k];
            }
            paint(rows[k], marks[k], LABELS[k], mine.contains(LABELS[k]), isBest);
        }
        return bestLabels;
    }

    /**
     * Rows of a design question: tapping one asks the screen to jump to the first question of
     * that option's branch.
     */
    private void bindBranches(final WorkPraticeTopRsp subDataBean, final int position, LinearLayout[] rows) {
        // Only sets click handlers. Visibility and row styling stay as bindOptions left them, so
        // that call must come first.
        for (int k = 0; k < rows.length; k++) {
            WorkPraticeTopRsp.ItemBean option = null;
            if (subDataBean.getItem() != null) {
                for (WorkPraticeTopRsp.ItemBean item : subDataBean.getItem()) {
                    if (LABELS[k].equals(item.getLabel())) {
                        option = item;
                    }
                }
            }
            // Options with no target ids get their listener cleared, so a recycled row cannot jump
            // to a stale target.
            if (option == null || option.getTo_question_id() == null || option.getTo_question_id().isEmpty()) {
                rows[k].setOnClickListener(null);
                continue;
            }
            // Only the first target id is sent; further ids in the list are not used here.
            final String first = option.getTo_question_id().get(0);
            rows[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and the question id are fixed when the row is bound; the event also
                    // carries the constant 7 and the target id. Handling is left to subscribers of
                    // PlayMoldEventMsg on the default EventBus.
                    EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 7, subDataBean.getId(), first));
                }
            });
        }
    }

    /** The marked answer of a question, or null when the user left it out. */
    private static WorkMyparsingRsp.AnswersBean findAnswer(int questionId) {
        // Reads the global AppConstants.workMyparsingRsp, which must be loaded before binding;
        // while it is null, every question counts as unanswered.
        WorkMyparsingRsp.AnswersBean found = null;
        if (AppConstants.workMyparsingRsp != null && AppConstants.workMyparsingRsp.getAnswers() != null) {
            for (WorkMyparsingRsp.AnswersBean answer : AppConstants.workMyparsingRsp.getAnswers()) {
                // The int id is compared as text with question_id. The loop does not stop at a
                // match, so with duplicate entries the last one wins.
                if (("" + questionId).equals(answer.getQuestion_id())) {
                    found = answer;
                }
            }
        }
        return found;
    }

    /**
     * Concatenates the letters in list order: [A, C] gives AC. A null or empty list gives an empty
     * string, which contains no label.
     */
    private static String join(List<String> labels) {
        String joined = "";
        if (labels != null) {
            for (String label : labels) {
                joined = joined + label;
            }
        }
        return joined;
    }

    /**
     * The right option's letter gives way to the tick mark, a wrongly chosen one's to the cross. A
     * chosen row gets chooseanwer when it is right and erroranwer when it is wrong; the other rows
     * keep defaanwer and the plain circle with their letter.
     */
    private static void paint(LinearLayout row, TextView mark, String label, boolean chosen, boolean right) {
        // A right option always shows the tick, chosen or not; the cross appears only on a chosen
        // wrong option.
        if (right) {
            mark.setText("");
            mark.setBackgroundResource(R.mipmap.sure_anwer);
        } else if (chosen) {
            mark.setText("");
            mark.setBackgroundResource(R.mipmap.error_anwer);
        } else {
            mark.setText(label);
            mark.setBackgroundResource(R.drawable.circular_shape);
        }
        // Row colour looks at chosen first. An unchosen right option keeps the default background,
        // and only its mark shows that it was right.
        row.setBackgroundResource(!chosen ? R.color.defaanwer : right ? R.color.chooseanwer : R.color.erroranwer);
    }

    @Override
    public int getItemCount() {
        // Zero until setDataList supplies a non-null list.
        return datas!=null?datas.size():0;
    }


    /**
     * Looks up every view once when the holder is created; onBindViewHolder then groups these
     * fields into arrays indexed by sub-question and option.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView activity_prepare_test_question;
        public final TextView activity_prepare_test_question_lunshu_o;
        public final TextView activity_prepare_test_question_lunshu_t;
        public final TextView activity_prepare_test_question_lunshu_th;
        public final TextView activity_prepare_test_question_lunshu_fo;
        public final TextView activity_prepare_test_question_lunshu_fi;
        public final TextView text_num_id;
        public final TextView text_all_id;
        public final TextView textview_1a_id;
        public final TextView tv_my_coupon;
        public final TextView correct_answer;
        public final TextView my_correctness;
        public final TextView question_total;
        public final TextView right_rate;
        public final TextView easy_error;
        public final TextView correct_answer_lunshu;
        public final TextView work_iv_jc;
        public final TextView work_iv_jca;
        public final LinearLayout activity_prepare_test_radioBtnLayout;
        public final LinearLayout activity_prepare_test_radioBtnLayout_t;
        public final LinearLayout activity_prepare_test_radioBtnLayout_th;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi;
        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        public final LinearLayout activity_prepare_test_layout_e;
        public final LinearLayout activity_prepare_test_layout_f;
        public final TextView activity_prepare_test_explaindetail;
        public final LinearLayout activity_prepare_test_layout_a_t;
        public final LinearLayout activity_prepare_test_layout_b_t;
        public final LinearLayout activity_prepare_test_layout_c_t;
        public final LinearLayout activity_prepare_test_layout_d_t;
        public final LinearLayout activity_prepare_test_layout_a_th;
        public final LinearLayout activity_prepare_test_layout_b_th;
        public final LinearLayout activity_prepare_test_layout_c_th;
        public final LinearLayout activity_prepare_test_layout_d_th;
        public final LinearLayout activity_prepare_test_layout_a_fo;
        public final LinearLayout activity_prepare_test_layout_b_fo;
        public final LinearLayout activity_prepare_test_layout_c_fo;
        public final LinearLayout activity_prepare_test_layout_d_fo;
        public final LinearLayout activity_prepare_test_layout_a_fi;
        public final LinearLayout activity_prepare_test_layout_b_fi;
        public final LinearLayout activity_prepare_test_layout_c_fi;
        public final LinearLayout activity_prepare_test_layout_d_fi;
        public final LinearLayout activity_prepare_test_layout_o;
        public final LinearLayout activity_prepare_test_layout_t;
        public final LinearLayout activity_prepare_test_layout_th;
        public final LinearLayout activity_prepare_test_layout_fo;
        public final LinearLayout activity_prepare_test_layout_fi;
        public final RelativeLayout rl_my_pingfen;
        public final LinearLayout sure_gouanswer;
        public final LinearLayout my_question_statis;
        public final LinearLayout lunshu_type;
        public final TextView vote_submit_select_text_a;
        public final TextView vote_submit_select_text_b;
        public final TextView vote_submit_select_text_c;
        public final TextView vote_submit_select_text_d;
        public final TextView vote_submit_select_text_e;
        public final TextView vote_submit_select_text_f;
        public final TextView vote_submit_select_text_a_t;
        public final TextView vote_submit_select_text_b_t;
        public final TextView vote_submit_select_text_c_t;
        public final TextView vote_submit_select_text_d_t;
        public final TextView vote_submit_select_text_a_th;
        public final TextView vote_submit_select_text_b_th;
        public final TextView vote_submit_select_text_c_th;
        public final TextView vote_submit_select_text_d_th;
        public final TextView vote_submit_select_text_a_fo;
        public final TextView vote_submit_select_text_b_fo;
        public final TextView vote_submit_select_text_c_fo;
        public final TextView vote_submit_select_text_d_fo;
        public final TextView vote_submit_select_text_a_fi;
        public final TextView vote_submit_select_text_b_fi;
        public final TextView vote_submit_select_text_c_fi;
        public final TextView vote_submit_select_text_d_fi;
        /**
         * These are TextViews that hold either the option letter or a tick or cross background, as
         * set by paint.
         */
        public final TextView vote_submit_select_image_a;
        public final TextView vote_submit_select_image_b;
        public final TextView vote_submit_select_image_c;
        public final TextView vote_submit_select_image_d;
        public final TextView vote_submit_select_image_e;
        public final TextView vote_submit_select_image_f;
        public final TextView vote_submit_select_image_a_t;
        public final TextView vote_submit_select_image_b_t;
        public final TextView vote_submit_select_image_c_t;
        public final TextView vote_submit_select_image_d_t;
        public final TextView vote_submit_select_image_a_th;
        public final TextView vote_submit_select_image_b_th;
        public final TextView vote_submit_select_image_c_th;
        public final TextView vote_submit_select_image_d_th;
        public final TextView vote_submit_select_image_a_fo;
        public final TextView vote_submit_select_image_b_fo;
        public final TextView vote_submit_select_image_c_fo;
        public final TextView vote_submit_select_image_d_fo;
        public final TextView vote_submit_select_image_a_fi;
        public final TextView vote_submit_select_image_b_fi;
        public final TextView vote_submit_select_image_c_fi;
        public final TextView vote_submit_select_image_d_fi;
        /**
         * Option pictures exist only for A to D of the first group.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        /**
         * Shows the first title attachment of the question, or is hidden when there is none.
         */
        public final ImageView dagan_image;


        public SimpleViewHolder(View view) {
            super(view);
            activity_prepare_test_question = view.findViewById(R.id.activity_prepare_test_question);
            activity_prepare_test_question_lunshu_o = view.findViewById(R.id.activity_prepare_test_question_lunshu_o);
            activity_prepare_test_question_lunshu_t = view.findViewById(R.id.activity_prepare_test_question_lunshu_t);
            activity_prepare_test_question_lunshu_th = view.findViewById(R.id.activity_prepare_test_question_lunshu_th);
            activity_prepare_test_question_lunshu_fo = view.findViewById(R.id.activity_prepare_test_question_lunshu_fo);
            activity_prepare_test_question_lunshu_fi = view.findViewById(R.id.activity_prepare_test_question_lunshu_fi);
            text_num_id = view.findViewById(R.id.text_num_id);
            text_all_id = view.findViewById(R.id.text_all_id);
            textview_1a_id = view.findViewById(R.id.textview_1a_id);
            tv_my_coupon = view.findViewById(R.id.tv_my_coupon);
            correct_answer = view.findViewById(R.id.correct_answer);
            my_correctness = view.findViewById(R.id.my_correctness);
            question_total = view.findViewById(R.id.question_total);
            right_rate = view.findViewById(R.id.right_rate);
            easy_error = view.findViewById(R.id.easy_error);
            correct_answer_lunshu = view.findViewById(R.id.correct_answer_lunshu);
            work_iv_jc = view.findViewById(R.id.work_iv_jc);
            work_iv_jca = view.findViewById(R.id.work_iv_jca);
            activity_prepare_test_radioBtnLayout = view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
            activity_prepare_test_radioBtnLayout_t = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_t);
            activity_prepare_test_radioBtnLayout_th = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_th);
            activity_prepare_test_radioBtnLayout_fo = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fo);
            activity_prepare_test_radioBtnLayout_fi = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fi);
            activity_prepare_test_layout_a = view.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b = view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = view.findViewById(R.id.activity_prepare_test_layout_d);
            activity_prepare_test_layout_e = view.findViewById(R.id.activity_prepare_test_layout_e);
            activity_prepare_test_layout_f = view.findViewById(R.id.activity_prepare_test_layout_f);
            activity_prepare_test_explaindetail = view.findViewById(R.id.activity_prepare_test_explaindetail);
            activity_prepare_test_layout_a_t = view.findViewById(R.id.activity_prepare_test_layout_a_t);
            activity_prepare_test_layout_b_t = view.findViewById(R.id.activity_prepare_test_layout_b_t);
            activity_prepare_test_layout_c_t = view.findViewById(R.id.activity_prepare_test_layout_c_t);
            activity_prepare_test_layout_d_t = view.findViewById(R.id.activity_prepare_test_layout_d_t);
            activity_prepare_test_layout_a_th = view.findViewById(R.id.activity_prepare_test_layout_a_th);
            activity_prepare_test_layout_b_th = view.findViewById(R.id.activity_prepare_test_layout_b_th);
            activity_prepare_test_layout_c_th = view.findViewById(R.id.activity_prepare_test_layout_c_th);
            activity_prepare_test_layout_d_th = view.findViewById(R.id.activity_prepare_test_layout_d_th);
            activity_prepare_test_layout_a_fo = view.findViewById(R.id.activity_prepare_test_layout_a_fo);
            activity_prepare_test_layout_b_fo = view.findViewById(R.id.activity_prepare_test_layout_b_fo);
            activity_prepare_test_layout_c_fo = view.findViewById(R.id.activity_prepare_test_layout_c_fo);
            activity_prepare_test_layout_d_fo = view.findViewById(R.id.activity_prepare_test_layout_d_fo);
            activity_prepare_test_layout_a_fi = view.findViewById(R.id.activity_prepare_test_layout_a_fi);
            activity_prepare_test_layout_b_fi = view.findViewById(R.id.activity_prepare_test_layout_b_fi);
            activity_prepare_test_layout_c_fi = view.findViewById(R.id.activity_prepare_test_layout_c_fi);
            activity_prepare_test_layout_d_fi = view.findViewById(R.id.activity_prepare_test_layout_d_fi);
            activity_prepare_test_layout_o = view.findViewById(R.id.activity_prepare_test_layout_o);
            activity_prepare_test_layout_t = view.findViewById(R.id.activity_prepare_test_layout_t);
            activity_prepare_test_layout_th = view.findViewById(R.id.activity_prepare_test_layout_th);
            activity_prepare_test_layout_fo = view.findViewById(R.id.activity_prepare_test_layout_fo);
            activity_prepare_test_layout_fi = view.findViewById(R.id.activity_prepare_test_layout_fi);
            rl_my_pingfen = view.findViewById(R.id.rl_my_pingfen);
            sure_gouanswer = view.findViewById(R.id.sure_gouanswer);
            my_question_statis = view.findViewById(R.id.my_question_statis);
            lunshu_type = view.findViewById(R.id.lunshu_type);
            vote_submit_select_text_a = view.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = view.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = view.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = view.findViewById(R.id.vote_submit_select_text_d);
            vote_submit_select_text_e = view.findViewById(R.id.vote_submit_select_text_e);
            vote_submit_select_text_f = view.findViewById(R.id.vote_submit_select_text_f);
            vote_submit_select_text_a_t = view.findViewById(R.id.vote_submit_select_text_a_t);
            vote_submit_select_text_b_t = view.findViewById(R.id.vote_submit_select_text_b_t);
            vote_submit_select_text_c_t = view.findViewById(R.id.vote_submit_select_text_c_t);
            vote_submit_select_text_d_t = view.findViewById(R.id.vote_submit_select_text_d_t);
            vote_submit_select_text_a_th = view.findViewById(R.id.vote_submit_select_text_a_th);
            vote_submit_select_text_b_th = view.findViewById(R.id.vote_submit_select_text_b_th);
            vote_submit_select_text_c_th = view.findViewById(R.id.vote_submit_select_text_c_th);
            vote_submit_select_text_d_th = view.findViewById(R.id.vote_submit_select_text_d_th);
            vote_submit_select_text_a_fo = view.findViewById(R.id.vote_submit_select_text_a_fo);
            vote_submit_select_text_b_fo = view.findViewById(R.id.vote_submit_select_text_b_fo);
            vote_submit_select_text_c_fo = view.findViewById(R.id.vote_submit_select_text_c_fo);
            vote_submit_select_text_d_fo = view.findViewById(R.id.vote_submit_select_text_d_fo);
            vote_submit_select_text_a_fi = view.findViewById(R.id.vote_submit_select_text_a_fi);
            vote_submit_select_text_b_fi = view.findViewById(R.id.vote_submit_select_text_b_fi);
            vote_submit_select_text_c_fi = view.findViewById(R.id.vote_submit_select_text_c_fi);
            vote_submit_select_text_d_fi = view.findViewById(R.id.vote_submit_select_text_d_fi);
            vote_submit_select_image_a = view.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = view.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = view.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = view.findViewById(R.id.vote_submit_select_image_d);
            vote_submit_select_image_e = view.findViewById(R.id.vote_submit_select_image_e);
            vote_submit_select_image_f = view.findViewById(R.id.vote_submit_select_image_f);
            vote_submit_select_image_a_t = view.findViewById(R.id.vote_submit_select_image_a_t);
            vote_submit_select_image_b_t = view.findViewById(R.id.vote_submit_select_image_b_t);
            vote_submit_select_image_c_t = view.findViewById(R.id.vote_submit_select_image_c_t);
            vote_submit_select_image_d_t = view.findViewById(R.id.vote_submit_select_image_d_t);
            vote_submit_select_image_a_th = view.findViewById(R.id.vote_submit_select_image_a_th);
            vote_submit_select_image_b_th = view.findViewById(R.id.vote_submit_select_image_b_th);
            vote_submit_select_image_c_th = view.findViewById(R.id.vote_submit_select_image_c_th);
            vote_submit_select_image_d_th = view.findViewById(R.id.vote_submit_select_image_d_th);
            vote_submit_select_image_a_fo = view.findViewById(R.id.vote_submit_select_image_a_fo);
            vote_submit_select_image_b_fo = view.findViewById(R.id.vote_submit_select_image_b_fo);
            vote_submit_select_image_c_fo = view.findViewById(R.id.vote_submit_select_image_c_fo);
            vote_submit_select_image_d_fo = view.findViewById(R.id.vote_submit_select_image_d_fo);
            vote_submit_select_image_a_fi = view.findViewById(R.id.vote_submit_select_image_a_fi);
            vote_submit_select_image_b_fi = view.findViewById(R.id.vote_submit_select_image_b_fi);
            vote_submit_select_image_c_fi = view.findViewById(R.id.vote_submit_select_image_c_fi);
            vote_submit_select_image_d_fi = view.findViewById(R.id.vote_submit_select_image_d_fi);
            daan_image_a = view.findViewById(R.id.daan_image_a);
            daan_image_b = view.findViewById(R.id.daan_image_b);
            daan_image_c = view.findViewById(R.id.daan_image_c);
            daan_image_d = view.findViewById(R.id.daan_image_d);
            dagan_image = view.findViewById(R.id.dagan_image);
        }
    }
}
