package com.teldetra.millionteachers.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import java.util.List;

/*
 * The nested view holder looks up the question, answer and result views of a row.
 */
public class MoldParsingAdapter extends RecyclerView.Adapter<MoldParsingAdapter.SimpleViewHolder> {
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<MoldPraticeTopRsp> datas;

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means the RecyclerView asks to bind no position, so no row
        // reads from a missing list.
        return null != datas ? datas.size() : 0;
    }

    /**
     * Being static, the holder keeps no reference to the adapter. All lookups run once when a
     * holder is created. A recycled row keeps these references, so rebinding it needs no further
     * findViewById calls.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView activity_prepare_test_question;
        public final TextView activity_prepare_test_question_lunshu_o;
        public final TextView activity_prepare_test_question_lunshu_t;
        public final TextView activity_prepare_test_question_lunshu_th;
        public final TextView activity_prepare_test_question_lunshu_fo;
        public final TextView activity_prepare_test_question_lunshu_fi;
        public final TextView text_num_id,text_all_id,textview_1a_id;
        public final TextView tv_my_coupon;
        public final TextView correct_answer,my_correctness,question_total,right_rate,easy_error,correct_answer_lunshu;
        public final TextView iv_jc,iv_jca;
        public final LinearLayout activity_prepare_test_radioBtnLayout;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_t;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_th;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_fo;//选择题单选按钮
        public final LinearLayout activity_prepare_test_radioBtnLayout_fi;//选择题单选按钮
        /**
         * Options a to d repeat in five groups, told apart by no suffix, _t, _th, _fo and _fi.
         * Only the unsuffixed group also has e and f.
         */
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
         * There are five containers, with suffixes o, t, th, fo and fi. These match the suffixes
         * of the five lunshu question fields above.
         */
        public final LinearLayout activity_prepare_test_layout_o, activity_prepare_test_layout_t,
                activity_prepare_test_layout_th, activity_prepare_test_layout_fo, activity_prepare_test_layout_fi;
        public final RelativeLayout rl_my_pingfen;
        public final LinearLayout sure_gouanswer;
        public final LinearLayout my_question_statis;
        public final LinearLayout lunshu_type;
        /**
         * The text fields follow the option layouts: a to f without a suffix, and a to d for each
         * suffixed group. Adding an option needs a field here, a lookup in the constructor and a
         * matching id in the row layout. Otherwise the lookup returns null.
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
         * These fields are cast to TextView despite their names. The views with these ids must
         * therefore be TextView or a subclass in the layout. Any other view type makes the
         * constructor throw ClassCastException.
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
         * There are only four of these, a to d. They have no e, f or suffixed counterparts.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;

        public final ImageView dagan_image;
        public final ImageView jiexi_image;
        /**
         * view must be the root of a row layout that holds every id looked up below. super(view)
         * keeps it as itemView.
         */
        public SimpleViewHolder(View view) {
            super(view);
            // Each lookup searches only this row's view tree. findViewById returns null when the
            // layout has no view with that id. Because the fields are final, a null here stays
            // null for the holder's whole life, so every id used below must exist in the row
            // layout passed in.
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
            // The same rule applies to iv_jc and iv_jca: the casts require TextViews in the
            // layout.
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

            // These two are cast to ImageView, unlike the vote_submit_select_image_* fields, which
            // are TextViews. Changing a view's type in the layout means changing the field type
            // and this cast together.
            dagan_image = (ImageView) view.findViewById(R.id.dagan_image);
            jiexi_image= (ImageView) view.findViewById(R.id.jiexi_image);
        }
    }
}
