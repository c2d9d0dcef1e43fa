/*
 * Backs a RecyclerView grid of picked images with a trailing add cell. The adapter keeps its own
 * copy of the image list, set by the constructor or setImages and read back as a new copy through
 * getImages, so callers change the grid only by passing a new list. getItemCount decides whether
 * the add cell exists, onBindViewHolder decides for each position whether it shows an image or the
 * add icon, and taps go to the single listener.
 */
package com.teldetra.millionteachers.widget.wximage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.teldetra.millionteachers.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Photo grid of a form: one cell per picked image and, while fewer than maxImgCount are picked, an
 * "add" cell after them. A tap reports the image's position, or -1 for the add cell.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /** Position reported for the add cell. */
    public static final int IMAGE_ITEM_ADD = -1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int maxImgCount;
    private ArrayList<ImageItem> mImages;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context mContext, ArrayList<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows these images (a copy of the list is kept). */
    public void setImages(ArrayList<ImageItem> data) {
        // A null list means no images. The copy keeps later changes to the caller's list out of
        // the grid until setImages is called again.
        mImages = data == null ? new ArrayList<ImageItem>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** The images shown, without the add cell. */
    public ArrayList<ImageItem> getImages() {
        return new ArrayList<>(mImages);
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, 3 images give 4 cells, the last being add, while 9 images give 9
        // cells and no add cell; more images than the maximum are all shown, still without add.
        return mImages.size() < maxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_wx_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        // getItemCount allows at most one position past the images, index mImages.size(), so that
        // position is the add cell.
        final boolean isAdd = position >= mImages.size();
        final int clickPosition = isAdd ? IMAGE_ITEM_ADD : position;
        if (isAdd) {
            // Cancels any Glide load still aimed at this recycled view, so a late image cannot
            // replace the add icon.
            Glide.with(mContext).clear(holder.iv_img);
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.iv_img.setImageResource(R.mipmap.add);
        } else {
            holder.iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(new File(mImages.get(position).path))
                    .apply(new RequestOptions().placeholder(R.mipmap.moren_image).error(R.mipmap.moren_image))
                    .into(holder.iv_img);
        }
        // clickPosition is fixed at bind time, but the listener is read at tap time; without one,
        // a tap does nothing.
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    public static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_wx_picker_img);
        }
    }
}
