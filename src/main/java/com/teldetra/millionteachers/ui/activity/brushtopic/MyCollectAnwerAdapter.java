/*
 * Shows a list of collected multiple-choice questions in a RecyclerView, one item_viewpager_answer
 * page per question, in review mode where the right answer is already marked. setDataList swaps in
 * the list and refreshes everything. onBindViewHolder fills, in order: the stem text and first
 * stem image, a "position/total" counter, the analysis text and image, the source, up to four
 * options labelled A to D with the right one highlighted, and a correction button. The correction
 * button opens ErrorCorrectionActivity with the question's id and title. The answerInfo and
 * resultA to resultD fields are rewritten on every bind, so all rows share them.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.teldetra.millionteachers.app.DWApplication;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 收藏试题
*/
public class MyCollectAnwerAdapter extends RecyclerView.Adapter<MyCollectAnwerAdapter.SimpleViewHolder> {
    /**
     * Used both to inflate item layouts and as the launch context for ErrorCorrectionActivity.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Null until setDataList is called. getItemCount then reports 0, so onBindViewHolder never
     * indexes into a null list.
     */
    private List<MyCollectRsp.ListBean> datas;
    /**
     * Replaced by a fresh AnswerInfo at the start of every bind, so it only ever holds the
     * instance from the most recently bound position.
     */
    AnswerInfo answerInfo = null;
    /**
     * resultA to resultD hold the index, within the item list, of the option labelled A to D from
     * the latest bind. A question without a given label leaves that field at the value from an
     * earlier question.
     */
    int resultA;
    int resultB;
    int resultC;
    int resultD;
    Map<String, String> map = new HashMap<>();

    public MyCollectAnwerAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /**
     * Keeps the passed reference as-is and redraws every row. Passing null empties the list,
     * because getItemCount treats null as zero items.
     */
    public void setDataList(List<MyCollectRsp.ListBean> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout is inflated against parent without attaching it, so it gets the parent's
        // layout params while RecyclerView itself adds the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_answer, parent, false);

        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        answerInfo = new AnswerInfo();
        MyCollectRsp.ListBean subDataBean = datas.get(position);
        // The confirm area is INVISIBLE, so it still takes up its space. The statistics block is
        // GONE, so its space collapses. Both are reset here because holders are recycled.
        holder.sure_gouanswer.setVisibility(View.INVISIBLE);
        holder.my_question_statis.setVisibility(View.GONE);
        //题干
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()) {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // The attachment's relative path is appended to a fixed host prefix. Glide is given
            // the application context, so the load is not tied to an activity's lifecycle.
            Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        } else {
            holder.dagan_image.setVisibility(View.GONE);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }

        // The counter is 1-based: position 0 shows "1" and position 4 shows "5". The total after
        // the slash comes from the cached "getTotal" value, not from datas.size().
        holder.text_num_id.setText("" + (position + 1));
        holder.text_all_id.setText("/" + UserBeanCacheHelper.getString("getTotal"));


        //解析
        if (subDataBean.getAnalysis() != null && subDataBean.getAnalysis().getContent() != null && !TextUtils.isEmpty("" + subDataBean.getAnalysis().getContent())) {
            holder.activity_prepare_test_explaindetail.setText("" + subDataBean.getAnalysis().getContent());
        } else {
            // The text is cleared explicitly because a recycled holder would otherwise keep the
            // previous question's analysis.
            holder.activity_prepare_test_explaindetail.setText("");
        }

