/*
 * Turns a list of BrushTopRsp questions into RecyclerView pages that review each question: the
 * title and optional image, its place in the list, answer counts and a right rate, the correct
 * option, the user's chosen option, the explanation, and a button that opens
 * ErrorCorrectionActivity. setDataList stores the list and triggers a rebind, and getItemCount
 * reports zero until a list is set. onCreateViewHolder inflates item_viewpager_answer,
 * SimpleViewHolder looks up its views once, and onBindViewHolder writes the views from the
 * BrushTopRsp at the bound position. Because holders are recycled, most binding branches reset the
 * backgrounds, badges and letters of the options they do not mark. The fields resultA to resultD
 * and answerInfo are overwritten on every bind, so they reflect only the last position bound.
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
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The holder type parameter lets onBindViewHolder reach the cached views as typed fields without
 * casts.
 */
public class ParsingAnwerAdapter extends RecyclerView.Adapter<ParsingAnwerAdapter.SimpleViewHolder> {

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Each of resultA to resultD gets the list index of the option with that label during the loop
     * in onBindViewHolder. As instance fields they describe only the most recently bound question,
     * and a label absent from that question leaves the previous value in place.
     */
    int resultA;
    int resultB;
    int resultC;
    int resultD;
    /**
     * Replaced with a new AnswerInfo at the top of every onBindViewHolder call, so any state in it
     * belongs to the last bound position.
     */
    AnswerInfo answerInfo = null;
    /**
     * Held by reference as passed to setDataList, so later edits to the same list reach the screen
     * only after another notify call or setDataList. It stays null until setDataList runs, and
     * getItemCount treats that as an empty list.
     */
    private List<BrushTopRsp> datas;
    private Map<String, AnswerInfo> map = new LinkedHashMap<String, AnswerInfo>();
    /**
     * The context inflates item views and is passed to IntentUtils.openActivity when the
     * correction button is tapped; the RecyclerView reference is only kept in a final field.
     */
    public ParsingAnwerAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged, which makes RecyclerView query
     * getItemCount again and rebind every visible holder. Passing null empties the view, because
     * getItemCount then returns zero.
     */
    public void setDataList(List<BrushTopRsp> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the item the parent's layout
        // params and leaves attaching to RecyclerView. viewType is ignored because every page uses
        // the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_answer, parent, false);
        return new SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        answerInfo = new AnswerInfo();

        // datas is non-null here: getItemCount returns zero while it is null, so RecyclerView
        // requests no positions, and position lies between 0 and size minus 1.
        final BrushTopRsp subDataBean = datas.get(position);
        // Only the first title attachment is shown, with its url appended to the fixed image host
        // prefix; a null or empty attachment list hides the ImageView. The title text is set in
        // both branches, so a recycled holder never keeps another question's title.
        if (subDataBean.getTitle_attachment() != null && !subDataBean.getTitle_attachment().isEmpty()){
            holder.dagan_image.setVisibility(View.VISIBLE);
            // Glide is started from the application context, so the request follows the
            // application's lifetime rather than that of the hosting screen.
            Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getTitle_attachment().get(0).getUrl()).into(holder.dagan_image);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }else {
            holder.dagan_image.setVisibility(View.GONE);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }

        // Position is zero-based, so adding one gives the page number: position 0 in a list of 20
        // shows 1 and /20.
        holder.text_num_id.setText(""+(position+1));
        holder.text_all_id.setText("/"+datas.size());

