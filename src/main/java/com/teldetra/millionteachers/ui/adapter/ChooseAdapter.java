package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.util.ChooseEventMsg;
import com.teldetra.millionteachers.util.ClickUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Subject chips bound to item_choose_subject. A click posts a selection event on the default
 * EventBus.
 */
public class ChooseAdapter extends BaseQuickAdapter<ChooseSubRsp.SubjectBean, BaseViewHolder> {

    private int oldPosition = 0;

    public ChooseAdapter() {
        super(R.layout.item_choose_subject);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ChooseSubRsp.SubjectBean item) {

        final TextView choose_name = (TextView) helper.getView(R.id.choose_name);
        helper.setText(R.id.choose_name, item.getName());

        //单击事件
        helper.addOnClickListener(R.id.choose_name);

        // oldPosition is the chip picked last (the first row until one is picked), so only that
        // row gets the highlighted background.
        if (helper.getLayoutPosition() == oldPosition) {
            choose_name.setBackgroundResource(R.drawable.no_baground_fz);
        } else {
            choose_name.setBackgroundResource(R.drawable.no_choose_ku);
        }

        helper.getView(R.id.choose_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送选择事件
                if (!TextUtils.isEmpty("" + item.getLevel())) {
                    // A click posts level, id and name as strings. Items with level 3 post
                    // nothing.
                    if (item.getLevel() != 3) {
                        EventBus.getDefault().post(new ChooseEventMsg("" + item.getLevel(), "" + item.getId(), item.getName()));
                    }
                }

                // The clicked chip becomes the highlighted one only when ClickUtil.isFastClick()
                // is true. Every row is bound again, so the previous chip is cleared.
                if (ClickUtil.isFastClick()) {
                    oldPosition = helper.getLayoutPosition();
                    notifyDataSetChanged();
                    item.getLevel();
                }
            }
        });
    }


}
