/*
 * Shows a paper of questions as RecyclerView pages, one question per page, and records the user's
 * choices. onBindViewHolder fills a recycled page from the question bean. It then hands the option
 * rows to bindOptions for an ordinary question, or to bindSubOptions once per sub-question for a
 * material question (classify 6). Ordinary choices go into the adapter's single map, shared by all
 * pages; each option tap there, and the next and back buttons, post that map with the page
 * position in a PlayMoldEventMsg over EventBus. Sub-question choices are written into the beans
 * instead. setDataList must run before any page appears, and notifyresh publishes the same list to
 * AppConstants.allmold.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.content.Context;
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
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import static com.teldetra.millionteachers.ui.adapter.QuestionRows.LABELS;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.showOption;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.typeName;
import static com.teldetra.millionteachers.ui.adapter.QuestionRows.paint;

/**
 * One adapter instance serves every page. Its map therefore collects the choices of the whole
 * paper, not just of the visible page, and each event carries that same map object.
 */
public class MoldLayoutAdapter extends RecyclerView.Adapter<MoldLayoutAdapter.SimpleViewHolder> {
    /**
     * Null until setDataList runs; getItemCount reports 0 meanwhile, so no page is bound against a
     * null list.
     */
    private List<MoldPraticeTopRsp> datas;
    /**
     * Used only to inflate pages; the title picture is loaded through DWApplication's context
     * instead.
     */
    private final Context mContext;
    /**
     * The options chosen so far. Key: question id, option label and that option's is_right, e.g.
     * "42B0"; value: the label. The answer sheet reads id, label and flag back from the key, so a
     * question holds at most one key. Sub-questions of a material question (classify 6) keep their
     * choice in their own myanwer instead, which the sheet reads through AppConstants.allmold.
     */
    private Map<String, String> map = new LinkedHashMap<String, String>();
    /**
     * Only the context is kept.
     */
    public MoldLayoutAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself (the screens share it with AppConstants.allmold) and redraws
     * every page.
     */
    public void setDataList(List<MoldPraticeTopRsp> datas) {
        // The list is not copied, so edits the screens make to the beans, such as a sub-question's
        // myanwer, are seen by the next bind.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Every page uses the same layout, so viewType is not read.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the page itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_mold, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Repaints the whole page from the bean and the map, because holders are recycled between
     * questions. A material question (classify 6) shows up to five sub-questions, one per group;
     * every other question shows its options A to F in the unsuffixed group.
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so datas is non-null here.
        final MoldPraticeTopRsp subDataBean = datas.get(position);
        // The stem text is always shown; the first title picture, if any, is shown with it.
        holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        // A recycled holder may still show the previous question's picture, so both branches set
        // the visibility.
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // Only the first attachment is shown; its url is appended to a fixed host prefix and
            // Glide loads it into the view asynchronously.
            Glide.with(DWApplication.getContext()).load("http://oss.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
        } else {
            holder.dagan_image.setVisibility(View.GONE);
        }
        // One-based counter and total, e.g. "3" and "/10".
        holder.text_num_id.setText("" + (position + 1));
        // The total is the list size, so a paper of 10 shows "/10" on every page.
        holder.text_all_id.setText("/" + datas.size());
        // The server's type name wins; typeName(classify) is the fallback when that name is null
        // or empty.
        holder.textview_1a_id.setText(TextUtils.isEmpty(subDataBean.getShow_type_name()) ? typeName(subDataBean.getClassify()) : subDataBean.getShow_type_name());
        // A score exists only after marking, so the rating row stays hidden while answering.
        holder.rl_my_pingfen.setVisibility(View.GONE);

        // These arrays index the holder's views as [group] and [group][row]. Group 0 holds the
        // unsuffixed views and groups 1 to 4 hold the _t, _th, _fo and _fi views in that order.
        TextView[] stems = {holder.activity_prepare_test_question_lunshu_o, holder.activity_prepare_test_question_lunshu_t,
                holder.activity_prepare_test_question_lunshu_th, holder.activity_prepare_test_question_lunshu_fo,
                holder.activity_prepare_test_question_lunshu_fi};
        LinearLayout[] boxes = {holder.activity_prepare_test_layout_o, holder.activity_prepare_test_layout_t,
                holder.activity_prepare_test_layout_th, holder.activity_prepare_test_layout_fo, holder.activity_prepare_test_layout_fi};
        LinearLayout[] radios = {holder.activity_prepare_test_radioBtnLayout, holder.activity_prepare_test_radioBtnLayout_t,
                holder.activity_prepare_test_radioBtnLayout_th, holder.activity_prepare_test_radioBtnLayout_fo,
                holder.activity_prepare_test_radioBtnLayout_fi};
        // Group 0 has six rows, A to F, while the other groups have four, A to D; the bind methods
        // loop over the length of the row array they are given.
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
        // Only the unsuffixed group has option pictures.
        ImageView[] images = {holder.daan_image_a, holder.daan_image_b, holder.daan_image_c,
                holder.daan_image_d, holder.daan_image_e, holder.daan_image_f};

        // The first box stays visible in both cases; its stem view is what is toggled, so a box that
        // also wraps the unsuffixed options never hides them.
        boxes[0].setVisibility(View.VISIBLE);
        // A classify 6 question with a null or empty list falls through to the else branch and is
        // drawn as an ordinary question with options A to F.
        if (subDataBean.getClassify() == 6 && subDataBean.getList() != null && !subDataBean.getList().isEmpty()) {
            // Sub-questions beyond the fifth have no group and are not drawn.
            for (int g = 0; g < stems.length; g++) {
                // For example, with two sub-questions, groups 0 and 1 are shown and groups 2, 3
                // and 4 are hidden.
                boolean shown = g < subDataBean.getList().size();
                stems[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                radios[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                // Box 0 was made visible above and stays so; only boxes 1 to 4 follow the
                // sub-question count.
                if (g > 0) {
                    boxes[g].setVisibility(shown ? View.VISIBLE : View.GONE);
                }
                if (shown) {
                    MoldPraticeTopRsp.ListBean sub = subDataBean.getList().get(g);
                    // Numbers the sub-questions from 1, e.g. "2、" followed by the title for the
                    // second group.
                    stems[g].setText((g + 1) + "、" + sub.getTitle());
                    // Only group 0 has option pictures, so the other groups get null for images.
                    bindSubOptions(sub, rows[g], marks[g], texts[g], g == 0 ? images : null);
                }
            }
        } else {
            // The main stem is hidden because the title view above already shows it; only the
            // first group's option rows stay.
            stems[0].setVisibility(View.GONE);
            radios[0].setVisibility(View.VISIBLE);
            for (int g = 1; g < stems.length; g++) {
                stems[g].setVisibility(View.GONE);
                radios[g].setVisibility(View.GONE);
                boxes[g].setVisibility(View.GONE);
            }
            // Passes position so the option tap can name this page in its event.
            bindOptions(subDataBean, position, rows[0], marks[0], texts[0], images);
        }

        // Next question; on the last page the same button hands the paper in. classify 0 with an
        // empty text moves one page on, with a text it opens the answer sheet.
        final boolean last = position == datas.size() - 1;
        // The label reads "交卷" on the last page and "下一题" elsewhere.
        holder.ans_next.setText(last ? "交卷" : "下一题");
        holder.btn_ans_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Classify 0 marks a navigation event; the last field decides between moving on
                // and handing in.
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 0, subDataBean.getId(), last ? "交卷" : ""));
            }
        });
        // Questions reached through a design question (is_special 1) can go back to it and choose
        // another branch (classify 9999).
        holder.parsing_btn_cx.setVisibility(subDataBean.getIs_special() == 1 ? View.VISIBLE : View.GONE);
        holder.parsing_btn_cx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 9999 is the classify value the screen receives for this back-to-design action.
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 9999, subDataBean.getId(), ""));
            }
        });
    }

    /**
     * Options A to F of a question. Tapping one replaces the question's earlier choice in map and
     * posts the map to the screen; on a design question (classify 7) the event also names the
     * first question of the chosen branch, which the screen jumps to.
     */
    private void bindOptions(final MoldPraticeTopRsp subDataBean, final int position, final LinearLayout[] rows,
                             final TextView[] marks, TextView[] texts, ImageView[] images) {
        // Row k corresponds to LABELS[k]; a row with no matching option is hidden rather than left
        // blank.
        for (int k = 0; k < rows.length; k++) {
            // A label the question lacks returns null, for example a four-option question leaves
            // rows E and F empty.
            final MoldPraticeTopRsp.ItemBean option = findItem(subDataBean.getItem(), LABELS[k]);
            if (option == null) {
                rows[k].setVisibility(View.GONE);
                // Clearing the listener stops a recycled row from still answering for a question
                // bound to it earlier.
                rows[k].setOnClickListener(null);
                continue;
            }
            rows[k].setVisibility(View.VISIBLE);
            // The option picture is passed only when the option has an attachment; otherwise
            // showOption gets null for the url.
            showOption(texts[k], images[k], option.getContent(), option.getAttachment() == null ? null : option.getAttachment().getUrl());
            // A row counts as chosen only if the map holds this exact key, id plus label plus
            // is_right.
            paint(rows[k], marks[k], LABELS[k], map.containsKey(key(subDataBean, option)));
            // The loop index is copied into a final local so the click listener can read it.
            final int chosen = k;
            rows[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener is set only after findItem found an option, so getItem is
                    // non-null here. Removing every option's key drops the earlier choice whatever
                    // its label was. For example, with "42A1" stored, tapping B removes 42A1 and
                    // then puts 42B0. A LinkedHashMap entry that is removed and put again moves to
                    // the end of the iteration order.
                    for (MoldPraticeTopRsp.ItemBean other : subDataBean.getItem()) {
                        map.remove(key(subDataBean, other));
                    }
                    map.put(key(subDataBean, option), option.getLabel());
                    // Repaints every row of this group from the tap, so only the tapped row is
                    // marked, without waiting for a rebind.
                    for (int j = 0; j < rows.length; j++) {
                        paint(rows[j], marks[j], LABELS[j], j == chosen);
                    }
                    if (subDataBean.getClassify() == 7) {
                        // A design question posts the first id of the chosen branch, or an empty
                        // string if the option names no branch.
                        String first = option.getTo_question_id() != null && !option.getTo_question_id().isEmpty() ? option.getTo_question_id().get(0) : "";
                        EventBus.getDefault().post(new PlayMoldEventMsg(map, position, 7, subDataBean.getId(), first));
                    } else {
                        // Every other classify is posted as is with an empty last field.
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
    private void bindSubOptions(final MoldPraticeTopRsp.ListBean sub, final LinearLayout[] rows, final TextView[] marks,
                                TextView[] texts, ImageView[] images) {
        // Runs over six rows for the first group and four for the others.
        for (int k = 0; k < rows.length; k++) {
            MoldPraticeTopRsp.ListBean.ItemBean option = null;
            // With a null item list every row of this group is hidden.
            if (sub.getItem() != null) {
                for (MoldPraticeTopRsp.ListBean.ItemBean item : sub.getItem()) {
                    // If two items share a label, the later one wins, as in findItem.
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
            // Sub-options never get a picture url; images is null for groups after the first.
            showOption(texts[k], images == null ? null : images[k], option.getContent(), null);
            // The chosen state comes from the bean, not from map, so it survives recycling as long
            // as the list is kept.
            paint(rows[k], marks[k], LABELS[k], LABELS[k].equals(sub.getMyanwer()));
            final int chosen = k;
            rows[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tap posts no event and adds no map entry; the choice exists only in the
                    // bean.
                    sub.setMyanwer(LABELS[chosen]);
                    // Only this group is repainted; the other sub-questions keep their own marks.
                    for (int j = 0; j < rows.length; j++) {
                        paint(rows[j], marks[j], LABELS[j], j == chosen);
                    }
                }
            });
        }
    }

    /**
     * Returns the last item with the given label, or null when items is null or has no such label.
     * label comes from LABELS, so calling equals on it never meets a null receiver even if an
     * item's label is null.
     */
    private static MoldPraticeTopRsp.ItemBean findItem(List<MoldPraticeTopRsp.ItemBean> items, String label) {
        MoldPraticeTopRsp.ItemBean found = null;
        if (items != null) {
            for (MoldPraticeTopRsp.ItemBean item : items) {
                if (label.equals(item.getLabel())) {
                    found = item;
                }
            }
        }
        return found;
    }

    /** Map key of one option, e.g. "42B0" for question 42, option B, not right. */
    private static String key(MoldPraticeTopRsp subDataBean, MoldPraticeTopRsp.ItemBean option) {
        // Built by string concatenation, so a null label or flag becomes the text "null" in the
        // key.
        return subDataBean.getId() + option.getLabel() + option.getIs_right();
    }

    @Override
    public int getItemCount() {
        // Zero pages until setDataList has supplied a list.
        return datas != null ? datas.size() : 0;
    }

    // Publishes the current list to AppConstants.
    public void notifyresh(){
        // Assigns the same list object, so AppConstants.allmold and this adapter then see the same
        // beans, including myanwer values set by later taps.
        AppConstants.allmold = datas;
    }

    /**
     * Caches every view of one page once, so binding does not search the view tree again. The
     * unsuffixed views form the first group and the _t, _th, _fo and _fi views the second to
     * fifth, as onBindViewHolder arranges them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


		/**
		 * The stem of the page's question, set on every bind.
		 */
		public final TextView activity_prepare_test_question;
    	/**
    	 * Stem views of the sub-questions, one per group; the first is hidden for ordinary
    	 * questions.
    	 */
    	public final TextView activity_prepare_test_question_lunshu_o;
		public final TextView activity_prepare_test_question_lunshu_t;
		public final TextView activity_prepare_test_question_lunshu_th;
		public final TextView activity_prepare_test_question_lunshu_fo;
		public final TextView activity_prepare_test_question_lunshu_fi;
		public final TextView text_num_id;
		public final TextView text_all_id;
		public final TextView textview_1a_id;
		/**
		 * Wrappers of each group's option rows; the first stays visible for ordinary questions.
		 */
		public final LinearLayout activity_prepare_test_radioBtnLayout;
		public final LinearLayout activity_prepare_test_radioBtnLayout_t;
		public final LinearLayout activity_prepare_test_radioBtnLayout_th;
		public final LinearLayout activity_prepare_test_radioBtnLayout_fo;
		public final LinearLayout activity_prepare_test_radioBtnLayout_fi;
		/**
		 * The six option rows of the first group, for labels A to F.
		 */
		public final LinearLayout activity_prepare_test_layout_a;
		public final LinearLayout activity_prepare_test_layout_b;
		public final LinearLayout activity_prepare_test_layout_c;
		public final LinearLayout activity_prepare_test_layout_d;
		public final LinearLayout activity_prepare_test_layout_e;
		public final LinearLayout activity_prepare_test_layout_f;
		/**
		 * Four rows, A to D, for each of the later groups.
		 */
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
		/**
		 * Group boxes; the first is never hidden by the adapter, the others follow the
		 * sub-question count.
		 */
		public final LinearLayout activity_prepare_test_layout_o;
		public final LinearLayout activity_prepare_test_layout_t;
		public final LinearLayout activity_prepare_test_layout_th;
		public final LinearLayout activity_prepare_test_layout_fo;
		public final LinearLayout activity_prepare_test_layout_fi;

		/**
		 * Hidden on every bind of this adapter.
		 */
		public final RelativeLayout rl_my_pingfen;
		/**
		 * Option text views, laid out in the same groups and order as the rows.
		 */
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
		 * TextViews passed to paint as each row's mark, in the same order as the rows.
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
         * Next or hand-in button; its label view is ans_next.
         */
        public final LinearLayout btn_ans_next;
        public final TextView ans_next;
        /**
         * Back-to-design button, shown only when is_special is 1.
         */
        public final LinearLayout parsing_btn_cx;

	    /**
	     * Option pictures, present only for the first group's six rows.
	     */
	    public final ImageView daan_image_a;
	    public final ImageView daan_image_b;
	    public final ImageView daan_image_c;
	    public final ImageView daan_image_d;
	    public final ImageView daan_image_e;
	    public final ImageView daan_image_f;
	    /**
	     * Title picture, hidden when the question has no title attachment.
	     */
	    public final ImageView dagan_image;

        /**
         * An id that the inflated layout lacks leaves its field null.
         */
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
			vote_submit_select_image_a_t= view.findViewById(R.id.vote_submit_select_image_a_t);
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

			// These three views carry the page's navigation and are read on every bind.
			btn_ans_next = view.findViewById(R.id.btn_ans_next);
            ans_next = view.findViewById(R.id.ans_next);
            parsing_btn_cx = view.findViewById(R.id.parsing_btn_cx);

	        // Same order as the first group's rows, so images[k] pairs with rows[0][k].
	        daan_image_a = view.findViewById(R.id.daan_image_a);
	        daan_image_b = view.findViewById(R.id.daan_image_b);
	        daan_image_c = view.findViewById(R.id.daan_image_c);
	        daan_image_d = view.findViewById(R.id.daan_image_d);
	        daan_image_e = view.findViewById(R.id.daan_image_e);
	        daan_image_f = view.findViewById(R.id.daan_image_f);
			dagan_image = view.findViewById(R.id.dagan_image);
        }
    }

}
