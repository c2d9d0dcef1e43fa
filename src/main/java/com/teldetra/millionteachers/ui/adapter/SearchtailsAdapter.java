/*
 * Shows each hot search tag as a row, and tapping a row starts a course search for that tag's
 * text. The tag name is both the displayed text and the value passed to the search screen.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.SearchCurricActivity;
import com.teldetra.millionteachers.ui.bean.HotTagRsp;
import com.teldetra.millionteachers.util.ClickUtil;
import com.teldetra.millionteachers.util.IntentUtils;

public class SearchtailsAdapter extends BaseQuickAdapter<HotTagRsp, BaseViewHolder> {

    public SearchtailsAdapter() {
        super(R.layout.item_search_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HotTagRsp item) {

        helper
                .setText(R.id.search_name, item.getTag_name());

        helper.addOnClickListener(R.id.hide_bg);
        helper.getView(R.id.hide_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    Bundle bundle = new Bundle();
                    // The tag name travels under the key "txt", and concatenation turns a null
                    // name into the string "null" rather than failing.
                    bundle.putSerializable("txt", "" + item.getTag_name());
                    IntentUtils.openActivity(mContext, SearchCurricActivity.class, bundle);


                }

            }
        });


    }
}
