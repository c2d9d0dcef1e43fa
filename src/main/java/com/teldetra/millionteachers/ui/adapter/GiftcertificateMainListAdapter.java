/*
 * Binds gift-certificate rows from ListentoListRsp, showing the short name and teaching points as
 * text. Taps on the home_btb button are passed to the adapter's child-click listener.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ListentoListRsp;

public class GiftcertificateMainListAdapter extends BaseQuickAdapter<ListentoListRsp, BaseViewHolder> {
    public GiftcertificateMainListAdapter() {
        super(R.layout.item_giftcertificate_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListentoListRsp item) {
        // home_btb taps are delivered through OnItemChildClickListener together with this row's
        // position.
        helper.addOnClickListener(R.id.home_btb);

        //简称
        TextView tetx_pra_name = helper.getView(R.id.tetx_pra_name);
        // Short name and teaching points are turned into strings by concatenation before display.
        if (!TextUtils.isEmpty(item.getShort_name()+"")) {
            tetx_pra_name.setText(""+item.getShort_name());
        }
        //学点
        TextView my_nmber = helper.getView(R.id.my_nmber);
        if (!TextUtils.isEmpty(item.getTeaching_point()+"")) {
            my_nmber.setText(""+item.getTeaching_point());
        }
    }
}
