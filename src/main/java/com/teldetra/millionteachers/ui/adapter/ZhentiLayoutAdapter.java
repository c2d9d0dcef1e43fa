/*
 * Shows one page per MoldPraticeTopRsp in a RecyclerView, but creates and binds every page through
 * an inner MoldLayoutAdapter built against the same context and RecyclerView. setDataList stores
 * the list here, hands the same reference to that inner adapter, then asks for a full redraw;
 * until then the page count is zero. onCreateViewHolder has the inner adapter build its holder,
 * pins that holder to its root view's tag and wraps the same root in this class's own
 * SimpleViewHolder. onBindViewHolder reads the inner holder back off the tag and binds it at the
 * unchanged position. The nested SimpleViewHolder looks up, by resource id, every widget of the
 * shared page layout: the question and round labels, the grouped option rows, texts and marks, and
 * the footer controls.
 */
package com.teldetra.millionteachers.ui.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import java.util.List;

/**
 * The only thing this adapter decides for itself is the page count; layout, view type and binding
 * all come from the inner adapter.
 */
public class ZhentiLayoutAdapter extends RecyclerView.Adapter<ZhentiLayoutAdapter.SimpleViewHolder>{
    /**
     * Held by reference from the last setDataList call and null before it, which getItemCount
     * turns into zero pages. Positions passed to pages index the same list, so the two adapters
     * agree on which page is which.
     */
    private List<MoldPraticeTopRsp>  datas;
    /**
     * Real-exam pages are the mock-exam pages (same layout, same choices, same events to the screen), so each page
     * is drawn by a MoldLayoutAdapter over the same list; its page holder rides on the view's tag.
     */
    private final MoldLayoutAdapter pages;

    /**
     * context and recyclerView are not kept on this object; they go only to the inner adapter.
     */
    public ZhentiLayoutAdapter(Context context, RecyclerView recyclerView) {
        // Built once in the constructor and final, so it exists before any create or bind call can
        // reach it, and every page shares this one inner adapter.
        pages = new MoldLayoutAdapter(context, recyclerView);
    }

    /**
     * Keeps the caller's list itself (the screen shares it with AppConstants.allmold) and redraws
     * every page.
     */
    public void setDataList(List<MoldPraticeTopRsp> datas) {
        // Because only the reference is kept, getItemCount later reports the list's size when it
        // is asked, not its size at this call.
        this.datas = datas;
        // The inner adapter gets the list before the redraw is requested, so any bind that follows
        // notifyDataSetChanged goes to an adapter that already holds the new list.
        pages.setDataList(datas);
        // No item-level change is worked out here, so every visible page is rebound, even if only
        // one entry changed.
        notifyDataSetChanged();
    }