        // The shown total is the stored total plus one, which is also the denominator of the right
        // rate below; a total of 9 displays 10. getQuestion_statis() must return non-null, because
        // it is dereferenced here and throughout the method without a check.
        if (!TextUtils.isEmpty("" + subDataBean.getQuestion_statis().getTotal())) {
            holder.question_total.setText("" + (subDataBean.getQuestion_statis().getTotal() + 1));
        }
        // Maps the easy-error item code to an option letter: 1 to A, 2 to B, 3 to C and 4 to D.
        // Any other value, such as 0, shows 无.
        if (!TextUtils.isEmpty("" + subDataBean.getQuestion_statis().getEasy_error_item())) {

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
        // The explanation is trimmed before display. When the analysis or its content is null,
        // the text view is cleared.
        if (subDataBean.getAnalysis()!=null && subDataBean.getAnalysis().getContent()!=null && !TextUtils.isEmpty(""+subDataBean.getAnalysis().getContent())){
            holder.activity_prepare_test_explaindetail.setText(""+subDataBean.getAnalysis().getContent().toString().trim());
        }else {
            holder.activity_prepare_test_explaindetail.setText("");
        }
        // When analysis is present its attachment is dereferenced directly, so getAttachment()
        // must be non-null. A null or empty url hides jiexi_image; otherwise the image loads from
        // the host prefix plus that url. Without analysis the image is also hidden, which undoes
        // visibility left by a recycled holder.
        if (subDataBean.getAnalysis()!=null){
            if (!TextUtils.isEmpty(subDataBean.getAnalysis().getAttachment().getUrl())){
                holder.jiexi_image.setVisibility(View.VISIBLE);
                Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getAnalysis().getAttachment().getUrl()).into(holder.jiexi_image);
            }else {
                holder.jiexi_image.setVisibility(View.GONE);
            }
        }else {
            holder.jiexi_image.setVisibility(View.GONE);
        }

        // The user's answer is reduced to its next-to-last character: for a value of length 5 the
        // slice runs from index 3 to 4. A value shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException. A null answer becomes the text null, which gives l.
        // Several branches below overwrite or clear this text.
        if (!TextUtils.isEmpty("" + subDataBean.getMyanwer())) {
            String b = "" + subDataBean.getMyanwer();
            holder.tv_my_coupon.setText("" + b.substring(b.length() - 2, b.length() - 1));

        }
        // A missing source clears the text so that a recycled holder does not show the previous
        // question's source.
        if (subDataBean.getSource_name() != null && !TextUtils.isEmpty("" + subDataBean.getSource_name())) {
            holder.source_name.setText("" + subDataBean.getSource_name());

        } else {
            holder.source_name.setText("");
        }

