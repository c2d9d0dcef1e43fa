/*
 * Binds a list of multiple-choice questions into RecyclerView rows. Each row shows the question
 * text or image, its place out of the total, and up to four options labelled A to D, each shown as
 * text or, when it has an attachment path, as an image loaded with Glide. Chosen answers live in
 * one adapter-wide map whose keys join the question id, the option label and that option's
 * is_right value. Each bind reads that map to restore highlights on a recycled row. A click on an
 * option rescans the option indexes, swaps that question's key in the map, records the answer in
 * an AnswerInfo and posts the map with the row position and question id on the default EventBus.
 */
package com.teldetra.millionteachers.ui.activity.brushtopic;

import android.content.Context;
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
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.LogUtil;
import com.teldetra.millionteachers.util.PlayEventMsg;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreateViewHolder makes one SimpleViewHolder per row view, and onBindViewHolder reuses it for
 * other questions as the list scrolls, which is why every bind resets all the view state it may
 * have changed.
 */
public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context mContext;
    private List<BrushTopRsp>  datas;
    private final RecyclerView mRecyclerView;
    /**
     * Not read by the click listeners. Each bind creates its own AnswerInfo, and that row's click
     * listeners fill in the instance captured for their own row.
     */
    AnswerInfo answerInfo = null;
    /**
     * Keys are the question id, the label and is_right joined as text, so question 12 with option
     * B whose is_right is 1 gives "12B1". Values are the AnswerInfo of the row that made the
     * choice. LinkedHashMap keeps keys in the order answers were last chosen, since a re-choice
     * removes the old key and adds a new one. setDataList does not clear this map, so a new list
     * whose question ids repeat earlier ones shows those earlier choices.
     */
    private Map<String, AnswerInfo> map = new LinkedHashMap<>();
    /**
     * Index in getItem() of the option labelled A, B, C or D in the most recently bound question.
     * These are adapter fields, not per-row values, and they start at 0. During a bind, a question
     * lacking one of the labels leaves the earlier value in place; a click rescans its own question
     * and sets any missing label's index to 0.
     */
    int  resultA ;
    int  resultB ;
    int  resultC ;
    int  resultD ;

    /**
     * Holds no data until setDataList is called, and getItemCount reports 0 until then.
     */
    public LayoutAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Keeps the given list reference and redraws every row. Choices in map stay keyed by question
     * id across calls.
     */
    public void setDataList(List<BrushTopRsp>  datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Inflates one question row with the parent for layout params but attachToRoot false, because
     * RecyclerView attaches the view itself. The holder then caches the row's child views.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_pratice, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Fills a row in stages: the question header, then option texts or images, then answer
     * highlighting from map, and last the four click listeners. The listeners capture this bind's
     * question, position and a fresh AnswerInfo, so a click acts on the question this holder
     * showed when it was last bound.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // One AnswerInfo per bind, shared by all four listeners of this row. Switching from A to B
        // in the same row changes this same object, which then sits in map under the new key after
        // the old key is removed.
        final AnswerInfo answerInfo = new AnswerInfo();
        final BrushTopRsp subDataBean = datas.get(position);
        // A question with a null or empty attachment list hides the title image. Otherwise only
        // the first attachment is shown. The title text is set on both paths.
        if (subDataBean.getTitle_attachment()==null||subDataBean.getTitle_attachment().isEmpty()){
            holder.dagan_image.setVisibility(View.GONE);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }else {
            holder.dagan_image.setVisibility(View.VISIBLE);
            // Glide loads through the application context, so the request is not tied to an
            // activity's lifecycle. The URL is the attachment path appended to a fixed host
            // prefix.
            Glide.with(DWApplication.getContext())
                    .load("http://oss.example/"+subDataBean.getTitle_attachment().get(0).getUrl())
                    .into(holder.dagan_image);
            holder.activity_prepare_test_question.setText(subDataBean.getTitle());
        }
        // The counter shows the 1-based index and the total: position 4 in a list of 20 shows 5
        // and /20.
        holder.text_num_id.setText(""+(position+1));
        holder.text_all_id.setText("/"+datas.size());
        // Cleared first because the holder may be recycled from another question. An option label
        // missing from this question would otherwise keep the earlier question's text or image.
        holder.vote_submit_select_text_a.setText("");
        holder.vote_submit_select_text_b.setText("");
        holder.vote_submit_select_text_c.setText("");
        holder.vote_submit_select_text_d.setText("");
        holder.daan_image_a.setVisibility(View.GONE);
        holder.daan_image_b.setVisibility(View.GONE);
        holder.daan_image_c.setVisibility(View.GONE);
        holder.daan_image_d.setVisibility(View.GONE);
        // Each option is matched to its slot by exact label, so the order of getItem() does not
        // matter, and an item whose label is none of A to D is not shown. If two items share a
        // label, the later one wins both the slot and the index.
        for (int i = 0; i < subDataBean.getItem().size(); i++) {
            if (subDataBean.getItem() != null && subDataBean.getItem().size() > 0) {
                if (subDataBean.getItem().get(i).getLabel().equals("A")) {
                    resultA = i;
                    holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                    // An option with an attachment URL shows the image and blanks its text.
                    // Without one it shows its content text and keeps the image hidden.
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_a.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_a.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_a.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext())
                                .load("http://oss.example/"+subDataBean.getItem().get(i).getAttachment().getUrl())
                                .into(holder.daan_image_a);
                        holder.vote_submit_select_text_a.setText("");
                    }
                }
                if (subDataBean.getItem().get(i).getLabel().equals("B")) {
                    resultB = i;
                    holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.daan_image_b.setVisibility(View.GONE);
                        holder.vote_submit_select_text_b.setText(subDataBean.getItem().get(i).getContent());
                    }else {
                        holder.daan_image_b.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext())
                                .load("http://oss.example/"+subDataBean.getItem().get(i).getAttachment().getUrl())
                                .into(holder.daan_image_b);
                        holder.vote_submit_select_text_b.setText("");
                    }
                }
                if (subDataBean.getItem().get(i).getLabel().equals("C")) {
                    resultC = i;
                    holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_c.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_c.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_c.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext())
                                .load("http://oss.example/"+subDataBean.getItem().get(i).getAttachment().getUrl())
                                .into(holder.daan_image_c);
                        holder.vote_submit_select_text_c.setText("");
                    }
                }
                if (subDataBean.getItem().get(i).getLabel().equals("D")) {
                    resultD = i;
                    holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                    if (subDataBean.getItem().get(i).getAttachment().getUrl()==null){
                        holder.vote_submit_select_text_d.setText(subDataBean.getItem().get(i).getContent());
                        holder.daan_image_d.setVisibility(View.GONE);
                    }else {
                        holder.daan_image_d.setVisibility(View.VISIBLE);
                        Glide.with(DWApplication.getContext())
                                .load("http://oss.example/"+subDataBean.getItem().get(i).getAttachment().getUrl())
                                .into(holder.daan_image_d);
                        holder.vote_submit_select_text_d.setText("");
                    }
                }
            }
        }

        // Highlights are restored from map because a recycled holder still carries the backgrounds
        // of its previous question. The outer check passes unless the string form of the id is
        // empty.
        if (!TextUtils.isEmpty(""+subDataBean.getId())) {
            if (subDataBean.getItem() != null && subDataBean.getItem().size() > 0) {
                // The key is rebuilt with the is_right of the indexed option, the same way the
                // click listeners store it. For question 12 where C has is_right 0, a stored
                // "12C0" lands in the third branch. Branches are tried A, B, C, D in turn. The
                // first key found sets that option's circle and row colour and resets the other
                // three.
                if (map.containsKey(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right())) {
                    LogUtil.d("选择22222222>>A");
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_select);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                } else if (map.containsKey(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right())) {
                    LogUtil.d("选择22222222>>B");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_select);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                } else if (map.containsKey(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right())) {
                    LogUtil.d("选择22222222>>C");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_select);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                } else if (map.containsKey(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right())) {
                    LogUtil.d("选择22222222>>D");
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_select);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                } else {
                    LogUtil.d("选择22222222>>其他");
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                }
            }
        }

        //当这题的item是A时，并且已经答过，不能再去点
        holder.activity_prepare_test_layout_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rescans before reading the index fields, because those fields hold whatever the
                // last bind of any row left there, not this row's indexes.
                findOptionIndexes(subDataBean);
                // A missing A label leaves resultA at 0, so the click is ignored unless item 0's
                // label contains A. This test uses contains, while findOptionIndexes matches
                // labels exactly.
                if (subDataBean.getItem() != null&&subDataBean.getItem().size()>0&&subDataBean.getItem().get(resultA).getLabel().contains("A")) {
                    // Clicking the option already chosen returns early, so no event is posted and
                    // the AnswerInfo stays as it was.
                    if (map.containsKey(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right())) {
                        LogUtil.d("已选择A");
                        return;
                    }
                    // Row colours change before map is updated. The circle markers of the other
                    // three options are reset only after the event is posted.
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.chooseanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    LogUtil.d("重新选A");
                    // Fills this row's AnswerInfo with the question id and the chosen label.
                    answerInfo.setQuestion_id(subDataBean.getId());
                    answerInfo.setTheAnswer("A");
                    LogUtil.d("选择A");
                    // Drops any earlier choice for this question by rebuilding the other three
                    // keys the same way they were stored, so map holds at most one key per
                    // question. Example: question 12 had "12B1"; clicking A removes "12B1" and
                    // then puts "12A0" if A's is_right is 0.
                    map.remove(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right());
                    map.remove(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right());
                    map.remove(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right());
                    // Both branches draw the same selected circle, so the row does not show
                    // whether the answer is right. Only the AnswerInfo's right flag differs: 1
                    // when is_right is 1, and 0 for any other value.
                    if (subDataBean.getItem().get(resultA).getIs_right() == 1) {
                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(1);
                    } else {
                        holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(0);
                    }
                    // Stored under this option's own key, so the next bind of this question finds
                    // it in the restore branches above.
                    map.put(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right(), answerInfo);
                    // Posts the adapter's map, holding every question answered so far, with the
                    // bind-time position and this question's id.
                    EventBus.getDefault().post(new PlayEventMsg(map,position,subDataBean.getId()));
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                }
            }
        });
        //当这题的item是B时，并且已经答过，不能再去点
        holder.activity_prepare_test_layout_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as option A's listener, with B as the chosen label: rescan, skip if
                // already chosen, swap this question's key in map, post the event.
                findOptionIndexes(subDataBean);
                if (subDataBean.getItem() != null&&subDataBean.getItem().size()>0&&subDataBean.getItem().get(resultB).getLabel().contains("B")) {
                    if (map.containsKey(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right())) {
                        LogUtil.d("重新选B11111111111");
                        return;
                    }
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.chooseanwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    LogUtil.d("重新选B");
                    LogUtil.d("选择B");
                    answerInfo.setQuestion_id(subDataBean.getId());
                    answerInfo.setTheAnswer("B");
                    map.remove(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right());
                    map.remove(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right());
                    map.remove(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right());
                    if (subDataBean.getItem().get(resultB).getIs_right() == 1) {
                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(1);
                    } else {
                        holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(0);
                    }
                    map.put(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right(), answerInfo);
                    EventBus.getDefault().post(new PlayEventMsg(map,position,subDataBean.getId()));
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                }
            }
        });
        //当这题的item是C时，并且已经答过，不能再去点
        holder.activity_prepare_test_layout_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findOptionIndexes(subDataBean);
                // Same steps for C. Here the early return on a C already chosen writes no log,
                // unlike A and B.
                if (subDataBean.getItem() != null&&subDataBean.getItem().size()>0&&subDataBean.getItem().get(resultC).getLabel().contains("C")) {
                    if (map.containsKey(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right())) {
                        return;
                    }
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.chooseanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.defaanwer);
                    LogUtil.d("重新选C");
                    LogUtil.d("选择C");
                    answerInfo.setQuestion_id(subDataBean.getId());
                    answerInfo.setTheAnswer("C");
                    map.remove(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right());
                    map.remove(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right());
                    map.remove(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right());
                    if (subDataBean.getItem().get(resultC).getIs_right() == 1) {
                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(1);
                    } else {
                        holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(0);
                    }
                    map.put(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right(), answerInfo);
                    EventBus.getDefault().post(new PlayEventMsg(map,position,subDataBean.getId()));
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_shape);
                }
            }
        });
        //当这题的item是D时，并且已经答过，不能再去点
        holder.activity_prepare_test_layout_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findOptionIndexes(subDataBean);
                // Same steps for D. A question without a D label is rejected here unless item 0's
                // label contains D.
                if (subDataBean.getItem() != null&&subDataBean.getItem().size()>0&&subDataBean.getItem().get(resultD).getLabel().contains("D")) {
                    if (map.containsKey(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right())) {
                        return;
                    }
                    holder.activity_prepare_test_layout_d.setBackgroundResource(R.color.chooseanwer);
                    holder.activity_prepare_test_layout_b.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_a.setBackgroundResource(R.color.defaanwer);
                    holder.activity_prepare_test_layout_c.setBackgroundResource(R.color.defaanwer);
                    LogUtil.d("重新选D");
                    LogUtil.d("选择D");
                    answerInfo.setQuestion_id(subDataBean.getId());
                    answerInfo.setTheAnswer("D");
                    map.remove(subDataBean.getId() + "A"+subDataBean.getItem().get(resultA).getIs_right());
                    map.remove(subDataBean.getId() + "B"+subDataBean.getItem().get(resultB).getIs_right());
                    map.remove(subDataBean.getId() + "C"+subDataBean.getItem().get(resultC).getIs_right());
                    if (subDataBean.getItem().get(resultD).getIs_right() == 1) {
                        holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(1);
                    } else {
                        holder.vote_submit_select_image_d.setBackgroundResource(R.drawable.circular_select);
                        answerInfo.setRight(0);
                    }
                    map.put(subDataBean.getId() + "D"+subDataBean.getItem().get(resultD).getIs_right(), answerInfo);
                    EventBus.getDefault().post(new PlayEventMsg(map,position,subDataBean.getId()));
                    holder.vote_submit_select_image_a.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_b.setBackgroundResource(R.drawable.circular_shape);
                    holder.vote_submit_select_image_c.setBackgroundResource(R.drawable.circular_shape);
                }
            }
        });


    }


    /**
     * Returns 0 until setDataList supplies a list, so the RecyclerView can lay out before data
     * arrives.
     */
    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Rebuilds the four index fields for one question. Each starts at 0, and the last item whose
     * label equals A, B, C or D sets that index. A null item list leaves all four at 0. Example:
     * labels [B, A, D] give resultA 1, resultB 0, resultC 0 and resultD 2. resultC then points at
     * B's item, so the C listener's label check rejects the click.
     */
    private void findOptionIndexes(BrushTopRsp subDataBean) {
        resultA = 0;
        resultB = 0;
        resultC = 0;
        resultD = 0;
        if (subDataBean.getItem() == null) {
            return;
        }
        for (int i = 0; i < subDataBean.getItem().size(); i++) {
            String label = subDataBean.getItem().get(i).getLabel();
            if ("A".equals(label)) resultA = i;
            if ("B".equals(label)) resultB = i;
            if ("C".equals(label)) resultC = i;
            if ("D".equals(label)) resultD = i;
        }
    }

    /**
     * Holds direct references to the row's views, looked up once per inflated layout, so binds do
     * not search the view tree.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView activity_prepare_test_question;
        public final TextView text_num_id;
        public final TextView text_all_id;
        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        public final TextView vote_submit_select_text_a;
        public final TextView vote_submit_select_text_b;
        public final TextView vote_submit_select_text_c;
        public final TextView vote_submit_select_text_d;
        /**
         * These markers are TextViews whose background switches between circular_select and
         * circular_shape to show which option is chosen.
         */
        public final TextView vote_submit_select_image_a;
        public final TextView vote_submit_select_image_b;
        public final TextView vote_submit_select_image_c;
        public final TextView vote_submit_select_image_d;
        public final ImageView  daan_image_a;
        public final ImageView  daan_image_b;
        public final ImageView  daan_image_c;
        public final ImageView  daan_image_d;
        public final ImageView  dagan_image;

        /**
         * Each lookup is cast to the type the adapter uses, so the layout must provide all twenty
         * ids with these view types.
         */
        public SimpleViewHolder(View view) {
            super(view);
            activity_prepare_test_question = (TextView)view.findViewById(R.id.activity_prepare_test_question);
            text_num_id= (TextView)view.findViewById(R.id.text_num_id);
            text_all_id = (TextView)view.findViewById(R.id.text_all_id);
            activity_prepare_test_layout_a = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b= (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = (LinearLayout)view.findViewById(R.id.activity_prepare_test_layout_d);
            //答案
            vote_submit_select_text_a = (TextView)view.findViewById(R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = (TextView)view.findViewById(R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = (TextView)view.findViewById(R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = (TextView)view.findViewById(R.id.vote_submit_select_text_d);
            //小图片
            vote_submit_select_image_a = (TextView)view.findViewById(R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = (TextView)view.findViewById(R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = (TextView)view.findViewById(R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = (TextView)view.findViewById(R.id.vote_submit_select_image_d);
            daan_image_a = (ImageView)view.findViewById(R.id.daan_image_a);
            daan_image_b = (ImageView)view.findViewById(R.id.daan_image_b);
            daan_image_c = (ImageView)view.findViewById(R.id.daan_image_c);
            daan_image_d = (ImageView)view.findViewById(R.id.daan_image_d);
            dagan_image = (ImageView)view.findViewById(R.id.dagan_image);

        }
    }
}
