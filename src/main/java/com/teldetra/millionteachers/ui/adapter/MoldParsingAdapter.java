/*
 * Shows analysed exam questions in a RecyclerView, one question per page, with the user's answer
 * marked against the right one. setDataList stores the list and refreshes; onCreateViewHolder
 * inflates a page; onBindViewHolder repaints it completely. Each bind looks up the user's answer
 * in the shared AppConstants.moldMyparsingRsp by question id. It then takes one of two paths: a
 * classify 6 question with sub-questions fills up to five option groups through bindSubOptions,
 * and any other question fills the first group through bindOptions. Both binders find options by
 * their letter in QuestionRows.LABELS and leave the colouring to paint, then statistics, analysis
 * and an error-correction click are filled.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import java.util.List;

import static com.teldetra.millionteachers.ui.adapter.QuestionRows.LABELS;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.showOption;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.typeName;

/*
 * The nested view holder looks up the question, answer and result views of a row.
 */
public class MoldParsingAdapter extends RecyclerView.Adapter<MoldParsingAdapter.SimpleViewHolder> {
    /**
     * Null until setDataList is called, in which case getItemCount reports 0 and nothing is bound.
     * It is the caller's list, not a copy, so a change made to it later shows only after another
     * notify.
     */
    private List<MoldPraticeTopRsp> datas;
    /**
     * Used to inflate pages and to launch the error-correction screen; pictures are loaded through
     * the application context instead.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Starts without data, so the pager shows no pages until setDataList is called.
     */
    public MoldParsingAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Keeps the caller's list itself and redraws every page; the screens swap between the list of
     * all answered questions and the list of wrong ones this way.
     */
    public void setDataList(List<MoldPraticeTopRsp> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the page itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_moldparsing, parent, false);
        // The holder finds every view once here, so binding does not search the page's view tree
        // again.
        return new SimpleViewHolder(view);
    }

    /**
     * One analysed question per page: the stem and its options, the user's answer taken from
     * AppConstants.moldMyparsingRsp (matched by question id), the right answer, the statistics and
     * the analysis. Everything is repainted on every bind because holders are recycled.
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        // position is always below datas.size(), since getItemCount reports that size.
        final MoldPraticeTopRsp subDataBean = datas.get(position);
        // The stem text is always shown; the first title picture, if any, is shown with it.
        holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        // A null or empty attachment list hides the picture. GONE also clears a picture left on a
        // recycled page by a previous question.
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // Only the first attachment is shown. Its url is appended to a fixed base before Glide
            // loads it into the stem picture.
            Glide.with(DWApplication.getContext()).load("http://oss.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
        } else {
            holder.dagan_image.setVisibility(View.GONE);
        }
        // The page number counts from 1, e.g. position 0 of a 12-item list shows "1" and "/12".
        holder.text_num_id.setText("" + (position + 1));
        holder.text_all_id.setText("/" + datas.size());
        // A non-empty show type name from the data wins; a null or empty one falls back to
        // typeName of the numeric classify.
        holder.textview_1a_id.setText(TextUtils.isEmpty(subDataBean.getShow_type_name()) ? typeName(subDataBean.getClassify()) : subDataBean.getShow_type_name());
        // The score block is hidden on every page of this adapter.
        holder.rl_my_pingfen.setVisibility(View.GONE);

        // These arrays line up the five option groups by index g. Index 0 is the unsuffixed group
        // with six option rows, A to F. Indices 1 to 4 are the _t, _th, _fo and _fi groups with
        // four rows each. The option binders loop over rows.length, so only group 0 can show
        // options E and F.
        TextView[] stems = {holder.activity_prepare_test_question_lunshu_o, holder.activity_prepare_test_question_lunshu_t,
                holder.activity_prepare_test_question_lunshu_th, holder.activity_prepare_test_question_lunshu_fo,
                holder.activity_prepare_test_question_lunshu_fi};
        LinearLayout[] boxes = {holder.activity_prepare_test_layout_o, holder.activity_prepare_test_layout_t,
                holder.activity_prepare_test_layout_th, holder.activity_prepare_test_layout_fo, holder.activity_prepare_test_layout_fi};
        LinearLayout[] radios = {holder.activity_prepare_test_radioBtnLayout, holder.activity_prepare_test_radioBtnLayout_t,
                holder.activity_prepare_test_radioBtnLayout_th, holder.activity_prepare_test_radioBtnLayout_fo,
                holder.activity_prepare_test_radioBtnLayout_fi};
        LinearLayout[][] rows = {
                {holder.activity_prepare_test_layout_a, holder.activity_prepare_test_layout_b, holder.activity_prepare_test_layout_c,
                        holder.activity_prepare_test_layout_d, holder.activity_prepare_test_layout_e, holder.activity_prepare_test_layout_f},
                {holder.activity_prepare_test_layout_a_t, holder.activity_prepare_test_layout_b_t, holder.activity_prepare_test_layout_c_t, holder.activity_prepare_test_layout_d_t},
                {holder.activity_prepare_test_layout_a_th, holder.activity_prepare_test_layout_b_th, holder.activity_prepare_test_layout_c_th, holder.activity_prepare_test_layout_d_th},
                {holder.activity_prepare_test_layout_a_fo, holder.activity_prepare_test_layout_b_fo, holder.activity_prepare_test_layout_c_fo, holder.activity_prepare_test_layout_d_fo},
                {holder.activity_prepare_test_layout_a_fi, holder.activity_prepare_test_layout_b_fi, holder.activity_prepare_test_layout_c_fi, holder.activity_prepare_test_layout_d_fi}};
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

        // Null when the shared answer data is missing or holds no entry for this question id; both
        // paths then show the question as unanswered.
        MoldMyparsingRsp.AnswersBean answer = findAnswer(subDataBean.getId());
        // Group 0 is visible on both paths. The loops below set the visibility only of groups 1 to
        // 4 and the stem and radio rows of group 0.
        boxes[0].setVisibility(View.VISIBLE);
        // Both a classify of 6 and a non-empty sub-question list are needed. A classify 6 question
        // without sub-questions takes the plain path.
        if (subDataBean.getClassify() == 6 && subDataBean.getList() != null && !subDataBean.getList().isEmpty()) {
            // Material question: per sub-question the user's choice (the answer's list, in the same
            // order as the sub-questions) against the best-scoring option, which is listed as the
            // reference answer, e.g. "1.B  2.A".
            holder.sure_gouanswer.setVisibility(View.GONE);
            holder.lunshu_type.setVisibility(View.VISIBLE);
            String reference = "";
            for (int g = 0; g < stems.length; g++) {
                // At most five sub-questions can show, because the loop is bounded by
                // stems.length. With 3 sub-questions, groups 0 to 2 are filled and groups 3 and 4
                // are hidden.
                boolean shown = g < subDataBean.getList().size();
                stems[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                radios[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                if (g > 0) {
                    boxes[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                }
                if (shown) {
                    MoldPraticeTopRsp.ListBean sub = subDataBean.getList().get(g);
                    stems[g].setText((g + 1) + "、" + sub.getTitle());
                    // The answer's list is read by position. A missing answer, a missing list, or
                    // a list shorter than the sub-questions gives an empty choice, so nothing in
                    // that group is marked chosen.
                    String mine = answer != null && answer.getList() != null && g < answer.getList().size()
                            ? join(answer.getList().get(g).getItem()) : "";
                    // Only the first sub-question gets the option pictures; the others pass null,
                    // so their options show text only.
                    String best = bindSubOptions(sub, mine, rows[g], marks[g], texts[g], g == 0 ? images : null);
                    if (!TextUtils.isEmpty(best)) {
                        // A sub-question whose options have no positive points adds nothing here.
                        // Best "B" for the first and "A" for the second gives "1.B  2.A  ", and
                        // the trailing spaces are trimmed below.
                        reference = reference + (g + 1) + "." + best + "  ";
                    }
                }
            }
            holder.correct_answer_lunshu.setText(reference.trim());
        } else {
            // Plain path: the answer block is shown, the material block is hidden, and groups 1 to
            // 4 are hidden together with group 0's own stem line, because the question text above
            // serves as the stem.
            holder.sure_gouanswer.setVisibility(View.VISIBLE);
            holder.lunshu_type.setVisibility(View.GONE);
            stems[0].setVisibility(View.GONE);
            radios[0].setVisibility(View.VISIBLE);
            for (int g = 1; g < stems.length; g++) {
                stems[g].setVisibility(View.GONE);
                radios[g].setVisibility(View.GONE);
                boxes[g].setVisibility(View.GONE);
            }
            // The chosen letters, e.g. "B" (or "AC" on a multiple choice), and the right ones.
            String mine = answer == null ? "" : join(answer.getItem());
            // bindOptions both colours the rows and returns the letters flagged right, which are
            // shown as the right answer.
            String right = bindOptions(subDataBean, mine, rows[0], marks[0], texts[0], images);
            holder.correct_answer.setText(right);
            // Unanswered questions show an empty text here.
            holder.tv_my_coupon.setText(mine);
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
            // The statistics block shows only when the data carries it; otherwise it is hidden so
            // a recycled page does not keep old numbers.
            int total = subDataBean.getQuestion_statis().getTotal();
            int rightNumber = subDataBean.getQuestion_statis().getRight_number();
            holder.question_total.setText("" + total);
            // Integer division drops the fraction, e.g. 7 right of 9 gives 700 / 9 = 77, shown as
            // "77%". A total of 0 shows "0%" instead of dividing by zero.
            holder.right_rate.setText((total > 0 ? Math.min(100, rightNumber * 100 / total) : 0) + "%");
            int easy = subDataBean.getQuestion_statis().getEasy_error_item();
            // The easy-error value is a 1-based position in LABELS, e.g. 2 shows LABELS[1]. Zero,
            // negative or too-large values show the fixed fallback text.
            holder.easy_error.setText(easy >= 1 && easy <= LABELS.length ? LABELS[easy - 1] : "无");
        } else {
            holder.my_question_statis.setVisibility(View.GONE);
        }

        // The analysis text and its picture.
        if (subDataBean.getAnalysis() != null) {
            // A null content gives an empty text; other content is trimmed of surrounding
            // whitespace.
            holder.activity_prepare_test_explaindetail.setText(subDataBean.getAnalysis().getContent() == null ? "" : subDataBean.getAnalysis().getContent().trim());
            // The url is read only when an attachment exists. A null or empty url hides the
            // analysis picture.
            String url = subDataBean.getAnalysis().getAttachment() == null ? null : subDataBean.getAnalysis().getAttachment().getUrl();
            if (!TextUtils.isEmpty(url)) {
                holder.jiexi_image.setVisibility(View.VISIBLE);
                Glide.with(DWApplication.getContext()).load("http://oss.example/" + url).into(holder.jiexi_image);
            } else {
                holder.jiexi_image.setVisibility(View.GONE);
            }
        } else {
            // Without an analysis both the text and the picture are cleared, so a recycled page
            // shows nothing from the previous question.
            holder.activity_prepare_test_explaindetail.setText("");
            holder.jiexi_image.setVisibility(View.GONE);
        }

        // Error correction, from the plain block (iv_jc) or the material block (iv_jca). A new
        // listener on every bind, so a recycled holder never keeps the previous question's id.
        View.OnClickListener correction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The correction screen opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Both values are turned into strings before they go into the bundle, e.g. id
                    // 315 becomes "315"; a null title becomes the text "null".
                    bundle.putSerializable("text_prctice_id", "" + subDataBean.getId());
                    bundle.putSerializable("text_prctice_title", "" + subDataBean.getTitle());
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        };
        // The same listener instance serves both entry points, so either view opens correction for
        // the question bound last.
        holder.iv_jc.setOnClickListener(correction);
        holder.iv_jca.setOnClickListener(correction);
    }

    /**
     * Fills options A to F and returns the right letters (is_right 1), e.g. "B".
     */
    private String bindOptions(MoldPraticeTopRsp subDataBean, String mine, LinearLayout[] rows, TextView[] marks,
                               TextView[] texts, ImageView[] images) {
        // Right letters are appended in LABELS order, not in the order the data lists them, so a
        // question with C and A flagged right returns "AC".
        String right = "";
        // k walks the row slots of the group: six for group 0. Each slot is matched to an option
        // by its letter, so the order of options in the data does not matter.
        for (int k = 0; k < rows.length; k++) {
            MoldPraticeTopRsp.ItemBean option = null;
            if (subDataBean.getItem() != null) {
                // Every item is scanned for each letter. When two items share a label, the later
                // one wins.
                for (MoldPraticeTopRsp.ItemBean item : subDataBean.getItem()) {
                    if (LABELS[k].equals(item.getLabel())) {
                        option = item;
                    }
                }
            }
            // A letter with no matching option, or a null option list, hides its row, so a
            // four-option question hides rows E and F.
            if (option == null) {
                rows[k].setVisibility(View.GONE);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            // Only the first four slots have a picture view, so options E and F show text only
            // even when they carry an attachment.
            showOption(texts[k], k < images.length ? images[k] : null, option.getContent(),
                    option.getAttachment() == null ? null : option.getAttachment().getUrl());
            // Only an is_right value of exactly 1 counts as right.
            boolean isRight = option.getIs_right() == 1;
            if (isRight) {
                right = right + LABELS[k];
            }
            // Chosen is a substring test on the joined letters, e.g. mine "AC" marks rows A and C
            // as chosen.
            paint(rows[k], marks[k], LABELS[k], mine.contains(LABELS[k]), isRight);
        }
        return right;
    }

    /**
     * Fills options A to D of a sub-question. Its options carry points instead of a right flag;
     * the ones with the highest (non-zero) points count as right and are returned, e.g. "B".
     */
    private String bindSubOptions(MoldPraticeTopRsp.ListBean sub, String mine, LinearLayout[] rows, TextView[] marks,
                                  TextView[] texts, ImageView[] images) {
        // best starts at 0, so when every option has zero or negative points, nothing counts as
        // best and the method returns an empty string.
        int best = 0;
        if (sub.getItem() != null) {
            for (MoldPraticeTopRsp.ListBean.ItemBean item : sub.getItem()) {
                best = Math.max(best, item.getPoint());
            }
        }
        // Worked example: points A=0, B=3, C=3, D=1 give best 3, so B and C are both marked right
        // and "BC" is returned.
        String bestLabels = "";
        for (int k = 0; k < rows.length; k++) {
            MoldPraticeTopRsp.ListBean.ItemBean option = null;
            if (sub.getItem() != null) {
                for (MoldPraticeTopRsp.ListBean.ItemBean item : sub.getItem()) {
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
            // No attachment url is passed for sub-question options, whatever the data holds;
            // images is non-null only for the first sub-question.
            showOption(texts[k], images != null && k < images.length ? images[k] : null, option.getContent(), null);
            // An option counts as best only when it ties the top points and the top is positive.
            boolean isBest = best > 0 && option.getPoint() == best;
            if (isBest) {
                bestLabels = bestLabels + LABELS[k];
            }
            paint(rows[k], marks[k], LABELS[k], mine.contains(LABELS[k]), isBest);
        }
        return bestLabels;
    }

    /** The marked answer of a question, or null when the user left it out. */
    private static MoldMyparsingRsp.AnswersBean findAnswer(int questionId) {
        // Reads the shared answer data set elsewhere. The loop does not stop at the first match,
        // so when a question id appears twice, the later answer is used.
        MoldMyparsingRsp.AnswersBean found = null;
        if (AppConstants.moldMyparsingRsp != null && AppConstants.moldMyparsingRsp.getAnswers() != null) {
            for (MoldMyparsingRsp.AnswersBean answer : AppConstants.moldMyparsingRsp.getAnswers()) {
                if (answer.getQuestion_id() == questionId) {
                    found = answer;
                }
            }
        }
        return found;
    }

    /**
     * Concatenates the chosen letters without a separator, e.g. ["A", "C"] gives "AC". A null list
     * gives "", which marks nothing as chosen.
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
        // The right test comes first, so a right option shows the tick whether or not the user
        // chose it. Example: chosen "AC", right "A" gives A a tick, C a cross, and B its plain
        // letter.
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
        // The row colour depends on the choice: an unchosen row keeps the default colour even when
        // it is the right one; a chosen row is coloured by whether it is right.
        row.setBackgroundResource(!chosen ? R.color.defaanwer : right ? R.color.chooseanwer : R.color.erroranwer);
    }

    @Override
    public int getItemCount() {
        // Reports 0 until a list is set, so no bind runs against a null list.
        return null != datas ? datas.size() : 0;
    }

    /**
     * Holds every view of one page, found once when the page is created. Fields ending in _t, _th,
     * _fo and _fi belong to option groups 1 to 4; unsuffixed ones belong to group 0 or to the page
     * as a whole.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView activity_prepare_test_question;
        public final TextView activity_prepare_test_question_lunshu_o;
        public final TextView activity_prepare_test_question_lunshu_t;
        public final TextView activity_prepare_test_question_lunshu_th;
        public final TextView activity_prepare_test_question_lunshu_fo;
        public final TextView activity_prepare_test_question_lunshu_fi;
        /**
         * Page number, page count and question type name.
         */
        public final TextView text_num_id,text_all_id,textview_1a_id;
        public final TextView tv_my_coupon;
        /**
         * Right answer, correctness mark, statistics fields and the reference answer line of
         * material questions.
         */
        public final TextView correct_answer,my_correctness,question_total,right_rate,easy_error,correct_answer_lunshu;
        /**
         * The two error-correction entry points, one in the plain answer block and one in the
         * material block.
         */
        public final TextView iv_jc,iv_jca;
        public final LinearLayout activity_prepare_test_radioBtnLayout;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_t;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_th;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi;//选择题单选按钮
        public final LinearLayout activity_prepare_test_layout_a, activity_prepare_test_layout_b,
                activity_prepare_test_layout_c, activity_prepare_test_layout_d;
        public final LinearLayout activity_prepare_test_layout_e, activity_prepare_test_layout_f;
        public final TextView activity_prepare_test_explaindetail;
        public final LinearLayout activity_prepare_test_layout_a_t, activity_prepare_test_layout_b_t,
                activity_prepare_test_layout_c_t, activity_prepare_test_layout_d_t;
        public final LinearLayout activity_prepare_test_layout_a_th, activity_prepare_test_layout_b_th,
                activity_prepare_test_layout_c_th, activity_prepare_test_layout_d_th;
        public final LinearLayout activity_prepare_test_layout_a_fo, activity_prepare_test_layout_b_fo,
                activity_prepare_test_layout_c_fo, activity_prepare_test_layout_d_fo;
        public final LinearLayout activity_prepare_test_layout_a_fi, activity_prepare_test_layout_b_fi,
                activity_prepare_test_layout_c_fi, activity_prepare_test_layout_d_fi;
        /**
         * Containers of the five option groups; group 0 stays visible on every page.
         */
        public final LinearLayout activity_prepare_test_layout_o, activity_prepare_test_layout_t,
                activity_prepare_test_layout_th, activity_prepare_test_layout_fo, activity_prepare_test_layout_fi;
        /**
         * Score block; every bind hides it.
         */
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
         * Letter marks of the option rows. These are TextViews because paint shows either the
         * letter on a circle or an empty text with a tick or cross background.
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
         * Option pictures exist only for A to D of group 0. They are reused for the first
         * sub-question of a material question.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;

        /**
         * Picture shown with the question stem.
         */
        public final ImageView dagan_image;
        /**
         * Picture shown with the analysis text.
         */
        public final ImageView jiexi_image;
        /**
         * Each lookup is cast to the type its field expects. findViewById returns null for an id
         * missing from the page layout, so that field stays null and the first bind that uses it
         * throws.
         */
        public SimpleViewHolder(View view) {
            super(view);
            activity_prepare_test_question = (TextView) view.findViewById(R.id.activity_prepare_test_question);
            activity_prepare_test_question_lunshu_o = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_o);
            activity_prepare_test_question_lunshu_t = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_t);
            activity_prepare_test_question_lunshu_th = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_th);
            activity_prepare_test_question_lunshu_fo = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_fo);
            activity_prepare_test_question_lunshu_fi = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_fi);
            text_num_id = (TextView) view.findViewById(R.id.text_num_id);
            text_all_id = (TextView) view.findViewById(R.id.text_all_id);
            textview_1a_id = (TextView) view.findViewById(R.id.textview_1a_id);
            tv_my_coupon = (TextView) view.findViewById(R.id.tv_my_coupon);
            correct_answer = (TextView) view.findViewById(R.id.correct_answer);
            my_correctness = (TextView) view.findViewById(R.id.my_correctness);
            question_total = (TextView) view.findViewById(R.id.question_total);
            right_rate = (TextView) view.findViewById(R.id.right_rate);
            easy_error = (TextView) view.findViewById(R.id.easy_error);
            correct_answer_lunshu = (TextView) view.findViewById(R.id.correct_answer_lunshu);
            iv_jc = (TextView) view.findViewById(R.id.iv_jc);
            iv_jca = (TextView) view.findViewById(R.id.iv_jca);
            activity_prepare_test_radioBtnLayout = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
            activity_prepare_test_radioBtnLayout_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_t);
            activity_prepare_test_radioBtnLayout_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_th);
            activity_prepare_test_radioBtnLayout_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fo);
            activity_prepare_test_radioBtnLayout_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fi);
            activity_prepare_test_layout_a = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d);
            activity_prepare_test_layout_e = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_e);
            activity_prepare_test_layout_f = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_f);
            activity_prepare_test_explaindetail = (TextView) view.findViewById(R.id.activity_prepare_test_explaindetail);
            activity_prepare_test_layout_a_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a_t);
            activity_prepare_test_layout_b_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b_t);
            activity_prepare_test_layout_c_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c_t);
            activity_prepare_test_layout_d_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d_t);
            activity_prepare_test_layout_a_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a_th);
            activity_prepare_test_layout_b_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b_th);
            activity_prepare_test_layout_c_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c_th);
            activity_prepare_test_layout_d_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d_th);
            activity_prepare_test_layout_a_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a_fo);
            activity_prepare_test_layout_b_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b_fo);
            activity_prepare_test_layout_c_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c_fo);
            activity_prepare_test_layout_d_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d_fo);
            activity_prepare_test_layout_a_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_a_fi);
            activity_prepare_test_layout_b_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_b_fi);
            activity_prepare_test_layout_c_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_c_fi);
            activity_prepare_test_layout_d_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_d_fi);
            activity_prepare_test_layout_o = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_o);
            activity_prepare_test_layout_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_t);
            activity_prepare_test_layout_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_th);
            activity_prepare_test_layout_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_fo);
            activity_prepare_test_layout_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_fi);
            rl_my_pingfen = (RelativeLayout) view.findViewById(R.id.rl_my_pingfen);
            sure_gouanswer = (LinearLayout) view.findViewById(R.id.sure_gouanswer);
            my_question_statis = (LinearLayout) view.findViewById(R.id.my_question_statis);
            lunshu_type = (LinearLayout) view.findViewById(R.id.lunshu_type);
            vote_submit_select_text_a = (TextView) view.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = (TextView) view.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = (TextView) view.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = (TextView) view.findViewById(R.id.vote_submit_select_text_d);
            vote_submit_select_text_e = (TextView) view.findViewById(R.id.vote_submit_select_text_e);
            vote_submit_select_text_f = (TextView) view.findViewById(R.id.vote_submit_select_text_f);
            vote_submit_select_text_a_t = (TextView) view.findViewById(R.id.vote_submit_select_text_a_t);
            vote_submit_select_text_b_t = (TextView) view.findViewById(R.id.vote_submit_select_text_b_t);
            vote_submit_select_text_c_t = (TextView) view.findViewById(R.id.vote_submit_select_text_c_t);
            vote_submit_select_text_d_t = (TextView) view.findViewById(R.id.vote_submit_select_text_d_t);
            vote_submit_select_text_a_th = (TextView) view.findViewById(R.id.vote_submit_select_text_a_th);
            vote_submit_select_text_b_th = (TextView) view.findViewById(R.id.vote_submit_select_text_b_th);
            vote_submit_select_text_c_th = (TextView) view.findViewById(R.id.vote_submit_select_text_c_th);
            vote_submit_select_text_d_th = (TextView) view.findViewById(R.id.vote_submit_select_text_d_th);
            vote_submit_select_text_a_fo = (TextView) view.findViewById(R.id.vote_submit_select_text_a_fo);
            vote_submit_select_text_b_fo = (TextView) view.findViewById(R.id.vote_submit_select_text_b_fo);
            vote_submit_select_text_c_fo = (TextView) view.findViewById(R.id.vote_submit_select_text_c_fo);
            vote_submit_select_text_d_fo = (TextView) view.findViewById(R.id.vote_submit_select_text_d_fo);
            vote_submit_select_text_a_fi = (TextView) view.findViewById(R.id.vote_submit_select_text_a_fi);
            vote_submit_select_text_b_fi = (TextView) view.findViewById(R.id.vote_submit_select_text_b_fi);
            vote_submit_select_text_c_fi = (TextView) view.findViewById(R.id.vote_submit_select_text_c_fi);
            vote_submit_select_text_d_fi = (TextView) view.findViewById(R.id.vote_submit_select_text_d_fi);
            vote_submit_select_image_a = (TextView) view.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = (TextView) view.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = (TextView) view.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = (TextView) view.findViewById(R.id.vote_submit_select_image_d);
            vote_submit_select_image_e = (TextView) view.findViewById(R.id.vote_submit_select_image_e);
            vote_submit_select_image_f = (TextView) view.findViewById(R.id.vote_submit_select_image_f);
            vote_submit_select_image_a_t = (TextView) view.findViewById(R.id.vote_submit_select_image_a_t);
            vote_submit_select_image_b_t = (TextView) view.findViewById(R.id.vote_submit_select_image_b_t);
            vote_submit_select_image_c_t = (TextView) view.findViewById(R.id.vote_submit_select_image_c_t);
            vote_submit_select_image_d_t = (TextView) view.findViewById(R.id.vote_submit_select_image_d_t);
            vote_submit_select_image_a_th = (TextView) view.findViewById(R.id.vote_submit_select_image_a_th);
            vote_submit_select_image_b_th = (TextView) view.findViewById(R.id.vote_submit_select_image_b_th);
            vote_submit_select_image_c_th = (TextView) view.findViewById(R.id.vote_submit_select_image_c_th);
            vote_submit_select_image_d_th = (TextView) view.findViewById(R.id.vote_submit_select_image_d_th);
            vote_submit_select_image_a_fo = (TextView) view.findViewById(R.id.vote_submit_select_image_a_fo);
            vote_submit_select_image_b_fo = (TextView) view.findViewById(R.id.vote_submit_select_image_b_fo);
            vote_submit_select_image_c_fo = (TextView) view.findViewById(R.id.vote_submit_select_image_c_fo);
            vote_submit_select_image_d_fo = (TextView) view.findViewById(R.id.vote_submit_select_image_d_fo);
            vote_submit_select_image_a_fi = (TextView) view.findViewById(R.id.vote_submit_select_image_a_fi);
            vote_submit_select_image_b_fi = (TextView) view.findViewById(R.id.vote_submit_select_image_b_fi);
            vote_submit_select_image_c_fi = (TextView) view.findViewById(R.id.vote_submit_select_image_c_fi);
            vote_submit_select_image_d_fi = (TextView) view.findViewById(R.id.vote_submit_select_image_d_fi);
            daan_image_a = (ImageView) view.findViewById(R.id.daan_image_a);
            daan_image_b = (ImageView) view.findViewById(R.id.daan_image_b);
            daan_image_c = (ImageView) view.findViewById(R.id.daan_image_c);
            daan_image_d = (ImageView) view.findViewById(R.id.daan_image_d);

            dagan_image = (ImageView) view.findViewById(R.id.dagan_image);
            jiexi_image= (ImageView) view.findViewById(R.id.jiexi_image);
        }
    }
}