    /**
     * Creation is fully delegated; this method adds only the tag link and the outer wrapper.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through as received; with getItemViewType not overridden here,
        // RecyclerView's default gives the same type, 0, for every page.
        MoldLayoutAdapter.SimpleViewHolder page = pages.onCreateViewHolder(parent, viewType);
        // The tag is the only link between create and bind: onBindViewHolder casts it back, so if
        // anything else later replaces the tag on this root view, that cast fails or binds the
        // wrong object.
        page.itemView.setTag(page);
        // Both holders wrap the same root view, so the inner holder is recycled together with the
        // outer one; the outer holder's constructor also runs every id lookup below on that root.
        return new SimpleViewHolder(page.itemView);
    }

    /**
     * No per-page state lives in this adapter; all drawing happens in the inner adapter's bind.
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The position is not translated: for example, position 3 here is bound as position 3 of
        // pages, which is correct only while both adapters hold the same list, as setDataList
        // arranges.
        pages.onBindViewHolder((MoldLayoutAdapter.SimpleViewHolder) holder.itemView.getTag(), position);
    }

    /**
     * The count is read from this adapter's own list rather than asked of the inner adapter.
     */
    @Override
    public int getItemCount() {
        // Zero before setDataList is called or after it is given null; otherwise the live size of
        // the held list, so a list of 20 entries gives 20 pages.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Keeps direct references to the widgets of one page, found once per created view so they need
     * not be searched for again. Each field is final, set in the constructor and cast to the type
     * declared here.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The round labels below carry the suffixes _o, _t, _th, _fo and _fi, the same suffixes
         * that mark the five groups of rows and widgets further down.
         */
        public final TextView activity_prepare_test_question;//问题
        public final TextView activity_prepare_test_question_lunshu_o;//第1轮
        public final TextView activity_prepare_test_question_lunshu_t;//第2轮
        public final TextView activity_prepare_test_question_lunshu_th;//第3轮
        public final TextView activity_prepare_test_question_lunshu_fo;//第4轮
        public final TextView activity_prepare_test_question_lunshu_fi;//第5轮
        public final TextView text_num_id;
        public final TextView text_all_id;
        public final TextView textview_1a_id;//1A
        /**
         * One radio-button container per group: the unsuffixed one for the first group, then _t,
         * _th, _fo and _fi for the other four.
         */
        public final LinearLayout activity_prepare_test_radioBtnLayout;
        public final LinearLayout activity_prepare_test_radioBtnLayout_t;
        public final LinearLayout activity_prepare_test_radioBtnLayout_th;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo;
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi;
        /**
         * The first, unsuffixed group has six option rows, a to f; each suffixed group that
         * follows has only four, a to d.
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
         * One outer layout per group, named with the same suffixes as the round labels.
         */
        public final LinearLayout activity_prepare_test_layout_o;
        public final LinearLayout activity_prepare_test_layout_t;
        public final LinearLayout activity_prepare_test_layout_th;
        public final LinearLayout activity_prepare_test_layout_fo;
        public final LinearLayout activity_prepare_test_layout_fi;

        //我的评分
        public final RelativeLayout rl_my_pingfen;

        //题目ABC答案
        public final TextView vote_submit_select_text_a;//A文字
        public final TextView vote_submit_select_text_b;//B文字
        public final TextView vote_submit_select_text_c;//C文字
        public final TextView vote_submit_select_text_d;//D文字
        public final TextView vote_submit_select_text_e;//E文字
        public final TextView vote_submit_select_text_f;//F文字

        /**
         * Each suffixed group repeats only options a to d, so it has no e or f text, row or mark
         * field.
         */
        public final TextView vote_submit_select_text_a_t;//A文字
        public final TextView vote_submit_select_text_b_t;//B文字
        public final TextView vote_submit_select_text_c_t;//C文字
        public final TextView vote_submit_select_text_d_t;//D文字

        public final TextView vote_submit_select_text_a_th;//A文字
        public final TextView vote_submit_select_text_b_th;//B文字
        public final TextView vote_submit_select_text_c_th;//C文字
        public final TextView vote_submit_select_text_d_th;//D文字

        public final TextView vote_submit_select_text_a_fo;//A文字
        public final TextView vote_submit_select_text_b_fo;//B文字
        public final TextView vote_submit_select_text_c_fo;//C文字
        public final TextView vote_submit_select_text_d_fo;//D文字

        public final TextView vote_submit_select_text_a_fi;//A文字
        public final TextView vote_submit_select_text_b_fi;//B文字
        public final TextView vote_submit_select_text_c_fi;//C文字
        public final TextView vote_submit_select_text_d_fi;//D文字

        /**
         * Despite image in their ids these are declared and cast as TextView, so each matching id
         * in the layout must be a TextView or subclass, or the constructor throws
         * ClassCastException.
         */
        public final TextView vote_submit_select_image_a;//A背景
        public final TextView vote_submit_select_image_b;//B背景
        public final TextView vote_submit_select_image_c;//C背景
        public final TextView vote_submit_select_image_d;//D背景
        public final TextView vote_submit_select_image_e;//E背景
        public final TextView vote_submit_select_image_f;//F背景
        
        /**
         * The suffixed groups' mark views follow the same four-per-group pattern as their texts.
         */
        public final TextView vote_submit_select_image_a_t;//A背景
        public final TextView vote_submit_select_image_b_t;//B背景
        public final TextView vote_submit_select_image_c_t;//C背景
        public final TextView vote_submit_select_image_d_t;//D背景

        public final TextView vote_submit_select_image_a_th;//A背景
        public final TextView vote_submit_select_image_b_th;//B背景
        public final TextView vote_submit_select_image_c_th;//C背景
        public final TextView vote_submit_select_image_d_th;//D背景

        public final TextView vote_submit_select_image_a_fo;//A背景
        public final TextView vote_submit_select_image_b_fo;//B背景
        public final TextView vote_submit_select_image_c_fo;//C背景
        public final TextView vote_submit_select_image_d_fo;//D背景

        public final TextView vote_submit_select_image_a_fi;//A背景
        public final TextView vote_submit_select_image_b_fi;//B背景
        public final TextView vote_submit_select_image_c_fi;//C背景
        public final TextView vote_submit_select_image_d_fi;//D背景

        /**
         * Footer widgets that belong to the page as a whole rather than to any group: btn_ans_next
         * and parsing_btn_cx are LinearLayouts and ans_next is a TextView.
         */
        public final LinearLayout btn_ans_next;
        public final TextView ans_next;
        public final LinearLayout parsing_btn_cx;
        /**
         * Six ImageViews, one per option a to f of the first group only; none of the suffixed
         * groups has a matching set.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        public final ImageView daan_image_e;
        public final ImageView daan_image_f;

        /**
         * A single ImageView that stands apart from the per-option sets.
         */
        public final ImageView dagan_image;

        /**
         * Each lookup searches only the given root view and its children; an id absent from that
         * layout leaves its field null without failing here, while an id bound to a different
         * widget type fails at the cast.
         */
        public SimpleViewHolder(View view) {
            // itemView must be the same root the inner holder was built on, because binding
            // reaches the inner holder through this view's tag, not through these fields.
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
            // Containers are looked up in group order, unsuffixed first, then _t, _th, _fo and
            // _fi.
            activity_prepare_test_radioBtnLayout = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
            activity_prepare_test_radioBtnLayout_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_t);
            activity_prepare_test_radioBtnLayout_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_th);
            activity_prepare_test_radioBtnLayout_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fo);
            activity_prepare_test_radioBtnLayout_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fi);
            // Six unsuffixed option rows, a to f, then four rows for each suffixed group.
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

            // The five per-group outer layouts, in the same suffix order as the round labels.
            activity_prepare_test_layout_o = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_o);
            activity_prepare_test_layout_t = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_t);
            activity_prepare_test_layout_th = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_th);
            activity_prepare_test_layout_fo = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_fo);
            activity_prepare_test_layout_fi = (LinearLayout) view.findViewById(R.id.activity_prepare_test_layout_fi);
            // The only RelativeLayout lookup; a different widget type under this id fails at this
            // cast.
            rl_my_pingfen = (RelativeLayout) view.findViewById(R.id.rl_my_pingfen);


            // Text lookups run in field order: the unsuffixed a to f first, then a to d for each
            // of _t, _th, _fo and _fi.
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



            // The mark lookups mirror the text lookups one for one and are cast to TextView as
            // declared.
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

            // Footer lookups; ans_next is found by id from the page root, not from inside
            // btn_ans_next.
            btn_ans_next = (LinearLayout) view.findViewById(R.id.btn_ans_next);
            ans_next = (TextView) view.findViewById(R.id.ans_next);
            parsing_btn_cx = (LinearLayout) view.findViewById(R.id.parsing_btn_cx);
            // One ImageView lookup per first-group option, a to f.
            daan_image_a= (ImageView) view.findViewById(R.id.daan_image_a);
            daan_image_b= (ImageView) view.findViewById(R.id.daan_image_b);
            daan_image_c= (ImageView) view.findViewById(R.id.daan_image_c);
            daan_image_d= (ImageView) view.findViewById(R.id.daan_image_d);
            daan_image_e= (ImageView) view.findViewById(R.id.daan_image_e);
            daan_image_f= (ImageView) view.findViewById(R.id.daan_image_f);

            // dagan_image is the last final field assigned. Java requires every blank final field
            // to be set exactly once in this constructor, so a field added above will not compile
            // without its lookup here.
            dagan_image= (ImageView) view.findViewById(R.id.dagan_image);
        }
    }
}
