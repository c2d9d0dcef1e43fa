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

}
