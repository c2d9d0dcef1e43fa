package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.CenterSharePoListAllRsp;
import com.teldetra.millionteachers.util.WorkUtil;
import com.teldetra.millionteachers.widget.ShowImageUtils;

/**
 * One shareable course per row of item_share_polite: its first banner picture, name and
 * description. Taps on go_share go to the adapter's child-click listener.
 */
public class SharePoliteAdapter extends BaseQuickAdapter<CenterSharePoListAllRsp.ListBean, BaseViewHolder> {

    public SharePoliteAdapter() {
        super(R.layout.item_share_polite);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterSharePoListAllRsp.ListBean item) {
        helper.addOnClickListener(R.id.go_share);
        helper.setText(R.id.share_polite_name, item.getName() == null ? "" : item.getName());
        helper.setText(R.id.share_polite_describe, item.getDescribe() == null ? "" : item.getDescribe());

        ImageView image = helper.getView(R.id.share_polite_image);
        String url = null;
        if (item.getBanner() != null && !item.getBanner().isEmpty()) {
            url = item.getBanner().get(0).getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(R.mipmap.sharemorentu);
        } else {
            // A path without a scheme lives on the storage host, as in the share fragments.
            ShowImageUtils.showImageViewToCrop(mContext, WorkUtil.isHttpImage(url) ? url : "http://oss.example/" + url, image);
        }
    }
}
