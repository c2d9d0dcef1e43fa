/*
 * Supplies rows inflated from item_successful_list for MoldPaiHangRsp.ListBean entries; convert
 * sets nothing on the row, so each row shows the layout as declared.
 */
package com.teldetra.millionteachers.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MoldPaiHangRsp;

public class MoldSuccessfuldapter extends BaseQuickAdapter<MoldPaiHangRsp.ListBean, BaseViewHolder> {

    public MoldSuccessfuldapter() {
        super(R.layout.item_successful_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, MoldPaiHangRsp.ListBean item) {

    }
}
