package com.teldetra.millionteachers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import static com.teldetra.millionteachers.ui.adapter.QuestionRows.LABELS;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.paint;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.showOption;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.typeName;

/**
 * The part of a question page that the homework pages (WorkLayoutAdapter) and the interview paper
 * (InterViewAdapter) share: stem, counter and type name, the options of a question or of the
 * sub-questions of a material question, the options chosen so far and the way back to a design
 * question. Both page layouts use the same ids, so the views are found by id in the page.
 */
class WorkQuestionPage {
    // The five option groups of a page, one per sub-question of a material question: no suffix
    // (its stem and box are the _o ones), then _t, _th, _fo and _fi.
    private static final int[] STEMS = {R.id.activity_prepare_test_question_lunshu_o, R.id.activity_prepare_test_question_lunshu_t,
            R.id.activity_prepare_test_question_lunshu_th, R.id.activity_prepare_test_question_lunshu_fo,
            R.id.activity_prepare_test_question_lunshu_fi};
    private static final int[] BOXES = {R.id.activity_prepare_test_layout_o, R.id.activity_prepare_test_layout_t,
            R.id.activity_prepare_test_layout_th, R.id.activity_prepare_test_layout_fo, R.id.activity_prepare_test_layout_fi};
    private static final int[] RADIOS = {R.id.activity_prepare_test_radioBtnLayout, R.id.activity_prepare_test_radioBtnLayout_t,
            R.id.activity_prepare_test_radioBtnLayout_th, R.id.activity_prepare_test_radioBtnLayout_fo,
            R.id.activity_prepare_test_radioBtnLayout_fi};
    private static final int[][] ROWS = {
            {R.id.activity_prepare_test_layout_a, R.id.activity_prepare_test_layout_b, R.id.activity_prepare_test_layout_c,
                    R.id.activity_prepare_test_layout_d, R.id.activity_prepare_test_layout_e, R.id.activity_prepare_test_layout_f},
            {R.id.activity_prepare_test_layout_a_t, R.id.activity_prepare_test_layout_b_t, R.id.activity_prepare_test_layout_c_t, R.id.activity_prepare_test_layout_d_t},
            {R.id.activity_prepare_test_layout_a_th, R.id.activity_prepare_test_layout_b_th, R.id.activity_prepare_test_layout_c_th, R.id.activity_prepare_test_layout_d_th},
            {R.id.activity_prepare_test_layout_a_fo, R.id.activity_prepare_test_layout_b_fo, R.id.activity_prepare_test_layout_c_fo, R.id.activity_prepare_test_layout_d_fo},
            {R.id.activity_prepare_test_layout_a_fi, R.id.activity_prepare_test_layout_b_fi, R.id.activity_prepare_test_layout_c_fi, R.id.activity_prepare_test_layout_d_fi}};
    private static final int[][] MARKS = {
            {R.id.vote_submit_select_image_a, R.id.vote_submit_select_image_b, R.id.vote_submit_select_image_c,
                    R.id.vote_submit_select_image_d, R.id.vote_submit_select_image_e, R.id.vote_submit_select_image_f},
            {R.id.vote_submit_select_image_a_t, R.id.vote_submit_select_image_b_t, R.id.vote_submit_select_image_c_t, R.id.vote_submit_select_image_d_t},
            {R.id.vote_submit_select_image_a_th, R.id.vote_submit_select_image_b_th, R.id.vote_submit_select_image_c_th, R.id.vote_submit_select_image_d_th},
            {R.id.vote_submit_select_image_a_fo, R.id.vote_submit_select_image_b_fo, R.id.vote_submit_select_image_c_fo, R.id.vote_submit_select_image_d_fo},
            {R.id.vote_submit_select_image_a_fi, R.id.vote_submit_select_image_b_fi, R.id.vote_submit_select_image_c_fi, R.id.vote_submit_select_image_d_fi}};
    private static final int[][] TEXTS = {
            {R.id.vote_submit_select_text_a, R.id.vote_submit_select_text_b, R.id.vote_submit_select_text_c,
                    R.id.vote_submit_select_text_d, R.id.vote_submit_select_text_e, R.id.vote_submit_select_text_f},
            {R.id.vote_submit_select_text_a_t, R.id.vote_submit_select_text_b_t, R.id.vote_submit_select_text_c_t, R.id.vote_submit_select_text_d_t},
            {R.id.vote_submit_select_text_a_th, R.id.vote_submit_select_text_b_th, R.id.vote_submit_select_text_c_th, R.id.vote_submit_select_text_d_th},
            {R.id.vote_submit_select_text_a_fo, R.id.vote_submit_select_text_b_fo, R.id.vote_submit_select_text_c_fo, R.id.vote_submit_select_text_d_fo},
            {R.id.vote_submit_select_text_a_fi, R.id.vote_submit_select_text_b_fi, R.id.vote_submit_select_text_c_fi, R.id.vote_submit_select_text_d_fi}};
    // Only the unsuffixed group has option pictures.
    private static final int[] IMAGES = {R.id.daan_image_a, R.id.daan_image_b, R.id.daan_image_c,
            R.id.daan_image_d, R.id.daan_image_e, R.id.daan_image_f};

