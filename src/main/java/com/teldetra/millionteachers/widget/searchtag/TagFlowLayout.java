/*
 * Rebuilds every tag view from the adapter each time an adapter is set or reports a change: all
 * children are removed and getView is called again for each position, so no views are reused and
 * each click handler holds the position it was built with. Only the current adapter is listened
 * to, and setting a new one detaches the old one.
 */
package com.teldetra.millionteachers.widget.searchtag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout filled from a TagAdapter, one tag view per item, rebuilt whenever the adapter's
 * data changes. A tap on a tag goes to the OnTagClickListener, a long press to the
 * OnLongClickListener, each with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {

    /**
     * Raw type, so getView receives items as Object; the unchecked warning is suppressed on
     * changeAdapter.
     */
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private OnLongClickListener mOnLongClickListener;

    /**
     * Kept in a field so the same instance can be registered on an adapter and cleared from it
     * later.
     */
    private final TagAdapter.OnDataChangedListener mDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            changeAdapter();
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // Detaching first stops a replaced adapter's notifyDataChanged from rebuilding this
        // layout.
        if (mTagAdapter != null) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(mDataChangedListener);
        }
        // A null adapter leaves the layout empty.
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        // The listener fields are read at tap time, so they can be set before or after setAdapter.
        mOnTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            // The returned view must have no parent, because addView below attaches it to this
            // layout.
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            tagView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a listener handles it; otherwise
                    // returning false lets the view's default long-press handling run.
                    if (mOnLongClickListener != null) {
                        mOnLongClickListener.onLongClick(tagView, position);
                        return true;
                    }
                    return false;
                }
            });
            addView(tagView);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }
}
