/*
 * Shows a list of answered practice questions, one row per PraticeRecordsRsp. Each row shows the
 * question text or picture, its position out of the total, three statistics, the explanation, the
 * four options A to D, the correct option and the option the user picked. setDataList supplies the
 * list and triggers a full rebind, and onBindViewHolder then styles one row by walking the
 * record's items: the item whose is_right is 1 is the correct one, and it is compared with the
 * first entry of select_item, where "1" to "4" stand for A to D. SimpleViewHolder looks up each
 * view once per inflated row, so binding only sets values. Pictures load through Glide from a
 * fixed host prefix plus a stored relative path, and a button in each row opens
 * ErrorCorrectionActivity for that record.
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
import com.teldetra.millionteachers.ui.bean.PraticeRecordsRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PraticeStAnwerAdapter extends RecyclerView.Adapter<PraticeStAnwerAdapter.SimpleViewHolder> {
    /**
     * Used both to inflate each row's layout and as the context handed to IntentUtils when the
     * correction screen is opened from a row.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Set only through setDataList and null until then, which getItemCount reports as zero rows.
     * The adapter holds the caller's list reference itself, so later changes to that list reach
     * the screen only through another notify call.
     */
    private List<PraticeRecordsRsp> datas;
    /**
     * Replaced with a new AnswerInfo at the start of every bind, so it only ever holds the object
     * made for the most recently bound row, not one per position.
     */
    AnswerInfo answerInfo = null;
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();
    /**
     * Each is overwritten while binding with the index, in the record's item list, of the option
     * labelled A, B, C or D. For example, items labelled D, A, B, C give resultD 0, resultA 1,
     * resultB 2 and resultC 3. A label missing from a record leaves the value from an earlier bind
     * in place.
     */
    int resultA, resultB, resultC, resultD;

    /**
     * Only stores the two references; no rows exist until setDataList provides data.
     */
    public PraticeStAnwerAdapter( Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }


    /**
     * Swaps in the whole list and asks RecyclerView to rebind every visible row, because no
     * finer-grained change events are sent for individual records.
     */
    public void setDataList(List<PraticeRecordsRsp> dataList) {
        this.datas = dataList;
        notifyDataSetChanged();
    }

    /**
     * Inflates the row layout with attachToRoot false, so RecyclerView adds the view to the parent
     * itself. The returned holder caches all child views for every later bind of that row.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_answer, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Fills a possibly recycled row from datas at position. Because rows are reused, most views
     * are set on every path, and the option branches reset the options they do not highlight back
     * to the plain letter, circle and default colour. Work goes in a fixed order: question and
     * picture, counters, statistics, explanation, the picked letter, source, the option loop, and
     * last the click handler.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        answerInfo = new AnswerInfo();
        // Declared final so the click listener created at the end of this method can still read
        // this same record after binding returns.
        final PraticeRecordsRsp subDataBean = datas.get(position);


        // A record whose attachment list is null or empty shows only the question text. Otherwise
        // the picture of the first attachment is shown alongside the same text, and any later
        // attachments are not displayed.
        if (subDataBean.getTitle_attachment()==null||subDataBean.getTitle_attachment().isEmpty()){
            holder.dagan_image.setVisibility(View.GONE);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }else {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // The stored url is a relative path appended to a fixed host prefix. Glide is given
            // the application context, so the load follows the application's lifecycle rather than
            // this row's screen.
            Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }

        // position is zero-based while the counter is one-based. With ten records, the fourth row
        // (position 3) shows "4" followed by "/10".
        holder.text_num_id.setText(""+(position+1));
        holder.text_all_id.setText("/"+datas.size());
        // The three statistics below come from getQuestion_statis(), which each line dereferences
        // directly, so every record must carry that object or binding throws.
        if (!TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getTotal())){
            holder.question_total.setText(""+subDataBean.getQuestion_statis().getTotal());
        }
        // The rate is shown as stored with a percent sign appended, so a value of 75 is displayed
        // as "75%"; no rounding or scaling is done here.
        if (!TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_rate())){
            holder.right_rate.setText(subDataBean.getQuestion_statis().getRight_rate()+"%");
        }
        // easy_error_item numbers the options from 1, so 1 to 4 become A to D. Any other value,
        // including 0 or a negative number, shows the fallback text instead of a letter.
        if (!TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getEasy_error_item())){
            if (subDataBean.getQuestion_statis().getEasy_error_item()==1){
                holder.easy_error.setText("A");
            }else  if (subDataBean.getQuestion_statis().getEasy_error_item()==2){
                holder.easy_error.setText("B");
            }else  if (subDataBean.getQuestion_statis().getEasy_error_item()==3){
                holder.easy_error.setText("C");
            }else  if (subDataBean.getQuestion_statis().getEasy_error_item()==4){
                holder.easy_error.setText("D");
            }else {
                holder.easy_error.setText("无");
            }

        }

        // When there is no explanation content the text is set to empty rather than left alone, so
        // a reused row does not keep another question's explanation.
        if (subDataBean.getAnalysis()!=null && subDataBean.getAnalysis().getContent()!=null
                && !TextUtils.isEmpty(""+subDataBean.getAnalysis().getContent())){
            holder.activity_prepare_test_explaindetail.setText(""+subDataBean.getAnalysis().getContent());
        }else {
            holder.activity_prepare_test_explaindetail.setText("");
        }
        // The explanation picture is shown only when the analysis object exists and its attachment
        // url is non-empty. When analysis is present, getAttachment() is dereferenced directly, so
        // it must be non-null.
        if (subDataBean.getAnalysis()!=null){
            if (!TextUtils.isEmpty(subDataBean.getAnalysis().getAttachment().getUrl())){
                holder.jiexi_image.setVisibility(View.VISIBLE);
                Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getAnalysis().getAttachment().getUrl()).into(holder.jiexi_image);
            }else {
                holder.jiexi_image.setVisibility(View.GONE);
            }
        }else {
            holder.jiexi_image.setVisibility(View.GONE);
        }


        // Sets the picked letter from the first entry of select_item, using the same 1 to 4 to A
        // to D mapping as the statistics; any later entries are ignored. The option loop below may
        // still clear this text and it always sets its colour.
        if (!TextUtils.isEmpty(""+subDataBean.getSelect_item()) && subDataBean.getSelect_item()!=null
                && subDataBean.getSelect_item().size()!=0){
            // An empty first entry clears the text. A value outside "1" to "4", such as "5",
            // matches no branch here and is handled as unanswered in the option loop.
            if (!TextUtils.isEmpty(subDataBean.getSelect_item().get(0))){
                if (subDataBean.getSelect_item().get(0).equals("1")){
                    holder.tv_my_coupon.setText("A");
                }else if (subDataBean.getSelect_item().get(0).equals("2")) {
                    holder.tv_my_coupon.setText("B");
                }else if (subDataBean.getSelect_item().get(0).equals("3")) {
                    holder.tv_my_coupon.setText("C");
                }else if (subDataBean.getSelect_item().get(0).equals("4")) {

                    holder.tv_my_coupon.setText("D");
                }
            } else {
                holder.tv_my_coupon.setText("");
            }

        }

        // The explicit null check matters, because concatenating null with "" would otherwise put
        // the word null on screen; a missing source clears the text instead.
        if (subDataBean.getSource_name()!=null && !TextUtils.isEmpty(""+subDataBean.getSource_name())){
            holder.source_name.setText(""+subDataBean.getSource_name());
        }else {
            holder.source_name.setText("");
        }


        // Visits every item and dispatches on its label; any label other than the four capitals is
        // skipped. Each label branch writes only its own option's text, picture and index. Styling
        // that affects the whole row (correct letter, mark, chosen colour, other options) is
        // applied only in the branch whose item has is_right equal to 1.
        for (int i = 0; i < subDataBean.getItem().size(); i++) {
                // Labels are compared with equals, so matching is case-sensitive and every label
                // must be non-null.
                if (subDataBean.getItem().get(i).getLabel().equals("A")){
                    resultA=i;
                    // An option shows either its text or its picture. With no attachment url the
                    // text stays and the picture is hidden; with a url the picture is loaded and
                    // the text is cleared. getAttachment() is dereferenced directly, so each item
                    // must have one.
                    holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_a.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_a.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_a);
                        holder.vote_submit_select_text_a.setText("");
                    }
                    // Marks A as the correct option before the user's choice is examined: its
                    // badge loses the letter and takes the sure_anwer image, and its row takes the
                    // erroranwer colour. The choice branches below leave these A views untouched,
                    // except the empty-selection branch, which sets them again to the same values.
                    if (subDataBean.getItem().get(i).getIs_right()==1){
                        holder.correct_answer.setText("A");
                        holder.vote_submit_select_image_a.setText("");
                        holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                        // The per-choice styling below runs only when select_item is non-null; a
                        // null list skips it entirely.
                        if (subDataBean.getSelect_item() != null) {
                            // An empty selection is treated as unanswered. The mark becomes cha,
                            // the picked-letter text is cleared and shown in the wrong-answer
                            // colour, and B, C and D go back to their letter, circle_shape badge
                            // and defaanwer row colour.
                            if (subDataBean.getSelect_item().size() == 0) {
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");
                                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                // Only two colours are used for the picked letter: this one on
                                // every wrong or missing answer, and the other only when the
                                // picked code matches the correct option.
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.tv_my_coupon.setText("");
                            } else {
                                if (!TextUtils.isEmpty(""+subDataBean.getSelect_item().get(0))) {
                                // Picking "1" when A is correct: the mark becomes gou, the picked
                                // letter takes the correct-answer colour, and B, C and D are reset
                                // to plain so nothing left from an earlier bind stays highlighted.
                                if (subDataBean.getSelect_item().get(0).equals("1")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("2")) {

                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_b.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("3")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_c.setText("");
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("4")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_d.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_c.setText("C");

                                }else{

                                    // A first entry outside "1" to "4" is handled as unanswered.
                                    // The mark becomes cha, the picked text is cleared, and the
                                    // three options other than the correct one are returned to
                                    // plain.
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");

                                }
                                } else {
                                    // Reached when the emptiness test on the first entry fails;
                                    // the row is styled exactly like an unrecognised choice.
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");
                                }
                            }
                        }

                    }
                } else if (subDataBean.getItem().get(i).getLabel().equals("B")){
                    // B branch: the same steps as A with the letters rotated. The correct option's
                    // views are set first, the matching code ("2" here) gives gou, and any other
                    // code marks that option as the wrong pick and resets the remaining two.
                    resultB=i;
                    holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.daan_image_b.setVisibility(View.GONE);
                        holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                    }else {
                        holder.daan_image_b.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_b);
                        holder.vote_submit_select_text_b.setText("");
                    }
                    // Marks B as correct with the sure_anwer badge and erroranwer row before the
                    // choice is examined; the choice branches below do not undo this.
                    if (subDataBean.getItem().get(i).getIs_right()==1){
                        holder.correct_answer.setText("B");
                        holder.vote_submit_select_image_b.setText("");
                        holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                        if (subDataBean.getSelect_item() != null) {
                            if (subDataBean.getSelect_item().size() == 0) {
                                // The shared reset sets layout_b to defaanwer and then, three
                                // lines later, back to erroranwer. The later call wins, so B still
                                // shows as the correct option, and A is reset in its place.
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_d.setText("D");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.tv_my_coupon.setText("");
                            } else {
                              if (!TextUtils.isEmpty(""+subDataBean.getSelect_item().get(0))) {
                                // For B the matching code is "2". It produces gou and the
                                // correct-answer colour, and resets A, C and D.
                                if (subDataBean.getSelect_item().get(0).equals("2")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("1")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_a.setText("");
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("3")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_c.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("4")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_d.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_c.setText("C");

                                }else{

                                    // An unrecognised code when B is correct resets A, C and D and
                                    // shows the row as unanswered.
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");
                                }
                            }else {
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_d.setText("D");
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");
                            }
                            }

                        }


                    }
                } else if (subDataBean.getItem().get(i).getLabel().equals("C")){
                    // C branch: the same steps with C as the letter and "3" as its matching code.
                    resultC=i;
                    holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_c.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_c.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_c);
                        holder.vote_submit_select_text_c.setText("");
                    }
                    // Marks C as correct with the sure_anwer badge and erroranwer row; only the
                    // empty-selection branch touches these views again, and it sets the same final
                    // values.
                    if (subDataBean.getItem().get(i).getIs_right()==1){
                        holder.correct_answer.setText("C");
                        holder.vote_submit_select_image_c.setText("");
                        holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);

                        if (subDataBean.getSelect_item() != null) {

                            if (subDataBean.getSelect_item().size() == 0) {
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                // layout_c is set to defaanwer and then to erroranwer two lines
                                // later; the second call decides, so C remains shown as correct
                                // while A, B and D are plain.
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_d.setText("D");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.tv_my_coupon.setText("");
                            } else {
                               if (!TextUtils.isEmpty(""+subDataBean.getSelect_item().get(0))) {
                                // The matching code "3" gives gou and the correct-answer colour,
                                // and resets A, B and D.
                                if (subDataBean.getSelect_item().get(0).equals("3")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("1")) {

                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_a.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("2")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.vote_submit_select_image_b.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_d.setText("D");
                                } else if (subDataBean.getSelect_item().get(0).equals("4")) {
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.vote_submit_select_image_d.setText("");
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_b.setText("B");
                                }else{

                                    // An unrecognised code when C is correct resets A, B and D and
                                    // clears the picked text.
                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_d.setText("D");
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");
                                }
                            }else {
                                   holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                   holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                   holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                                   holder.vote_submit_select_image_a.setText("A");
                                   holder.vote_submit_select_image_b.setText("B");
                                   holder.vote_submit_select_image_d.setText("D");
                                   holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                   holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                   holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                                   holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                   holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                   holder.tv_my_coupon.setText("");

                               }
                            }
                        }


                    }
                }else if (subDataBean.getItem().get(i).getLabel().equals("D")){
                    // D branch: the same steps with D as the letter and "4" as its matching code.
                    resultD=i;
                    holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_d.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_d.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext()).load("http://oss.lessons.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_d);
                        holder.vote_submit_select_text_d.setText("");
                    }
                    // Marks D as correct before the choice is examined; no choice branch below
                    // removes this styling.
                    if (subDataBean.getItem().get(i).getIs_right()==1){
                        holder.correct_answer.setText("D");
                        holder.vote_submit_select_image_d.setText("");
                        holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                        holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);

                        if (subDataBean.getSelect_item() != null) {
                            if (subDataBean.getSelect_item().size() == 0) {
                                holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                // layout_d is set to defaanwer and then immediately to erroranwer;
                                // the later call wins, so D stays highlighted as correct.
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                                holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                holder.vote_submit_select_image_a.setText("A");
                                holder.vote_submit_select_image_b.setText("B");
                                holder.vote_submit_select_image_c.setText("C");
                                holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                holder.tv_my_coupon.setText("");
                            } else {
                                if (!TextUtils.isEmpty(""+subDataBean.getSelect_item().get(0))) {
                                    // The matching code "4" gives gou and the correct-answer
                                    // colour, and resets A, B and C.
                                    if (subDataBean.getSelect_item().get(0).equals("4")) {
                                        holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                                        holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                                        holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_a.setText("A");
                                        holder.vote_submit_select_image_b.setText("B");
                                        holder.vote_submit_select_image_c.setText("C");
                                    } else if (subDataBean.getSelect_item().get(0).equals("1")) {
                                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                        holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);
                                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        holder.vote_submit_select_image_a.setText("");
                                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_b.setText("B");
                                        holder.vote_submit_select_image_c.setText("C");
                                    } else if (subDataBean.getSelect_item().get(0).equals("2")) {
                                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                        holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        holder.vote_submit_select_image_b.setText("");
                                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_a.setText("A");
                                        holder.vote_submit_select_image_c.setText("C");
                                    } else if (subDataBean.getSelect_item().get(0).equals("3")) {
                                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                        holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);
                                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                                        holder.vote_submit_select_image_c.setText("");
                                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_a.setText("A");
                                        holder.vote_submit_select_image_b.setText("B");
                                    } else {

                                        // An unrecognised code when D is correct resets A, B and C
                                        // and shows the row as unanswered.
                                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                                        holder.vote_submit_select_image_a.setText("A");
                                        holder.vote_submit_select_image_b.setText("B");
                                        holder.vote_submit_select_image_c.setText("C");
                                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                        holder.tv_my_coupon.setText("");
                                    }
                                }else {

                                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                                    holder.vote_submit_select_image_a.setText("A");
                                    holder.vote_submit_select_image_b.setText("B");
                                    holder.vote_submit_select_image_c.setText("C");
                                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                                    holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                                    holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                                    holder.tv_my_coupon.setText("");
                                }

                            }
                        }


                    }
                }
            }
        // A new listener is attached on every bind, replacing the one from the row's previous
        // record, so a tap always refers to the record bound last.
        holder.iv_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The correction screen opens only when ClickUtil.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (ClickUtil.isFastClick()){
                    Bundle bundle = new Bundle();
                    // Both values go in as strings under fixed keys, which the correction screen
                    // must read with the same names. The id is sent as its decimal text, and a
                    // null title becomes the text null.
                    bundle.putSerializable("text_prctice_id",""+subDataBean.getId());
                    bundle.putSerializable("text_prctice_title",""+subDataBean.getTitle());
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }

            }
        });
    }



    @Override
    public int getItemCount() {
        // Reports zero rows while no list has been set, so RecyclerView requests no binds before
        // setDataList runs.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Holds direct references to every child view of one inflated row, so binding a recycled row
     * never repeats the lookups.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView activity_prepare_test_question;
        public final TextView text_num_id;
        public final TextView text_all_id;
        public final TextView question_total;
        public final TextView right_rate;
        public final TextView easy_error;
        public final TextView source_name;
        public final TextView correct_answer;
        /**
         * Shows the letter of the option the user picked, in one colour when it matches the
         * correct option and another otherwise.
         */
        public final TextView tv_my_coupon;
        /**
         * Only its background is changed during binding: the gou image when the pick is correct,
         * and the cha image otherwise.
         */
        public final TextView my_correctness;
        public final TextView activity_prepare_test_explaindetail;
        /**
         * One container per option. Binding changes only its background colour, using erroranwer
         * for the correct option, chooseanwer for a wrong pick, and defaanwer for the rest.
         */
        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        /**
         * Hold each option's text; they are cleared when the option carries a picture instead.
         */
        public final TextView vote_submit_select_text_a;
        public final TextView vote_submit_select_text_b;
        public final TextView vote_submit_select_text_c;
        public final TextView vote_submit_select_text_d;
        /**
         * TextViews used as letter badges. They show the letter over circular_shape, or no text
         * over the sure_anwer or error_anwer image.
         */
        public final TextView vote_submit_select_image_a;
        public final TextView vote_submit_select_image_b;
        public final TextView vote_submit_select_image_c;
        public final TextView vote_submit_select_image_d;
        /**
         * Per-option pictures, shown only when that option's attachment url is non-null.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        /**
         * dagan_image shows the question's first attachment, and jiexi_image shows the
         * explanation's attachment.
         */
        public final ImageView dagan_image;
        public final ImageView jiexi_image;
        /**
         * A TextView whose click opens the correction screen for the row's current record.
         */
        public final TextView iv_jc;

        /**
         * Looks up each child view once per inflated row. Every id must exist in
         * item_viewpager_answer; a missing id leaves the field null, and binding then throws on
         * the first call through it.
         */
        public SimpleViewHolder(View itemView) {
            super(itemView);
            activity_prepare_test_question = itemView.findViewById(R.id.activity_prepare_test_question);//试题

            text_num_id = itemView.findViewById(R.id.text_num_id);//序号
            text_all_id = itemView.findViewById(R.id.text_all_id);//总数

            question_total = itemView.findViewById(R.id.question_total);
            right_rate = itemView.findViewById(R.id.right_rate);
            easy_error = itemView.findViewById(R.id.easy_error);
            source_name = itemView.findViewById(R.id.source_name);

            correct_answer = itemView.findViewById(R.id.correct_answer);

            tv_my_coupon = itemView.findViewById(R.id.tv_my_coupon);

            my_correctness = itemView.findViewById(R.id.my_correctness);

            activity_prepare_test_explaindetail = itemView.findViewById(R.id.activity_prepare_test_explaindetail);


            activity_prepare_test_layout_a = itemView.findViewById(R.id.activity_prepare_test_layout_a);

            activity_prepare_test_layout_b = itemView.findViewById(R.id.activity_prepare_test_layout_b);

            activity_prepare_test_layout_c = itemView.findViewById(R.id.activity_prepare_test_layout_c);

            activity_prepare_test_layout_d = itemView.findViewById(R.id.activity_prepare_test_layout_d);


            vote_submit_select_text_a = itemView.findViewById(R.id.vote_submit_select_text_a);//选项
            vote_submit_select_text_b = itemView.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = itemView.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = itemView.findViewById(R.id.vote_submit_select_text_d);

            vote_submit_select_image_a = itemView.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = itemView.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = itemView.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = itemView.findViewById(R.id.vote_submit_select_image_d);

            daan_image_a = itemView.findViewById(R.id.daan_image_a);
            daan_image_b = itemView.findViewById(R.id.daan_image_b);
            daan_image_c = itemView.findViewById(R.id.daan_image_c);
            daan_image_d = itemView.findViewById(R.id.daan_image_d);

            dagan_image = itemView.findViewById(R.id.dagan_image);
            jiexi_image = itemView.findViewById(R.id.jiexi_image);

            iv_jc = itemView.findViewById(R.id.iv_jc);


        }

    }
}
