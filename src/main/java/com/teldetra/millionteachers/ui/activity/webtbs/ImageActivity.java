/*
 * Shows one image full screen. init reads the address from the intent, Glide loads it into the
 * view, and tapping the image finishes the activity.
 */
package com.teldetra.millionteachers.ui.activity.webtbs;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.base.BaseActivity;

/**
 * 查看大图: the image at the extra "imageurl" on black; a tap (or back) closes it.
 */
public class ImageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void init() {
        // This is null when the extra is absent.
        String imageurl = getIntent().getStringExtra("imageurl");
        ImageView iv_image_show = findViewById(R.id.iv_image_show);
        // Glide ties the load to this activity's lifecycle, so the request stops when the screen
        // is destroyed.
        Glide.with(this).load(imageurl).into(iv_image_show);
        iv_image_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
