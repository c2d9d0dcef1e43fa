/*
 * Binds each shareable item to an item_invite_friends row holding its text and a cover image
 * loaded with Glide. Taps on the name view and on the cover are reported to the host through the
 * adapter's item-child click callback.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.ShareFriendsRsp;

public class InviteFriendsAdapter extends BaseQuickAdapter<ShareFriendsRsp.ListBean, BaseViewHolder> {

    public InviteFriendsAdapter() {
        super(R.layout.item_invite_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShareFriendsRsp.ListBean item) {
        helper.addOnClickListener(R.id.share_list_name);
        helper.addOnClickListener(R.id.img_fengmian);

        TextView textView1 = helper.getView(R.id.text_wenan);

        // A null or empty content sets empty text, so a recycled row never keeps the previous
        // item's text.
        if (item.getContent() != null && !TextUtils.isEmpty("" + item.getContent())) {
            textView1.setText("" + item.getContent());
        } else {
            textView1.setText("");
        }

        ImageView image_urls = helper.getView(R.id.img_fengmian);
        // A URL containing "http" anywhere is loaded as it is; any other non-empty value is
        // treated as a path on the CDN host. A failed load shows jiazai, and an empty URL shows
        // the zanwuimage placeholder instead.
        if (!TextUtils.isEmpty(item.getUrl())) {
            if (item.getUrl().contains("http")) {
                Glide.with(mContext).load("" + item.getUrl())
                        .error(R.mipmap.jiazai)
                        .into(image_urls);
            } else {
                Glide.with(mContext).load("http://oss.edu-cdn.example/" + item.getUrl())
                        .error(R.mipmap.jiazai)
                        .into(image_urls);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.zanwuimage).into(image_urls);
        }

    }


}
