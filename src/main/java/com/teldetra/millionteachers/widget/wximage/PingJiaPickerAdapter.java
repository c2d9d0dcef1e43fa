package com.teldetra.millionteachers.widget.wximage;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Photo grid of the course rating form. It works as ImagePickerAdapter does (picked images plus an
 * "add" cell up to the maximum, -1 reported for the add cell); OnRecyclerViewItemClickListener is
 * the inherited ImagePickerAdapter.OnRecyclerViewItemClickListener.
 */
public class PingJiaPickerAdapter extends ImagePickerAdapter {

    public PingJiaPickerAdapter(Context mContext, ArrayList<ImageItem> data, int maxImgCount) {
        super(mContext, data, maxImgCount);
    }
}
