/*
 * Lists guide entries by title, and tapping an entry's gn_question view opens a details screen
 * with that entry's content and title. The adapter holds no state beyond its data list.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.StrategyForDetailsActivity;
import com.teldetra.millionteachers.ui.bean.ShareFriendsRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

public class ShareGongNueAdapter extends BaseQuickAdapter<ShareFriendsRsp.ListBean, BaseViewHolder> {

    public ShareGongNueAdapter() {
        super(R.layout.item_gongnue_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShareFriendsRsp.ListBean item) {
        TextView text_context = helper.getView(R.id.text_context);
        // An empty or null title clears the text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            text_context.setText(item.getTitle());
        } else {
            text_context.setText("");
        }
        helper.addOnClickListener(R.id.gn_question);
        // The listener set here opens the details screen directly, and the tap is acted on only
        // when ClickUtil.isFastClick() returns true.
        helper.getView(R.id.gn_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // Content and title go under the keys strategyfordetails and fordetailstitle.
                    // Concatenation turns a null value into the string "null", whereas the row
                    // itself shows an empty title.
                    bundle.putSerializable("strategyfordetails", "" + item.getContent());
                    bundle.putSerializable("fordetailstitle", "" + item.getTitle());
                    IntentUtils.openActivity(mContext, StrategyForDetailsActivity.class, bundle);
                }
            }
        });
    }
}
