/*
 * Fills a list row with an item's name, its participant count and its total from
 * ReciteMainListRsp, and registers the home_btb button as a child click.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ReciteMainListRsp;

public class ReciteMainListAdapter extends BaseQuickAdapter<ReciteMainListRsp, BaseViewHolder> {

    public ReciteMainListAdapter() {
        super(R.layout.item_recite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReciteMainListRsp item) {
        helper.addOnClickListener(R.id.home_btb);
        TextView tetx_pra_name = helper.getView(R.id.tetx_pra_name);
        if (!TextUtils.isEmpty("" + item.getName())) {
            tetx_pra_name.setText("" + item.getName());
        }


        TextView my_nmber = helper.getView(R.id.my_nmber);
        if (!TextUtils.isEmpty("" + item.getRectie_number())) {
            // The participant count is followed by a fixed suffix, so a count of 5 renders as
            // "5人已参与".
            my_nmber.setText(item.getRectie_number() + "人已参与");
        }

        TextView recite_total = helper.getView(R.id.recite_total);
        if (!TextUtils.isEmpty("" + item.getRecite_total())) {
            recite_total.setText("" + item.getRecite_total());
        }
    }
}
