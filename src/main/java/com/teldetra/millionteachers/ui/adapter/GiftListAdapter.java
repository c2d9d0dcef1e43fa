/*
 * Binds gift list rows with a 1-based position number, the gift name, and a my_domn control shown
 * only for object type 4. Taps on that control reach the adapter's child-click listener.
 * fileIsExists checks a path on disk separately from binding.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.GiftListRsp;

import java.io.File;

public class GiftListAdapter extends BaseQuickAdapter<GiftListRsp, BaseViewHolder> {
    public GiftListAdapter() {
        super(R.layout.item_gift_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListRsp item) {
        TextView my_domn = (TextView) helper.getView(R.id.my_domn);
        // Layout position starts at 0, so the first row shows 1.
        helper.setText(R.id.my_number, (helper.getLayoutPosition() + 1) + "");
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_my_tontent, item.getName());
        }
        if (!TextUtils.isEmpty(item.getObject_type() + "")) {
            // Only object type 4 shows my_domn. Every other type hides it with GONE, so it takes
            // no space.
            if (item.getObject_type() == 4) {
                my_domn.setVisibility(View.VISIBLE);
            } else {
                my_domn.setVisibility(View.GONE);
            }
        }
        // my_domn taps go to the adapter's OnItemChildClickListener rather than the row click.
        helper.addOnClickListener(R.id.my_domn);
    }

    /**
     * Returns false when the path does not exist or when creating or checking the File throws. A
     * null path, for example, raises NullPointerException, which is caught. Otherwise it returns
     * true.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }
}
