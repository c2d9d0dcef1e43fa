/*
 * Adapter for BaseQuickAdapter that fills each item_viewpager_answer row from a collected item,
 * showing its title and its id.
 */
package com.teldetra.millionteachers.ui.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;

import java.util.HashMap;
import java.util.Map;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectRsp.ListBean, BaseViewHolder> {
    Map<String, String> map = new HashMap<>();

    public MyCollectAdapter() {
        super(R.layout.item_viewpager_answer);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCollectRsp.ListBean dataBean) {
        // The id is appended directly to the title; for example, title "Q" and id 12 show as
        // "Q12".
        baseViewHolder.setText(R.id.activity_prepare_test_question, dataBean.getTitle() + dataBean.getId());
        TextView sourceName = baseViewHolder.getView(R.id.source_name);
        // The source_name view shows only the id, turned into a String by concatenation.
        sourceName.setText(dataBean.getId() + "");

    }

}
