package com.teldetra.millionteachers.widget.searchtag;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item from getView; notifyDataChanged makes
 * the layout build its tags again from the current data.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public void setData(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
