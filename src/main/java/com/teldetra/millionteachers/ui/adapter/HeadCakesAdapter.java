package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.util.DateUtils;

/**
 * Shows a strip of class-hour cells, each labelled with a day and a month taken from its classhour
 * start_time. The cell whose classhour id equals the stored itemId is drawn highlighted with white
 * text, and all others are drawn plain. setClickPosition changes that selection and redraws the
 * whole list.
 */
public class HeadCakesAdapter extends BaseQuickAdapter<OtherRsp.CakesBean, BaseViewHolder> {
    /**
     * The selected class-hour id, kept as a string. It starts empty, and since "" + id is never
     * empty, no cell is highlighted until setClickPosition is called.
     */
    private String itemId="";

    public HeadCakesAdapter() {
        super(R.layout.item_header_curric);
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the previous highlight along with
     * setting the new one.
     */
    public void setClickPosition(String itemId) {
        this.itemId = itemId;
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, final OtherRsp.CakesBean item) {

        LinearLayout lin = helper.getView(R.id.tv_id);
        TextView tvV = helper.getView(R.id.tv_id_r);
        TextView tv = helper.getView(R.id.tv_id_m);
        helper.addOnClickListener(R.id.tv_id);
        // Both texts are cleared first, so a recycled cell whose item has no classhour or no
        // start_time shows blank instead of the previous cell's date.
        tvV.setText("");
        tv.setText("");
        if (item.getClasshour() != null) {
            if (!TextUtils.isEmpty(item.getClasshour().getStart_time())) {
                // From the DateUtils.times3 text, characters from index 8 onward become the day,
                // and characters 5 and 6 become the month followed by "月". The text needs at least
                // eight characters or substring throws.
                tvV.setText(DateUtils.times3(item.getClasshour().getStart_time()).substring(8));
                tv.setText(DateUtils.times3(item.getClasshour().getStart_time()).substring(5, 7) + "月");
            }
        }
        // The comparison is done on the string form of the id, which is why itemId is a String.
        if (item.getClasshour() != null && itemId.equals("" + item.getClasshour().getId())) {
            lin.setBackgroundResource(R.drawable.bg_topic_ok);
            tvV.setTextColor(Color.parseColor("#ffffff"));
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            lin.setBackgroundResource(R.drawable.bg_select_white);
            tvV.setTextColor(Color.parseColor("#343434"));
            tv.setTextColor(Color.parseColor("#343434"));
        }

    }


}
