/*
 * Inflates the same layout as ReciteAnswerNotFragment but binds no views, loads no data and
 * registers no events; apart from the base call in onResume, its hooks do nothing.
 */
package com.teldetra.millionteachers.ui.fragment.siterecite;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.fragment.BaseLazyLoadFragment;

public class ReciteCollectKeepFragment extends BaseLazyLoadFragment {
    View mView;

    public static ReciteCollectKeepFragment newInstance() {
        return new ReciteCollectKeepFragment();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_recite_notanswer, container, false);
        return mView;
    }

    @Override
    public void initEvent() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

}
