/*
 * Binds each leaderboard entry to an item_paihangbangg_list row: rank, nickname, points and a
 * round avatar loaded with Glide.
 */
package com.teldetra.millionteachers.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.MoldPaiHangRsp;
import com.teldetra.millionteachers.widget.CircularImage;

/*排行榜*/
public class MoldListPaiHangAdapter extends BaseQuickAdapter<MoldPaiHangRsp.ListBean, BaseViewHolder> {

    public MoldListPaiHangAdapter() {
        super(R.layout.item_paihangbangg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoldPaiHangRsp.ListBean item) {

        TextView textpaihang = helper.getView(R.id.model_paihang);

        // Rank and points are only written when their string form is non-empty, so otherwise the
        // recycled view keeps its text.
        if (!TextUtils.isEmpty("" + item.getRank())) {
            textpaihang.setText("" + item.getRank());
        }

        TextView textname = helper.getView(R.id.tv_name);

        // An empty nickname sets empty text, so a recycled row does not show the previous player's
        // name.
        if (!TextUtils.isEmpty(item.getNickname())) {
            textname.setText("" + item.getNickname());
        } else {
            textname.setText("");
        }

        TextView textfen = helper.getView(R.id.fenshu);

        if (!TextUtils.isEmpty("" + item.getPoint())) {
            textfen.setText("" + item.getPoint());
        }

        CircularImage image_urls = helper.getView(R.id.myprofile_image);
        // A head value containing "http" is loaded as it is; otherwise the CDN host is prefixed. A
        // failed load and an empty head both show moren_image.
        if (!TextUtils.isEmpty(item.getHead())) {
            if (item.getHead().contains("http")) {
                Glide.with(mContext).load(item.getHead())
                        .error(R.mipmap.moren_image)
                        .into(image_urls);
            } else {
                Glide.with(mContext).load("http://oss.edu-cdn.example/" + item.getHead())
                        .error(R.mipmap.moren_image)
                        .into(image_urls);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.moren_image).into(image_urls);
        }

    }


}