    /**
     * The adapter's map of the options chosen so far. Key: question id, option label and that
     * option's is_right, e.g. "42B0"; value: the label. The answer sheet reads id, label and flag
     * back from the key, so a question holds at most one key. Sub-questions of a material question
     * (classify 6) keep their choice in their own myanwer instead, which the sheet reads through
     * AppConstants.workallmold.
     */
    private final Map<String, String> map;

    WorkQuestionPage(Map<String, String> map) {
        this.map = map;
    }

    /**
     * Repaints the shared part of the page from the bean and the map, because holders are recycled
     * between questions. A material question (classify 6) shows up to five sub-questions, one per
     * group; a subjective question (classify 8) shows no options; every other question shows its
     * options A to F in the unsuffixed group. count is the number of questions.
     */
    void bind(View page, final WorkPraticeTopRsp subDataBean, final int position, int count) {
        // The stem text is always shown; the first title picture, if any, is shown with it.
        ((TextView) page.findViewById(R.id.activity_prepare_test_question)).setText(subDataBean.getTitle());
        ImageView dagan_image = page.findViewById(R.id.dagan_image);
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()) {
            dagan_image.setVisibility(View.VISIBLE);
            Glide.with(DWApplication.getContext()).load("http://oss.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(dagan_image);
        } else {
            dagan_image.setVisibility(View.GONE);
        }
        // One-based counter and total, e.g. "3" and "/10".
        ((TextView) page.findViewById(R.id.text_num_id)).setText("" + (position + 1));
        ((TextView) page.findViewById(R.id.text_all_id)).setText("/" + count);
        ((TextView) page.findViewById(R.id.textview_1a_id)).setText(typeName(subDataBean.getClassify()));
        // A score exists only after marking, so the rating row stays hidden while answering.
        page.findViewById(R.id.rl_my_pingfen).setVisibility(View.GONE);

        TextView[] stems = find(page, STEMS, new TextView[STEMS.length]);
        LinearLayout[] boxes = find(page, BOXES, new LinearLayout[BOXES.length]);
        LinearLayout[] radios = find(page, RADIOS, new LinearLayout[RADIOS.length]);
        LinearLayout[][] rows = new LinearLayout[ROWS.length][];
        TextView[][] marks = new TextView[MARKS.length][];
        TextView[][] texts = new TextView[TEXTS.length][];
        for (int g = 0; g < ROWS.length; g++) {
            rows[g] = find(page, ROWS[g], new LinearLayout[ROWS[g].length]);
            marks[g] = find(page, MARKS[g], new TextView[MARKS[g].length]);
            texts[g] = find(page, TEXTS[g], new TextView[TEXTS[g].length]);
        }
        ImageView[] images = find(page, IMAGES, new ImageView[IMAGES.length]);

        // The first box stays visible in both cases; its stem view is what is toggled, so a box that
        // also wraps the unsuffixed options never hides them.
        boxes[0].setVisibility(View.VISIBLE);
        if (subDataBean.getClassify() == 6 && subDataBean.getList() != null && !subDataBean.getList().isEmpty()) {
            for (int g = 0; g < stems.length; g++) {
                boolean shown = g < subDataBean.getList().size();
                stems[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                radios[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                if (g > 0) {
                    boxes[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                }
                if (shown) {
                    WorkPraticeTopRsp.ListBean sub = subDataBean.getList().get(g);
                    stems[g].setText((g + 1) + "、" + sub.getTitle());
                    bindSubOptions(sub, rows[g], marks[g], texts[g], g == 0 ? images : null);
                }
            }
        } else {
            stems[0].setVisibility(View.GONE);
            for (int g = 1; g < stems.length; g++) {
                stems[g].setVisibility(View.GONE);
                radios[g].setVisibility(View.GONE);
                boxes[g].setVisibility(View.GONE);
            }
            // A subjective question (classify 8) has no options to show here.
            if (subDataBean.getClassify() == 8) {
                radios[0].setVisibility(View.GONE);
            } else {
                radios[0].setVisibility(View.VISIBLE);
                bindOptions(subDataBean, position, rows[0], marks[0], texts[0], images);
            }
        }

        // Questions reached through a design question (is_special 1) can go back to it and choose
        // another branch (classify 9999).
        View parsing_btn_cx = page.findViewById(R.id.parsing_btn_cx);
        parsing_btn_cx.setVisibility(subDataBean.getIs_special() == 1 ? View.VISIBLE : View.GONE);
        parsing_btn_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 9999, subDataBean.getId(), ""));
            }
        });
    }

    /** Fills views with the views of ids, in order, found in page. */
    private static <T extends View> T[] find(View page, int[] ids, T[] views) {
        for (int i = 0; i < ids.length; i++) {
            views[i] = page.findViewById(ids[i]);
        }
        return views;
    }

    /**
     * Options A to F of a question. Tapping one replaces the question's earlier choice in map and
     * posts the map to the screen; on a design question (classify 7) the event also names the
     * first question of the chosen branch, which the screen jumps to.
     */
    private void bindOptions(final WorkPraticeTopRsp subDataBean, final int position, final LinearLayout[] rows,
                             final TextView[] marks, TextView[] texts, ImageView[] images) {
        for (int k = 0; k < rows.length; k++) {
            final WorkPraticeTopRsp.ItemBean option = findItem(subDataBean.getItem(), LABELS[k]);
            if (option == null) {
                rows[k].setVisibility(View.GONE);
                rows[k].setOnClickListener(null);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            showOption(texts[k], images[k], option.getContent(), option.getAttachment() == null ? null : option.getAttachment().getUrl());
            paint(rows[k], marks[k], LABELS[k], map.containsKey(key(subDataBean, option)));
            final int chosen = k;
            rows[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (WorkPraticeTopRsp.ItemBean other : subDataBean.getItem()) {
                        map.remove(key(subDataBean, other));
                    }
                    map.put(key(subDataBean, option), option.getLabel());
                    for (int j = 0; j < rows.length; j++) {
                        paint(rows[j], marks[j], LABELS[j], j == chosen);
                    }
                    if (subDataBean.getClassify() == 7) {
                        String first = option.getTo_question_id() != null && !option.getTo_question_id().isEmpty() ? option.getTo_question_id().get(0) : "";
                        EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 7, subDataBean.getId(), first));
                    } else {
                        EventBus.getDefault().post(new PlayMoldEventMsg(map, position, subDataBean.getClassify(), subDataBean.getId(), ""));
                    }
                }
            });
        }
    }

    /**
     * Options A to D of one sub-question. The choice is stored as the sub-question's myanwer (the
     * label), which the sheet scores against the options' points.
     */
    private static void bindSubOptions(final WorkPraticeTopRsp.ListBean sub, final LinearLayout[] rows, final TextView[] marks,
                                       TextView[] texts, ImageView[] images) {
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
                rows[k].setOnClickListener(null);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            showOption(texts[k], images == null ? null : images[k], option.getContent(), null);
            paint(rows[k], marks[k], LABELS[k], LABELS[k].equals(sub.getMyanwer()));
            final int chosen = k;
            rows[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sub.setMyanwer(LABELS[chosen]);
                    for (int j = 0; j < rows.length; j++) {
                        paint(rows[j], marks[j], LABELS[j], j == chosen);
                    }
                }
            });
        }
    }

    private static WorkPraticeTopRsp.ItemBean findItem(List<WorkPraticeTopRsp.ItemBean> items, String label) {
        WorkPraticeTopRsp.ItemBean found = null;
        if (items != null) {
            for (WorkPraticeTopRsp.ItemBean item : items) {
                if (label.equals(item.getLabel())) {
                    found = item;
                }
            }
        }
        return found;
    }

    /** Map key of one option, e.g. "42B0" for question 42, option B, not right. */
    private static String key(WorkPraticeTopRsp subDataBean, WorkPraticeTopRsp.ItemBean option) {
        return subDataBean.getId() + option.getLabel() + option.getIs_right();
    }
}