        //解析图片
        if (subDataBean.getAnalysis() != null) {
            if (!TextUtils.isEmpty(subDataBean.getAnalysis().getAttachment().getUrl())) {
                holder.jiexi_image.setVisibility(View.VISIBLE);
                Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getAnalysis().getAttachment().getUrl()).into(holder.jiexi_image);
            } else
                holder.jiexi_image.setVisibility(View.GONE);
        } else {
            holder.jiexi_image.setVisibility(View.GONE);
        }

        //来源
        if (subDataBean.getSource_name() != null && !TextUtils.isEmpty("" + subDataBean.getSource_name())) {
            holder.source_name.setText("" + subDataBean.getSource_name());
        } else {
            holder.source_name.setText("");
        }

        // All four option rows are hidden first, and the loop reveals only the labels actually
        // present. For example, items labelled A, B and C show three rows while D stays hidden.
        // Labels other than exactly "A" to "D" match no branch and are skipped.
        holder.activity_prepare_test_layout_a.setVisibility(View.GONE);
        holder.activity_prepare_test_layout_b.setVisibility(View.GONE);
        holder.activity_prepare_test_layout_c.setVisibility(View.GONE);
        holder.activity_prepare_test_layout_d.setVisibility(View.GONE);
        // Each item is matched by a case-sensitive equals on its label, so every item must have a
        // non-null label. Item order does not matter: items listed as B then A still land in rows
        // B and A, with resultB = 0 and resultA = 1.
        for (int j = 0; j < subDataBean.getItem().size(); j++) {
            if (subDataBean.getItem().get(j).getLabel().equals("A")) {
                resultA = j;
                holder.activity_prepare_test_layout_a.setVisibility(View.VISIBLE);
                // The option text is set first and then decided by the attachment check. An option
                // with an image has its text cleared, so it shows the image alone.
                holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(j).getContent());
                //A选项是否有图片
                if (subDataBean.getItem().get(j).getAttachment().getUrl() == null) {//没图片
                    holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(j).getContent());
                    holder.daan_image_a.setVisibility(View.GONE);

                } else {
                    holder.daan_image_a.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getItem().get(j).getAttachment().getUrl()).into(holder.daan_image_a);
                    holder.vote_submit_select_text_a.setText("");//答案也是有图片 没有文字
                }
                // For the right option, the answer label shows its letter and its marker loses the
                // letter in favour of the sure_anwer check image. Its row gets the erroranwer
                // colour, while the other three rows and markers go back to defaanwer and lettered
                // circles. These resets happen only when a right option is found, so a question
                // with none marked right keeps whatever colours the recycled holder last had.
                if (subDataBean.getItem().get(j).getIs_right() == 1) {//A是正确答案，则要显示正确答案
                    holder.correct_answer.setText("A");
                    holder.vote_submit_select_image_a.setText("");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    holder.vote_submit_select_image_b.setText("B");
                    holder.vote_submit_select_image_c.setText("C");
                    holder.vote_submit_select_image_d.setText("D");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                }
            } else if (subDataBean.getItem().get(j).getLabel().equals("B")) {
                resultB = j;
                holder.activity_prepare_test_layout_b.setVisibility(View.VISIBLE);
                holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(j).getContent());
                if (subDataBean.getItem().get(j).getAttachment().getUrl() == null) {
                    holder.daan_image_b.setVisibility(View.GONE);
                    holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(j).getContent());
                } else {
                    holder.daan_image_b.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getItem().get(j).getAttachment().getUrl()).into(holder.daan_image_b);
                    holder.vote_submit_select_text_b.setText("");
                }
                if (subDataBean.getItem().get(j).getIs_right() == 1) {
                    holder.correct_answer.setText("B");
                    holder.vote_submit_select_image_b.setText("");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    holder.vote_submit_select_image_a.setText("A");
                    holder.vote_submit_select_image_c.setText("C");
                    holder.vote_submit_select_image_d.setText("D");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                }
            } else if (subDataBean.getItem().get(j).getLabel().equals("C")) {
                resultC = j;
                holder.activity_prepare_test_layout_c.setVisibility(View.VISIBLE);
                holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(j).getContent());
                //C选项是否有图片
                if (subDataBean.getItem().get(j).getAttachment().getUrl() == null) {//没图片
                    holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(j).getContent());
                    holder.daan_image_c.setVisibility(View.GONE);
                } else {
                    holder.daan_image_c.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getItem().get(j).getAttachment().getUrl()).into(holder.daan_image_c);
                    holder.vote_submit_select_text_c.setText("");//答案也是有图片 没有文字
                }
                if (subDataBean.getItem().get(j).getIs_right() == 1) {//C是正确答案，则要显示正确答案
                    holder.correct_answer.setText("C");
                    holder.vote_submit_select_image_c.setText("");
                    holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    holder.vote_submit_select_image_a.setText("A");
                    holder.vote_submit_select_image_b.setText("B");
                    holder.vote_submit_select_image_d.setText("D");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                }

            } else if (subDataBean.getItem().get(j).getLabel().equals("D")) {
                resultD = j;
                holder.activity_prepare_test_layout_d.setVisibility(View.VISIBLE);
                holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(j).getContent());

                if (subDataBean.getItem().get(j).getAttachment().getUrl() == null) {//没图片
                    holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(j).getContent());
                    holder.daan_image_d.setVisibility(View.GONE);
                } else {
                    holder.daan_image_d.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://oss.media-host.example/" + subDataBean.getItem().get(j).getAttachment().getUrl()).into(holder.daan_image_d);
                    holder.vote_submit_select_text_d.setText("");//答案也是有图片 没有文字
                }
                if (subDataBean.getItem().get(j).getIs_right() == 1) {//D是正确答案，则要显示正确答案
                    holder.correct_answer.setText("D");
                    holder.vote_submit_select_image_d.setText("");
                    holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.vote_submit_select_image_a.setText("A");
                    holder.vote_submit_select_image_b.setText("B");
                    holder.vote_submit_select_image_c.setText("C");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                }
            }
        }
        //纠错
        holder.iv_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity opens only when ClickUtil.isFastClick() returns true. Otherwise the
                // click is dropped.
                if (ClickUtil.isFastClick()) {
                    Bundle b = new Bundle();
                    // The id and title are turned into Strings with "" + before being stored, so a
                    // null title arrives as the text "null".
                    b.putSerializable("text_prctice_id", "" + subDataBean.getId());
                    b.putSerializable("text_prctice_title", "" + subDataBean.getTitle());
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, b);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setDataList supplies data.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up every view once per inflated layout, so each bind only sets values. The casts
     * assume each id has the declared widget type in item_viewpager_answer; a mismatch throws
     * ClassCastException when the holder is created.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView activity_prepare_test_question, text_num_id, text_all_id, question_total, right_rate, easy_error, source_name, correct_answer, tv_my_coupon, my_correctness, activity_prepare_test_explaindetail;
        public final LinearLayout jiexi, my_question_statis;
        public final RelativeLayout sure_gouanswer;

        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        public final TextView vote_submit_select_text_a;
        public final TextView vote_submit_select_text_b;
        public final TextView vote_submit_select_text_c;
        public final TextView vote_submit_select_text_d;
        /**
         * vote_submit_select_image_a to _d are TextViews that show an option letter on a circular
         * background, or no text with the sure_anwer image as background for the right option.
         */
        public final TextView vote_submit_select_image_a;
        public final TextView vote_submit_select_image_b;
        public final TextView vote_submit_select_image_c;
        public final TextView vote_submit_select_image_d;
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        public final ImageView dagan_image;
        public final ImageView jiexi_image;
        public final TextView iv_jc;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            activity_prepare_test_question = (TextView) itemView.findViewById(R.id.activity_prepare_test_question);
            text_num_id = (TextView) itemView.findViewById(R.id.text_num_id);
            text_all_id = (TextView) itemView.findViewById(R.id.text_all_id);
            question_total = (TextView) itemView.findViewById(R.id.question_total);
            right_rate = (TextView) itemView.findViewById(R.id.right_rate);
            easy_error = (TextView) itemView.findViewById(R.id.easy_error);
            source_name = (TextView) itemView.findViewById(R.id.source_name);
            correct_answer = (TextView) itemView.findViewById(R.id.correct_answer);
            tv_my_coupon = (TextView) itemView.findViewById(R.id.tv_my_coupon);
            my_correctness = (TextView) itemView.findViewById(R.id.my_correctness);
            activity_prepare_test_explaindetail = (TextView) itemView.findViewById(R.id.activity_prepare_test_explaindetail);
            jiexi = (LinearLayout) itemView.findViewById(R.id.jiexi);
            my_question_statis = (LinearLayout) itemView.findViewById(R.id.my_question_statis);
            // Declared as a RelativeLayout because the inflated view is cast to that type.
            // onBindViewHolder only toggles its visibility.
            sure_gouanswer = (RelativeLayout) itemView.findViewById(R.id.sure_gouanswer);
            //选择
            activity_prepare_test_layout_a = (LinearLayout) itemView.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b = (LinearLayout) itemView.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = (LinearLayout) itemView.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = (LinearLayout) itemView.findViewById(R.id.activity_prepare_test_layout_d);
            vote_submit_select_text_a = (TextView) itemView.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = (TextView) itemView.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = (TextView) itemView.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = (TextView) itemView.findViewById(R.id.vote_submit_select_text_d);
            vote_submit_select_image_a = (TextView) itemView.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = (TextView) itemView.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = (TextView) itemView.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = (TextView) itemView.findViewById(R.id.vote_submit_select_image_d);
            daan_image_a = (ImageView) itemView.findViewById(R.id.daan_image_a);
            daan_image_b = (ImageView) itemView.findViewById(R.id.daan_image_b);
            daan_image_c = (ImageView) itemView.findViewById(R.id.daan_image_c);
            daan_image_d = (ImageView) itemView.findViewById(R.id.daan_image_d);
            // These two ImageViews are reset to GONE or VISIBLE on every bind, so a recycled
            // holder never shows an image from a previous question.
            dagan_image = (ImageView) itemView.findViewById(R.id.dagan_image);
            jiexi_image = (ImageView) itemView.findViewById(R.id.jiexi_image);

            iv_jc = (TextView) itemView.findViewById(R.id.iv_jc);
        }
    }
}
