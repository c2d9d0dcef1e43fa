package com.teldetra.millionteachers.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.app.AppConstants;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import java.util.List;

/**
 * Adapter over a list of MoldPraticeTopRsp whose rows are held by SimpleViewHolder. The holder
 * looks up every view once, so binding can reuse the cached references instead of searching the
 * view tree again.
 */
public class MoldLayoutAdapter extends RecyclerView.Adapter<MoldLayoutAdapter.SimpleViewHolder> {
    /**
     * May be null. getItemCount treats null as an empty list, so code reading this field must
     * guard against null as well.
     */
    private List<MoldPraticeTopRsp> datas;

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing, so the RecyclerView simply shows
        // nothing until a list is present.
        return datas != null ? datas.size() : 0;
    }

    // Publishes the current list to AppConstants.
    public void notifyresh(){
        // This assigns the reference and does not copy the list. Later changes to the list show
        // through AppConstants.allmold, and the reverse is also true. If datas is null, allmold
        // becomes null. Nothing here tells the RecyclerView to rebind, so on-screen rows change
        // only after a separate notifyDataSetChanged or similar call.
        AppConstants.allmold = datas;
    }

    /**
     * Each field is final and set exactly once in the constructor. A holder keeps the same view
     * references for its whole life, even when it is rebound to a different position.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


		/**
		 * The views fall into groups that share a suffix pattern: no suffix, then _o or _t, _th,
		 * _fo and _fi. The group without a suffix has option rows a to f, while each suffixed
		 * group has only a to d. Code that walks these groups has to respect that difference in
		 * size.
		 */
		public final TextView activity_prepare_test_question;
    	public final TextView activity_prepare_test_question_lunshu_o;
		public final TextView activity_prepare_test_question_lunshu_t;
		public final TextView activity_prepare_test_question_lunshu_th;
		public final TextView activity_prepare_test_question_lunshu_fo;
		public final TextView activity_prepare_test_question_lunshu_fi;
		public final TextView text_num_id;
		public final TextView text_all_id;
		public final TextView textview_1a_id;
		public final LinearLayout activity_prepare_test_radioBtnLayout;
		public final LinearLayout activity_prepare_test_radioBtnLayout_t;
		public final LinearLayout activity_prepare_test_radioBtnLayout_th;
		public final LinearLayout activity_prepare_test_radioBtnLayout_fo;
		public final LinearLayout activity_prepare_test_radioBtnLayout_fi;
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
		public final LinearLayout activity_prepare_test_layout_o;
		public final LinearLayout activity_prepare_test_layout_t;
		public final LinearLayout activity_prepare_test_layout_th;
		public final LinearLayout activity_prepare_test_layout_fo;
		public final LinearLayout activity_prepare_test_layout_fi;

		public final RelativeLayout rl_my_pingfen;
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
		 * These are typed as TextView, not ImageView. The views in the layout with these ids must
		 * be TextView or a subclass, or the constructor fails.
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

        public final LinearLayout btn_ans_next;
        public final TextView ans_next;
        public final LinearLayout parsing_btn_cx;

	    /**
	     * This is the only set of ImageViews for options, and it covers a to f. That matches the
	     * option count of the group without a suffix, not the four-option suffixed groups.
	     */
	    public final ImageView daan_image_a;
	    public final ImageView daan_image_b;
	    public final ImageView daan_image_c;
	    public final ImageView daan_image_d;
	    public final ImageView daan_image_e;
	    public final ImageView daan_image_f;
	    public final ImageView dagan_image;

        /**
         * The view passed in must be the inflated row layout that contains every id used below. An
         * id that is absent from that layout makes findViewById return null, and the matching
         * field then stays null for the life of the holder.
         */
        public SimpleViewHolder(View view) {
            // Java requires this call first, and it stores the row as itemView before any lookups
            // run.
            super(view);

			// findViewById is generic here, so the cast to each field's declared type happens on
			// assignment. If a view has a different class in the layout, a ClassCastException is
			// thrown while the holder is being created, not later during binding. Each lookup is
			// independent of the others, so their order does not matter.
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

			// btn_ans_next is a LinearLayout and ans_next is a TextView. If they are used as a
			// clickable container with its label, click listeners belong on the LinearLayout.
			btn_ans_next = view.findViewById(R.id.btn_ans_next);
            ans_next = view.findViewById(R.id.ans_next);
            parsing_btn_cx = view.findViewById(R.id.parsing_btn_cx);

	        // These are matched by id just like the text views. A mismatch between the layout and
	        // the declared ImageView type fails here, in the same way as the other lookups.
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
