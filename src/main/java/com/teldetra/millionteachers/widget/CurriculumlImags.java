package com.teldetra.millionteachers.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.bean.OtherRsp;

/**
 * One page of the course-home banner: a full-size picture. The banner is filled with picture URLs
 * (String) or with the course home's banner entries (OtherRsp.BannerBean).
 */
public class CurriculumlImags implements Holder<Object> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        if (data instanceof String) {
            ShowImageUtils.showImageViewToCrop(context, (String) data, imageView);
        } else if (data instanceof OtherRsp.BannerBean) {
            // A banner entry carries no picture address (its url is the page it opens), so its
            // page shows the default picture.
            imageView.setImageResource(R.mipmap.moren_image);
        }
    }
}
