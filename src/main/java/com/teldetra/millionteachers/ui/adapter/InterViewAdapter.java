/*
 * Turns a list of WorkPraticeTopRsp beans into RecyclerView items, one item per bean, all inflated
 * from item_viewpager_interview. Each bind passes the item's root view, its bean, its index and
 * the total count to one WorkQuestionPage that every item shares. It then hides the multimedia
 * area and sets up the bottom button. A press on that button posts a PlayMoldEventMsg on the
 * default EventBus with the shared choice map, the index, code 0 or 666, and the bean's id.
 * setDataList must run before any item can appear, because getItemCount reports zero while the
 * list is null.
 */
package com.teldetra.millionteachers.ui.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.util.PlayMoldEventMsg;
import com.teldetra.millionteachers.widget.ExpandableTextView;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic parameter ties onCreateViewHolder and onBindViewHolder to SimpleViewHolder, so
 * RecyclerView hands back to binding the same holder type that creation returned.
 */
public class InterViewAdapter extends RecyclerView.Adapter<InterViewAdapter.SimpleViewHolder> {
    /**
     * Null until setDataList runs, and getItemCount guards that case. Edits the caller makes to
     * the list afterwards reach the screen only through another notify call or setDataList, since
     * RecyclerView does not watch the list itself.
     */
    private List<WorkPraticeTopRsp> datas;
    /**
     * Only used to obtain the LayoutInflater that builds each item.
     */
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * The options chosen so far (see WorkQuestionPage); every event of this page carries it.
     */
    private Map<String, String> map = new LinkedHashMap<String, String>();
    /**
     * Field initialisers run top to bottom, so map is already set when this line runs; declaring
     * page above map would hand WorkQuestionPage a null. One instance serves every holder, and it
     * receives the same map object that each button event carries, so both refer to one set of
     * entries.
     */
    private final WorkQuestionPage page = new WorkQuestionPage(map);

