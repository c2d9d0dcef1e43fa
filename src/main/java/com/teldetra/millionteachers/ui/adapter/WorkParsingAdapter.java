package com.teldetra.millionteachers.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.ui.view.AnswerInfo;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows one item per WorkPraticeTopRsp with the item_viewpager_workparsing layout. Click handlers
 * read from datas, so setDataList must run before any item can be tapped.
 */
public class WorkParsingAdapter extends RecyclerView.Adapter<WorkParsingAdapter.SimpleViewHolder> {
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private List<WorkPraticeTopRsp> datas;
    AnswerInfo answerInfo = null;
    private Map<String, String> map = new LinkedHashMap<>();
    private Map<String, Integer> duomap = new LinkedHashMap<>();

    String endquesID = "";
    String myanswer = "";
    String allfenshu = "";
    String danfenshu = "";
    int resultA, resultB, resultC, resultD, resultE, resultF;
    List<WorkPraticeTopRsp.LunshuBean> lunshuBeans;

    List<WorkMyparsingRsp.AnswersBean.ListAnswersBean> mylunshujiexi;

    WorkPraticeTopRsp.LunshuBean lunshuBean;

    public WorkParsingAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void setDataList(List<WorkPraticeTopRsp> datas) {
        // The caller's list is kept by reference, not copied. Later changes to that list need
        // another notify call before they show.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    //创建并返回ViewHolder
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated without attaching so it gets the parent's layout params. RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_workparsing, parent, false);
        final SimpleViewHolder viewHolder = new SimpleViewHolder(view);

        //纠错
        viewHolder.work_iv_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holders are reused across rows, so the position is read when the click happens
                // instead of being captured here.
                int adapterPosition = viewHolder.getAdapterPosition();
                WorkPraticeTopRsp rsp = datas.get(adapterPosition);

                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Appending "" stores both extras as Strings whatever the getters return.
                    bundle.putSerializable("text_prctice_id", rsp.getId() + "");
                    bundle.putSerializable("text_prctice_title", rsp.getTitle() + "");
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });
        // Opens the same screen with the same extras as work_iv_jc, so keys changed in one handler
        // must change in both.
        viewHolder.work_iv_jca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                WorkPraticeTopRsp rsp = datas.get(adapterPosition);

                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("text_prctice_id", rsp.getId() + "");
                    bundle.putSerializable("text_prctice_title", rsp.getTitle() + "");
                    IntentUtils.openActivity(mContext, ErrorCorrectionActivity.class, bundle);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows and never asks to bind a
        // position. The size is read on every call, so after the list changes the adapter must be
        // notified for the change to show.
        return datas!=null?datas.size():0;
    }


    /**
     * This class is static, so a holder keeps no reference to the adapter and can be created
     * without one. All child views are looked up once here so that rebinding a recycled row does
     * no further tree searches.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Every field is public and final so binding code can reach the views directly without
         * reassigning them. Each name repeats its R.id name, which keeps field and layout id in
         * step when either is renamed.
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
        public final TextView tv_my_coupon;
        public final TextView correct_answer;
        public final TextView my_correctness;
        public final TextView question_total;
        public final TextView right_rate;
        public final TextView easy_error;
        public final TextView correct_answer_lunshu;
        public final TextView work_iv_jc;
        public final TextView work_iv_jca;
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
        public final TextView activity_prepare_test_explaindetail;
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
        public final LinearLayout sure_gouanswer;
        public final LinearLayout my_question_statis;
        public final LinearLayout lunshu_type;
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
         * Despite the "image" in their names, these are declared as TextView, so the matching ids
         * must be TextViews or subclasses. Anything drawn into them has to go through the TextView
         * API, such as compound drawables or background, not ImageView methods.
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
         * Only four of these exist, a to d, with no e or f. An index taken from the six-row first
         * group can go past them.
         */
        public final ImageView daan_image_a;
        public final ImageView daan_image_b;
        public final ImageView daan_image_c;
        public final ImageView daan_image_d;
        /**
         * This is the only ImageView outside the a to d set, and it has no suffixed copies.
         */
        public final ImageView dagan_image;


        /**
         * Each lookup is cast to the declared field type, so a layout id bound to a different kind
         * of view throws ClassCastException here, when the holder is created rather than when it
         * is bound. An id missing from the inflated layout leaves its field null. Because every
         * field is final, that null stays for the holder's whole life, so either the layout must
         * hold every id or the binding code must check for null.
         */
        public SimpleViewHolder(View view) {
            super(view);
            // The lookups only read from the given view and do not depend on one another, so their
            // order carries no meaning. Adding a field only needs a matching final declaration
            // above and an id in the row layout.
            activity_prepare_test_question = view.findViewById(R.id.activity_prepare_test_question);
            activity_prepare_test_question_lunshu_o = view.findViewById(R.id.activity_prepare_test_question_lunshu_o);
            activity_prepare_test_question_lunshu_t = view.findViewById(R.id.activity_prepare_test_question_lunshu_t);
            activity_prepare_test_question_lunshu_th = view.findViewById(R.id.activity_prepare_test_question_lunshu_th);
            activity_prepare_test_question_lunshu_fo = view.findViewById(R.id.activity_prepare_test_question_lunshu_fo);
            activity_prepare_test_question_lunshu_fi = view.findViewById(R.id.activity_prepare_test_question_lunshu_fi);
            text_num_id = view.findViewById(R.id.text_num_id);
            text_all_id = view.findViewById(R.id.text_all_id);
            textview_1a_id = view.findViewById(R.id.textview_1a_id);
            tv_my_coupon = view.findViewById(R.id.tv_my_coupon);
            correct_answer = view.findViewById(R.id.correct_answer);
            my_correctness = view.findViewById(R.id.my_correctness);
            question_total = view.findViewById(R.id.question_total);
            right_rate = view.findViewById(R.id.right_rate);
            easy_error = view.findViewById(R.id.easy_error);
            correct_answer_lunshu = view.findViewById(R.id.correct_answer_lunshu);
            work_iv_jc = view.findViewById(R.id.work_iv_jc);
            work_iv_jca = view.findViewById(R.id.work_iv_jca);
            activity_prepare_test_radioBtnLayout = view.findViewById(R.id.activity_prepare_test_radioBtnLayout);
            activity_prepare_test_radioBtnLayout_t = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_t);
            activity_prepare_test_radioBtnLayout_th = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_th);
            activity_prepare_test_radioBtnLayout_fo = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fo);
            activity_prepare_test_radioBtnLayout_fi = view.findViewById(R.id.activity_prepare_test_radioBtnLayout_fi);
            // The unsuffixed option group has six rows, a to f, while the _t, _th, _fo and _fi
            // groups below have only a to d. Code that walks every group the same way must not
            // reach for e or f outside the first group.
            activity_prepare_test_layout_a = view.findViewById(R.id.activity_prepare_test_layout_a);
            activity_prepare_test_layout_b = view.findViewById(R.id.activity_prepare_test_layout_b);
            activity_prepare_test_layout_c = view.findViewById(R.id.activity_prepare_test_layout_c);
            activity_prepare_test_layout_d = view.findViewById(R.id.activity_prepare_test_layout_d);
            activity_prepare_test_layout_e = view.findViewById(R.id.activity_prepare_test_layout_e);
            activity_prepare_test_layout_f = view.findViewById(R.id.activity_prepare_test_layout_f);
            activity_prepare_test_explaindetail = view.findViewById(R.id.activity_prepare_test_explaindetail);
            // The _t, _th, _fo and _fi suffixes mark parallel copies of the same option rows. Each
            // copy has its own layout_*, vote_submit_select_text_* and vote_submit_select_image_*
            // ids, and edits to one copy usually have to be repeated in the others.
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
            sure_gouanswer = view.findViewById(R.id.sure_gouanswer);
            my_question_statis = view.findViewById(R.id.my_question_statis);
            lunshu_type = view.findViewById(R.id.lunshu_type);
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
            vote_submit_select_image_a_t = view.findViewById(R.id.vote_submit_select_image_a_t);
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
            daan_image_a = view.findViewById(R.id.daan_image_a);
            daan_image_b = view.findViewById(R.id.daan_image_b);
            daan_image_c = view.findViewById(R.id.daan_image_c);
            daan_image_d = view.findViewById(R.id.daan_image_d);
            dagan_image = view.findViewById(R.id.dagan_image);
        }
    }
}