        // Walks the options in list order and dispatches on label. Labels other than A, B, C and D
        // are skipped, and getLabel() must be non-null because equals is called on it. Each
        // option's own branch sets its text and image, but the badges, letter texts and row
        // backgrounds of the options are written only inside the branch of the item whose is_right
        // equals 1.
        for (int i = 0; i < subDataBean.getItem().size(); i++) {
            if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                resultA = i;
                holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                // getAttachment() must be non-null. A null url keeps the text and hides
                // daan_image_a; any non-null url, even an empty one, shows the image and clears
                // the text, so the option shows either text or an image but not both.
                if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                    holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_a.setVisibility(View.GONE);
                }else {
                    holder.daan_image_a.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_a);
                    holder.vote_submit_select_text_a.setText("");
                }

                // An is_right of 1 marks this option as correct: correct_answer shows A, the badge
                // loses its letter and takes the sure_anwer image, and the row takes the
                // erroranwer color. The nested checks then style whichever option the user picked
                // and fill right_rate.
                if (subDataBean.getItem().get(i).getIs_right()==1) {
                    holder.correct_answer.setText("A");
                    holder.vote_submit_select_image_a.setText("");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                    //说明有答案
                    if (!TextUtils.isEmpty(subDataBean.getMyanwer())){
                        // This branch tests the raw answer, so a null or empty one goes to the
                        // no-answer branch. A present answer is turned into text in b for the
                        // letter checks.
                        String b = ""+subDataBean.getMyanwer();
                        //点击的是A
                        if (b.substring(b.length() - 2, b.length() - 1).equals("A")){
                            // The user chose the correct option: gou marks the result, the badge
                            // keeps sure_anwer, and later tv_my_coupon turns green with #41DB8A.
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            //说明你的答案正确
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.sure_anwer);
                            // The rate is written only when the right count, as text, is
                            // non-empty; otherwise right_rate keeps whatever text the holder
                            // already had.
                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                // Starts empty; the try assigns the computed string and the catch
                                // assigns 0, so at the formatting step rat holds one of the two.
                                String rat = new String();
                                //正确率
                                try {
                                    // Because the answer here is correct, both the right count and
                                    // the total are raised by one before dividing. With a right
                                    // count of 3 and a total of 9 this is 4 divided by 10.
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number()+1);
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    // The division keeps two decimal places and rounds toward
                                    // zero, and the quotient is then multiplied by 100: 4/10 gives
                                    // 0.40 and then 40.00, while 2/3 gives 0.66 and 66.00 rather
                                    // than 67. Since the quotient has scale 2, a successful result
                                    // always contains a dot.
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){
                                    // Any failure falls back to 0. For example, a total of -1
                                    // makes the divisor zero and raises ArithmeticException.
                                    rat ="0";
                                }

                                // Keeps only the digits before the dot, so 40.00 becomes 40 and
                                // shows as 40%. Results of 100 or more are capped: a right count
                                // above the total, such as 5 over 4 giving 125.00, displays 100%.
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    // Reached only when rat has no dot, which is the fallback 0,
                                    // producing 0%.
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            // A's row is set to erroranwer again, and B, C and D go back to
                            // defaanwer. The resets matter because a recycled holder may still
                            // carry another question's chosen or correct colors.
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.erroranwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            // C and D, like B just above, get the plain circular badge and their
                            // letter back, which replaces a sure_anwer or error_anwer image and an
                            // empty text left by an earlier bind.
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("B")){
                            // The user picked B while A is correct: cha marks the result and B's
                            // badge takes error_anwer. A keeps the correct styling applied above.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                // Starts at 0, so a failed division leaves 0 and the page shows
                                // 0%.
                                String rat = "0";
                                //正确率
                                try {
                                    // After a wrong choice only the denominator is raised by one.
                                    // With a right count of 3 and a total of 9 this is 3 divided
                                    // by 10, shown as 30%, whereas a correct choice gives 40% from
                                    // the same counts.
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                // Same integer-part formatting and 100% cap as in the correct-pick
                                // case.
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            // C and D return to default, B takes the chooseanwer color with its
                            // letter cleared, and tv_my_coupon turns orange with #FF5910 to mark a
                            // wrong pick.
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_b.setText("");
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("C")){
                            // The C pick follows the B pattern: cha, error_anwer on C's badge, a
                            // rate from the unraised right count, C highlighted with chooseanwer,
                            // and B and D reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_c.setText("");
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("D")){
                            // The D pick mirrors the B and C cases, with B and C reset to their
                            // default rows and badges.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_d.setText("");
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                        }else {
                            //设置选项
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            // The answer's next-to-last character is not A to D, so no option is
                            // marked as chosen, and B, C and D get full resets of rows, letters
                            // and circular badges.
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");

                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                            // For an unmatched pick the rate uses the unraised right count, as for
                            // a wrong choice.
                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            // The result shows cha, and tv_my_coupon is cleared, which replaces
                            // the single character written near the top of the method.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.tv_my_coupon.setText("");
                        }
                    }else {
                        //没有答案
                        //设置选项
                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                        // No answer recorded: this is the same reset as an unmatched pick, so the
                        // correct option A stays highlighted and the others show their plain
                        // letters.
                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                        holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                        holder.vote_submit_select_image_b.setText("B");
                        holder.vote_submit_select_image_c.setText("C");
                        holder.vote_submit_select_image_d.setText("D");

                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                        // Even with no answer the rate is shown, computed as the right count over
                        // the total plus one.
                        if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                        }else {
                            String rat = "0";
                            //正确率
                            try {
                                BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                            }catch (Exception e){

                            }
                            if (rat.contains(".")){
                                String string_rate = rat.substring(0,rat.indexOf("."));
                                if (Integer.valueOf(string_rate).intValue()>=100){
                                    holder.right_rate.setText("100%");
                                }else {
                                    holder.right_rate.setText(string_rate+"%");
                                }
                            }else {
                                holder.right_rate.setText(rat+"%");
                            }

                        }

                        // cha is shown and tv_my_coupon is emptied and colored orange, so a
                        // recycled holder keeps neither an earlier letter nor its green color.
                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                        holder.tv_my_coupon.setText("");
                    }
                }
            } else if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                // The B option has the same structure as A: its index is recorded, its text or
                // image is shown by the url rule, and if it is correct the user's pick is styled
                // against it.
                resultB = i;
                holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                    holder.daan_image_b.setVisibility(View.GONE);
                    holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                }else {
                    holder.daan_image_b.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_b);
                    holder.vote_submit_select_text_b.setText("");
                }

                // B is correct: its letter is replaced by the sure_anwer badge and its row takes
                // erroranwer before the user's pick is examined.
                if (subDataBean.getItem().get(i).getIs_right()==1) {
                    holder.correct_answer.setText("B");
                    holder.vote_submit_select_image_b.setText("");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);
                    //说明有答案
                    if (!TextUtils.isEmpty(""+subDataBean.getMyanwer())){
                        // Unlike the A branch, the answer is tested after prefixing an empty
                        // string. A null answer therefore becomes the text null and passes the
                        // check, and its next-to-last character l matches no letter, so it lands
                        // in the unmatched branch with cha and an empty tv_my_coupon.
                        String b = ""+subDataBean.getMyanwer();
                        //点击的是B
                        if (b.substring(b.length() - 2, b.length() - 1).equals("B")){
                            // Correct pick of B: gou, sure_anwer on B, and B's row is set again to
                            // erroranwer.
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            //说明你的答案正确
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.erroranwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    // A correct pick raises both counts by one. Here rat starts at
                                    // 0 and the empty catch leaves it there, so a failure shows
                                    // 0%, the same fallback as in the A branch.
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number() + 1);
                                    BigDecimal bigDecimal2 = new BigDecimal(subDataBean.getQuestion_statis().getTotal() + 1);
                                    rat = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            // Rows A, C and D drop to defaanwer, their badges return to plain
                            // letters, and tv_my_coupon turns green with #41DB8A.
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("A")){
                            // The user chose A while B is correct: A's badge takes error_anwer,
                            // and after the rate A's row gets chooseanwer while C and D are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            // B is not reset here, because its correct styling was set when its
                            // item matched; only C and D return to default.
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_a.setText("");
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("C")){
                            // Pick C against correct B: C is highlighted as the wrong choice, and
                            // A and D are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_c.setText("");
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("D")){
                            // Pick D against correct B: D is highlighted as the wrong choice, and
                            // A and C are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_d.setText("");
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_c.setText("C");
                        }else {
                            //设置选项
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            // Unmatched pick with B correct: rows and badges of A, C and D are
                            // reset to defaanwer and plain letters before the rate is written.
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_d.setText("D");

                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            // cha, the orange color and an empty tv_my_coupon mark that the answer
                            // matched no listed option.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.tv_my_coupon.setText("");
                        }
                    }else {
                        //没有答案
                        //设置选项
                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                        // No answer with B correct: A, C and D are reset, and the rate is still
                        // filled from the unraised right count.
                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                        holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                        holder.vote_submit_select_image_a.setText("A");
                        holder.vote_submit_select_image_c.setText("C");
                        holder.vote_submit_select_image_d.setText("D");

                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                        if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                        }else {
                            String rat = "0";
                            //正确率
                            try {
                                BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                            }catch (Exception e){

                            }

                            if (rat.contains(".")){
                                String string_rate = rat.substring(0,rat.indexOf("."));
                                if (Integer.valueOf(string_rate).intValue()>=100){
                                    holder.right_rate.setText("100%");
                                }else {
                                    holder.right_rate.setText(string_rate+"%");
                                }
                            }else {
                                holder.right_rate.setText(rat+"%");
                            }


                        }
                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                        holder.tv_my_coupon.setText("");
                    }
                }
            } else if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                // The C option: its index goes to resultC, and its text or image is shown by the
                // same url rule as A and B.
                resultC = i;
                holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                    holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_c.setVisibility(View.GONE);
                }else {
                    holder.daan_image_c.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_c);
                    holder.vote_submit_select_text_c.setText("");
                }

                // C is correct: correct_answer shows C, and C's badge and row take the correct
                // styling.
                if (subDataBean.getItem().get(i).getIs_right()==1) {
                    holder.correct_answer.setText("C");
                    holder.vote_submit_select_image_c.setText("");
                    holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);
                    //说明有答案
                    if (!TextUtils.isEmpty(""+subDataBean.getMyanwer())){
                        String b = ""+subDataBean.getMyanwer();
                        //点击的是C
                        if (b.substring(b.length() - 2, b.length() - 1).equals("C")){
                            // Correct pick of C: gou, sure_anwer and erroranwer go on C, and after
                            // the rate A, B and D are reset with tv_my_coupon in green.
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            //说明你的答案正确
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.erroranwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    // Both counts are raised by one for the correct pick. A right
                                    // count of 0 and a total of 0 give 1/1 = 1.00, then 100.00,
                                    // shown as 100%.
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number()+1);
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }
                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }

                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("A")){
                            // Pick A against correct C: A gets error_anwer and, after the rate,
                            // chooseanwer, while B and D are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_a.setText("");
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("B")){
                            // Pick B against correct C: B gets chooseanwer here, before the rate,
                            // and A and D are reset afterwards.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            // A and D return to default; B keeps the chooseanwer set above, and
                            // its letter is cleared so only the error_anwer badge shows.
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_b.setText("");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_d.setText("D");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("D")){
                            // Pick D against correct C: D is highlighted before the rate, and then
                            // A and B are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.error_anwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_d.setText("");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_b.setText("B");
                        }else {
                            //设置选项
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            // Unmatched pick with C correct: the rows, letters and badges of A, B
                            // and D are reset.
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_d.setText("D");

                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            // cha, the orange text color and an empty tv_my_coupon mark an answer
                            // whose letter matched no option.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.tv_my_coupon.setText("");
                        }
                    }else {
                        //没有答案
                        //设置选项
                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                        // No answer with C correct: A, B and D get the same reset as in the
                        // unmatched case, followed by the rate and cha.
                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                        holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);

                        holder.vote_submit_select_image_a.setText("A");
                        holder.vote_submit_select_image_b.setText("B");
                        holder.vote_submit_select_image_d.setText("D");

                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);

                        if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                        }else {
                            String rat = "0";
                            //正确率
                            try {
                                BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                            }catch (Exception e){

                            }

                            if (rat.contains(".")){
                                String string_rate = rat.substring(0,rat.indexOf("."));
                                if (Integer.valueOf(string_rate).intValue()>=100){
                                    holder.right_rate.setText("100%");
                                }else {
                                    holder.right_rate.setText(string_rate+"%");
                                }
                            }else {
                                holder.right_rate.setText(rat+"%");
                            }



                        }
                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                        holder.tv_my_coupon.setText("");
                    }
                }
            } else if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                // The D option, handled like the other three: its index goes into resultD, then
                // its text or image is shown depending on the attachment url.
                resultD = i;
                holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                    holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                    holder.daan_image_d.setVisibility(View.GONE);
                }else {
                    holder.daan_image_d.setVisibility(View.VISIBLE);
                    Glide.with(DWApplication.getContext()).load("http://images.example/"+subDataBean.getItem().get(i).getAttachment().getUrl()).into(holder.daan_image_d);
                    holder.vote_submit_select_text_d.setText("");
                }
                // D is correct: correct_answer shows D, and D's badge and row take the correct
                // styling.
                if (subDataBean.getItem().get(i).getIs_right()==1) {
                    holder.correct_answer.setText("D");
                    holder.vote_submit_select_image_d.setText("");
                    holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);
                    //说明有答案
                    if (!TextUtils.isEmpty(""+subDataBean.getMyanwer())){
                        String b = ""+subDataBean.getMyanwer();
                        //点击的是D
                        if (b.substring(b.length() - 2, b.length() - 1).equals("D")){
                            // Correct pick of D: gou and sure_anwer go on D; after the rate, A, B
                            // and C are reset and tv_my_coupon turns green.
                            holder.my_correctness.setBackgroundResource(R.mipmap.gou);
                            //说明你的答案正确
                            holder.vote_submit_select_image_d.setBackgroundResource(R.mipmap.sure_anwer);
                            holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.erroranwer);

                            // The tested text has 1 appended to the right count, so it is never
                            // empty and the rate block always runs in this branch.
                            if (TextUtils.isEmpty(subDataBean.getQuestion_statis().getRight_number()+"1")){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    // Both counts are raised by one for the correct pick. A right
                                    // count of 7 and a total of 9 give 8/10 = 0.80, then 80.00,
                                    // shown as 80%.
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number()+1);
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#41DB8A"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("A")){
                            // Pick A against correct D: A is highlighted with chooseanwer and
                            // error_anwer before the rate, and then B and C are reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_a.setBackgroundResource(R.mipmap.error_anwer);
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_a.setText("");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("B")){
                            // Pick B against correct D: B is highlighted before the rate, and A
                            // and C are reset after it.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_b.setBackgroundResource(R.mipmap.error_anwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_b.setText("");
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);

                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_c.setText("C");
                        }else if (b.substring(b.length() - 2, b.length() - 1).equals("C")){
                            // Pick C against correct D: C gets error_anwer first and its
                            // chooseanwer row only after the rate, with A and B reset.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            //说明你的答案错误
                            holder.vote_submit_select_image_c.setBackgroundResource(R.mipmap.error_anwer);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }


                            }
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            //设置选项
                            holder.vote_submit_select_image_c.setText("");
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            //设置选项
                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_a.setText("A");
                            holder.vote_submit_select_image_b.setText("B");
                        }else {
                            //设置选项
                            holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                            // Unmatched pick with D correct: the rows, letters and badges of A, B
                            // and C return to their defaults.
                            holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                            holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                            holder.vote_submit_select_image_b.setText("B");
                            holder.vote_submit_select_image_c.setText("C");
                            holder.vote_submit_select_image_a.setText("A");

                            holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                            holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);

                            if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                            }else {
                                String rat = "0";
                                //正确率
                                try {
                                    BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                    BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                    rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                                }catch (Exception e){

                                }

                                if (rat.contains(".")){
                                    String string_rate = rat.substring(0,rat.indexOf("."));
                                    if (Integer.valueOf(string_rate).intValue()>=100){
                                        holder.right_rate.setText("100%");
                                    }else {
                                        holder.right_rate.setText(string_rate+"%");
                                    }
                                }else {
                                    holder.right_rate.setText(rat+"%");
                                }



                            }
                            // The unmatched pick is marked with cha, and tv_my_coupon is cleared.
                            holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                            holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                            holder.tv_my_coupon.setText("");
                        }
                    }else {
                        //没有答案
                        //设置选项
                        holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                        // No answer with D correct: A, B and C are reset, the rate is written and
                        // the result shows cha.
                        holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                        holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);

                        holder.vote_submit_select_image_b.setText("B");
                        holder.vote_submit_select_image_c.setText("C");
                        holder.vote_submit_select_image_a.setText("A");

                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);

                        if (TextUtils.isEmpty(""+subDataBean.getQuestion_statis().getRight_number())){

                        }else {
                            String rat = "0";
                            //正确率
                            try {
                                BigDecimal bigDecimal1 = new BigDecimal(subDataBean.getQuestion_statis().getRight_number());
                                BigDecimal bigDecimal2 =  new BigDecimal(subDataBean.getQuestion_statis().getTotal()+1);
                                rat = bigDecimal1.divide(bigDecimal2,2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).toString();
                            }catch (Exception e){

                            }

                            if (rat.contains(".")){
                                String string_rate = rat.substring(0,rat.indexOf("."));
                                if (Integer.valueOf(string_rate).intValue()>=100){
                                    holder.right_rate.setText("100%");
                                }else {
                                    holder.right_rate.setText(string_rate+"%");
                                }
                            }else {
                                holder.right_rate.setText(rat+"%");
                            }



                        }
                        holder.my_correctness.setBackgroundResource(R.mipmap.cha);
                        holder.tv_my_coupon.setTextColor(Color.parseColor("#FF5910"));
                        holder.tv_my_coupon.setText("");
                    }
                }
            }

        }

        // A new listener is set on every bind, so a recycled holder's button always refers to the
        // current subDataBean. That variable is final, which lets the anonymous class capture it.
        holder.iv_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity opens only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()){
                    Bundle bundle = new Bundle();
                    // The id and title are passed as strings under the keys text_prctice_id and
                    // text_prctice_title. Concatenation with an empty string turns a null id or
                    // title into the text null.
                    bundle.putSerializable("text_prctice_id", "" + subDataBean.getId());
                    bundle.putSerializable("text_prctice_title", "" + subDataBean.getTitle());
                    // Launched through IntentUtils with the adapter's context rather than the
                    // clicked view's context.
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero before setDataList runs, or after it was given null, so RecyclerView never
        // calls onBindViewHolder while datas is null.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up each view of item_viewpager_answer once when the holder is created, so binding
     * writes to fields without repeated findViewById calls. The fields are public and final so the
     * adapter reads them directly.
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
         * Shows the letter taken from the user's answer; binding colors it green for a correct
         * pick and orange otherwise, or clears it.
         */
        public final TextView tv_my_coupon;
        /**
         * A TextView whose background binding switches between the gou and cha images.
         */
        public final TextView my_correctness;
        public final TextView activity_prepare_test_explaindetail;
        /**
         * The four option rows. Their background colors mark the correct option with erroranwer, a
         * wrong pick with chooseanwer and the rest with defaanwer.
         */
        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        public final TextView vote_submit_select_text_a;
        public final TextView vote_submit_select_text_b;
        public final TextView vote_submit_select_text_c;
        public final TextView vote_submit_select_text_d;
        /**
         * These are TextViews despite their names. Each shows its option letter on a
         * circular_shape background, or no text over a sure_anwer or error_anwer background.
         */
        public final TextView vote_submit_select_image_a;
        public final TextView vote_submit_select_image_b;
        public final TextView vote_submit_select_image_c;
        public final TextView vote_submit_select_image_d;
        /**
         * Per-option images, shown in place of the option text when the option's attachment url is
         * non-null.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        public final ImageView dagan_image;
        public final ImageView jiexi_image;
        /**
         * A TextView despite its prefix; tapping it opens ErrorCorrectionActivity for the bound
         * question.
         */
        public final TextView iv_jc;
        public SimpleViewHolder(View view) {
            super(view);
            // The casts assume the layout declares these ids with matching view types. A mismatch
            // fails with ClassCastException when the holder is created, and an id absent from the
            // layout leaves its field null.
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
            iv_jc = (TextView) view.findViewById(R.id.iv_jc);
        }

    }

}