    /**
     * Binds nothing by itself: until setDataList supplies a list, getItemCount returns 0 and
     * RecyclerView creates no items.
     */
    public InterViewAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Keeps the caller's list itself (the screen shares it with AppConstants.workallmold) and redraws
     * every page.
     */
    public void setDataList(List<WorkPraticeTopRsp> datas) {
        // The reference is stored as given, with no copy. Passing null is accepted and empties the
        // view, because getItemCount then reports 0.
        this.datas = datas;
        // Signals a full change with no per-item detail, so RecyclerView rebinds every visible
        // item from the new list.
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored. Every item, whatever its position, uses the same layout and the same
     * holder type.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the page itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_interview, parent, false);
        // All findViewById lookups happen in this constructor, once per inflated item, so
        // rebinding a recycled holder does not search the view tree again.
        return new SimpleViewHolder(view);
    }

    /**
     * The question itself is painted by page (see WorkQuestionPage.bind); this screen adds its
     * own next button.
     */
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // datas is non-null here and position lies in 0..size-1, because RecyclerView asks only
        // for positions under getItemCount, which is 0 while datas is null. position and
        // subDataBean are final because the click listener below captures them.
        final WorkPraticeTopRsp subDataBean = datas.get(position);
        // Receives the whole item view rather than the holder, plus the page count. For a
        // five-item list, the third item is bound with position 2 and size 5. The multimedia area
        // is hidden after this call returns, so whatever visibility the shared page leaves there,
        // this screen ends up with GONE.
        page.bind(holder.itemView, subDataBean, position, datas.size());
        // This screen only reads the paper: nothing can be attached to an answer here.
        holder.multimedia.setVisibility(View.GONE);

        // Next question (classify 0, empty text); on the last page the button reports the paper
        // as read (classify 666), which the screen submits.
        final boolean last = position == datas.size() - 1;
        // Traced for five items: positions 0 to 3 get 下一题 and code 0, and position 4 gets 已阅 and
        // code 666. In a one-item list the only item is also the last, so it shows 已阅 from the
        // start. The label and the code both come from the one last flag, so they always agree.
        holder.ans_next.setText(last ? "已阅" : "下一题");
        // setOnClickListener replaces the holder's previous listener. A recycled holder therefore
        // never keeps the listener of the item it showed before, since each bind installs a fresh
        // one.
        holder.btn_ans_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position, code and bean id are the values captured when this item was bound,
                // not values read at click time. The map goes in as the same object that the
                // adapter and page hold. The last argument is the empty string on every post from
                // this adapter.
                EventBus.getDefault().post(new PlayMoldEventMsg(map, position, last ? 666 : 0, subDataBean.getId(), ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before setDataList and after setDataList(null), which keeps
        // onBindViewHolder from ever reading a null list.
        return datas != null ? datas.size() : 0;
    }

    public interface SaveEditListener {
        void SaveEdit(int view, String str);
    }

    /**
     * Looks up and keeps every view of one item, so binding code can reach each view without
     * searching. Every field is final, so the constructor must assign each one exactly once or the
     * class does not compile; a new field needs a new lookup there. Each cast fixes the view type
     * that the layout must use for that id.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final ExpandableTextView activity_prepare_test_question;//工作实务的题目
        public final TextView textview_1a_id;
        /**
         * These five differ only by suffix (_o, _t, _th, _fo, _fi). The same suffix set, sometimes
         * with the first member unsuffixed, names the radio layouts, the layout_ containers and
         * the option groups below.
         */
        public final TextView activity_prepare_test_question_lunshu_o;
        public final TextView activity_prepare_test_question_lunshu_t;
        public final TextView activity_prepare_test_question_lunshu_th;
        public final TextView activity_prepare_test_question_lunshu_fo;
        public final TextView activity_prepare_test_question_lunshu_fi;
        public final TextView text_num_id;
        public final TextView text_all_id;

        /**
         * Five radio-button containers, one per suffix, with the unsuffixed one first.
         */
        public final LinearLayout activity_prepare_test_radioBtnLayout;
        public final LinearLayout activity_prepare_test_radioBtnLayout_t;
        public final LinearLayout activity_prepare_test_radioBtnLayout_th;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi;

        /**
         * Option rows come in five sets. The unsuffixed set has six rows, a to f, and each of the
         * _t, _th, _fo and _fi sets has four rows, a to d, giving 22 rows in all. The text and
         * marker fields further down follow exactly this shape.
         */
        public final LinearLayout activity_prepare_test_layout_a;
        public final LinearLayout activity_prepare_test_layout_b;
        public final LinearLayout activity_prepare_test_layout_c;
        public final LinearLayout activity_prepare_test_layout_d;
        public final LinearLayout activity_prepare_test_layout_e;
        public final LinearLayout activity_prepare_test_layout_f;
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
         * One container per suffix, matching the five question text views above.
         */
        public final LinearLayout activity_prepare_test_layout_o;
        public final LinearLayout activity_prepare_test_layout_t;
        public final LinearLayout activity_prepare_test_layout_th;
        public final LinearLayout activity_prepare_test_layout_fo;
        public final LinearLayout activity_prepare_test_layout_fi;

        /**
         * The only view in the holder that gets a click listener from this adapter. The label that
         * the adapter rewrites alongside it is ans_next.
         */
        public final LinearLayout btn_ans_next;
        public final LinearLayout parsing_btn_cx;
        /**
         * all_image_1 to all_image_9 pair by number with image_1 to image_9 and with image_1_de to
         * image_9_de below. Together they give nine numbered slots in three parallel sets, where
         * slot n is all_image_n, image_n and image_n_de.
         */
        public final LinearLayout all_image_1;
        public final LinearLayout all_image_2;
        public final LinearLayout all_image_3;
        public final LinearLayout all_image_4;
        public final LinearLayout all_image_5;
        public final LinearLayout all_image_6;
        public final LinearLayout all_image_7;
        public final LinearLayout all_image_8;
        public final LinearLayout all_image_9;
        public final LinearLayout multimedia;//图片视频布局

        public final LinearLayout image_lists;
        public final LinearLayout allshiping_zhan;

        public final TextView audio_time;

        /**
         * Rewritten on every bind with 下一题 or 已阅, so a recycled holder never shows the previous
         * item's label.
         */
        public final TextView ans_next;

        /**
         * Declared as RelativeLayout, unlike the LinearLayout containers around it, and cast the
         * same way in the constructor.
         */
        public final RelativeLayout rl_my_pingfen;
        public final SeekBar timeSeekBar;

        /**
         * Twenty-two answer text views, one per option row above and in the same order.
         */
        public final TextView vote_submit_select_text_a;//答案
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
         * Declared and cast as TextView although named image. The views with these ids in the
         * layout must be TextViews or a subclass, or the constructor throws ClassCastException.
         * They follow the same 22-row shape as the text fields.
         */
        public final TextView vote_submit_select_image_a;//答案选择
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
         * Only the unsuffixed set has these: six of them, a to f, matching its six option rows.
         */
        public final ImageView daan_image_a;//被选择后答案
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        public final ImageView daan_image_e;
        public final ImageView daan_image_f;

        public final ImageView shiping_zhan;//视频展示

        public final ImageView ivDelete;
        public final ImageView ivDeleteaudio;

        public final ImageView audio_zhanshi;

        public final ImageView dagan_image;
        public final ImageView image_1;
        public final ImageView image_2;
        public final ImageView image_3;
        public final ImageView image_4;
        public final ImageView image_5;
        public final ImageView image_6;
        public final ImageView image_7;
        public final ImageView image_8;
        public final ImageView image_9;

        public final ImageView image_1_de;
        public final ImageView image_2_de;
        public final ImageView image_3_de;
        public final ImageView image_4_de;
        public final ImageView image_5_de;
        public final ImageView image_6_de;
        public final ImageView image_7_de;
        public final ImageView image_8_de;
        public final ImageView image_9_de;



        public SimpleViewHolder(View view) {
            // Sets itemView to the inflated root, which onBindViewHolder hands to page.bind. Every
            // lookup below searches inside that same root.
            super(view);
            //获取控件
            activity_prepare_test_question = (ExpandableTextView) view.findViewById(R.id.activity_prepare_test_question);
            // findViewById searches only this item's subtree and returns null when an id is
            // absent. The holder stores such a null without complaint, so an absent id only
            // surfaces where the field is used.
            activity_prepare_test_question_lunshu_o = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_o);
            activity_prepare_test_question_lunshu_t = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_t);
            activity_prepare_test_question_lunshu_th = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_th);
            activity_prepare_test_question_lunshu_fo = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_fo);
            activity_prepare_test_question_lunshu_fi = (TextView) view.findViewById(R.id.activity_prepare_test_question_lunshu_fi);
            text_num_id = (TextView) view.findViewById(R.id.text_num_id);
            text_all_id = (TextView) view.findViewById(R.id.text_all_id);
            textview_1a_id = (TextView) view.findViewById(R.id.textview_1a_id);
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
            all_image_1 = (LinearLayout) view.findViewById(R.id.all_image_1);
            all_image_2 = (LinearLayout) view.findViewById(R.id.all_image_2);
            all_image_3 = (LinearLayout) view.findViewById(R.id.all_image_3);
            all_image_4 = (LinearLayout) view.findViewById(R.id.all_image_4);
            all_image_5 = (LinearLayout) view.findViewById(R.id.all_image_5);
            all_image_6 = (LinearLayout) view.findViewById(R.id.all_image_6);
            all_image_7 = (LinearLayout) view.findViewById(R.id.all_image_7);
            all_image_8 = (LinearLayout) view.findViewById(R.id.all_image_8);
            all_image_9 = (LinearLayout) view.findViewById(R.id.all_image_9);
            rl_my_pingfen  =  (RelativeLayout) view.findViewById(R.id.rl_my_pingfen);


            // The field is named timeSeekBar but its layout id is time_seekBar, so searching for
            // either spelling alone does not find the other.
            timeSeekBar = (SeekBar) view.findViewById(R.id.time_seekBar);


            vote_submit_select_text_a = (TextView) view.findViewById( R.id.vote_submit_select_text_a);
            vote_submit_select_text_b = (TextView) view.findViewById( R.id.vote_submit_select_text_b);
            vote_submit_select_text_c = (TextView) view.findViewById( R.id.vote_submit_select_text_c);
            vote_submit_select_text_d = (TextView) view.findViewById( R.id.vote_submit_select_text_d);
            vote_submit_select_text_e = (TextView) view.findViewById( R.id.vote_submit_select_text_e);
            vote_submit_select_text_f = (TextView) view.findViewById( R.id.vote_submit_select_text_f);
            vote_submit_select_text_a_t = (TextView) view.findViewById( R.id.vote_submit_select_text_a_t);
            vote_submit_select_text_b_t = (TextView) view.findViewById( R.id.vote_submit_select_text_b_t);
            vote_submit_select_text_c_t = (TextView) view.findViewById( R.id.vote_submit_select_text_c_t);
            vote_submit_select_text_d_t = (TextView) view.findViewById( R.id.vote_submit_select_text_d_t);
            vote_submit_select_text_a_th = (TextView) view.findViewById( R.id.vote_submit_select_text_a_th);
            vote_submit_select_text_b_th = (TextView) view.findViewById( R.id.vote_submit_select_text_b_th);
            vote_submit_select_text_c_th = (TextView) view.findViewById( R.id.vote_submit_select_text_c_th);
            vote_submit_select_text_d_th = (TextView) view.findViewById( R.id.vote_submit_select_text_d_th);
            vote_submit_select_text_a_fo = (TextView) view.findViewById( R.id.vote_submit_select_text_a_fo);
            vote_submit_select_text_b_fo = (TextView) view.findViewById( R.id.vote_submit_select_text_b_fo);
            vote_submit_select_text_c_fo = (TextView) view.findViewById( R.id.vote_submit_select_text_c_fo);
            vote_submit_select_text_d_fo = (TextView) view.findViewById( R.id.vote_submit_select_text_d_fo);
            vote_submit_select_text_a_fi = (TextView) view.findViewById( R.id.vote_submit_select_text_a_fi);
            vote_submit_select_text_b_fi = (TextView) view.findViewById( R.id.vote_submit_select_text_b_fi);
            vote_submit_select_text_c_fi = (TextView) view.findViewById( R.id.vote_submit_select_text_c_fi);
            vote_submit_select_text_d_fi = (TextView) view.findViewById( R.id.vote_submit_select_text_d_fi);
            vote_submit_select_image_a = (TextView) view.findViewById( R.id.vote_submit_select_image_a);
            vote_submit_select_image_b = (TextView) view.findViewById( R.id.vote_submit_select_image_b);
            vote_submit_select_image_c = (TextView) view.findViewById( R.id.vote_submit_select_image_c);
            vote_submit_select_image_d = (TextView) view.findViewById( R.id.vote_submit_select_image_d);
            vote_submit_select_image_e = (TextView) view.findViewById( R.id.vote_submit_select_image_e);
            vote_submit_select_image_f = (TextView) view.findViewById( R.id.vote_submit_select_image_f);
            vote_submit_select_image_a_t = (TextView) view.findViewById( R.id.vote_submit_select_image_a_t);
            vote_submit_select_image_b_t = (TextView) view.findViewById( R.id.vote_submit_select_image_b_t);
            vote_submit_select_image_c_t = (TextView) view.findViewById( R.id.vote_submit_select_image_c_t);
            vote_submit_select_image_d_t = (TextView) view.findViewById( R.id.vote_submit_select_image_d_t);
            vote_submit_select_image_a_th = (TextView) view.findViewById( R.id.vote_submit_select_image_a_th);
            vote_submit_select_image_b_th = (TextView) view.findViewById( R.id.vote_submit_select_image_b_th);
            vote_submit_select_image_c_th = (TextView) view.findViewById( R.id.vote_submit_select_image_c_th);
            vote_submit_select_image_d_th = (TextView) view.findViewById( R.id.vote_submit_select_image_d_th);
            vote_submit_select_image_a_fo = (TextView) view.findViewById( R.id.vote_submit_select_image_a_fo);
            vote_submit_select_image_b_fo = (TextView) view.findViewById( R.id.vote_submit_select_image_b_fo);
            vote_submit_select_image_c_fo = (TextView) view.findViewById( R.id.vote_submit_select_image_c_fo);
            vote_submit_select_image_d_fo = (TextView) view.findViewById( R.id.vote_submit_select_image_d_fo);
            vote_submit_select_image_a_fi = (TextView) view.findViewById( R.id.vote_submit_select_image_a_fi);
            vote_submit_select_image_b_fi = (TextView) view.findViewById( R.id.vote_submit_select_image_b_fi);
            vote_submit_select_image_c_fi = (TextView) view.findViewById( R.id.vote_submit_select_image_c_fi);
            vote_submit_select_image_d_fi = (TextView) view.findViewById( R.id.vote_submit_select_image_d_fi);

            // btn_ans_next, ans_next and multimedia are the fields that onBindViewHolder
            // dereferences on every bind, so item_viewpager_interview must contain all three ids.
            btn_ans_next = (LinearLayout) view.findViewById(R.id.btn_ans_next);
            ans_next = (TextView) view.findViewById(R.id.ans_next);
            parsing_btn_cx = (LinearLayout) view.findViewById(R.id.parsing_btn_cx);
            multimedia = (LinearLayout) view.findViewById(R.id.multimedia);

            image_lists = (LinearLayout) view.findViewById(R.id.image_lists);
            audio_time = (TextView) view.findViewById(R.id.audio_time);

            daan_image_a = (ImageView) view.findViewById( R.id.daan_image_a);

            daan_image_b = (ImageView) view.findViewById( R.id.daan_image_b);
            daan_image_c = (ImageView) view.findViewById( R.id.daan_image_c);
            daan_image_d = (ImageView) view.findViewById( R.id.daan_image_d);
            daan_image_e = (ImageView) view.findViewById( R.id.daan_image_e);
            daan_image_f = (ImageView) view.findViewById( R.id.daan_image_f);

            shiping_zhan = (ImageView) view.findViewById( R.id.shiping_zhan);
            allshiping_zhan = (LinearLayout) view.findViewById( R.id.allshiping_zhan);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            ivDeleteaudio = (ImageView) view.findViewById(R.id.ivDeleteaudio);

            audio_zhanshi = (ImageView) view.findViewById(R.id.audio_zhanshi);
            dagan_image = (ImageView) view.findViewById( R.id.dagan_image);
            image_1 = (ImageView) view.findViewById( R.id.image_1);
            image_2 = (ImageView) view.findViewById( R.id.image_2);
            image_3 = (ImageView) view.findViewById( R.id.image_3);
            image_4 = (ImageView) view.findViewById( R.id.image_4);
            image_5 = (ImageView) view.findViewById( R.id.image_5);
            image_6 = (ImageView) view.findViewById( R.id.image_6);
            image_7 = (ImageView) view.findViewById( R.id.image_7);
            image_8 = (ImageView) view.findViewById( R.id.image_8);
            image_9 = (ImageView) view.findViewById( R.id.image_9);
            image_1_de = (ImageView) view.findViewById( R.id.image_1_de);
            image_2_de = (ImageView) view.findViewById( R.id.image_2_de);
            image_3_de = (ImageView) view.findViewById( R.id.image_3_de);
            image_4_de = (ImageView) view.findViewById( R.id.image_4_de);
            image_5_de = (ImageView) view.findViewById( R.id.image_5_de);
            image_6_de = (ImageView) view.findViewById( R.id.image_6_de);
            image_7_de = (ImageView) view.findViewById( R.id.image_7_de);
            image_8_de = (ImageView) view.findViewById( R.id.image_8_de);
            // After this lookup every final field has been assigned. A lookup for any new field
            // belongs in this constructor as well.
            image_9_de = (ImageView) view.findViewById( R.id.image_9_de);
        }

    }
}
