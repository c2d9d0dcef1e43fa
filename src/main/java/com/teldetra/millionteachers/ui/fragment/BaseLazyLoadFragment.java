package com.teldetra.millionteachers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.annotations.Nullable;

/**
 * Builds its view through initView, binds it, runs initEvent, and defers onLazyLoad until the
 * fragment is first visible: when a pager marks it visible, or when it resumes while visible
 * (a fragment shown on its own).
 */
public abstract class BaseLazyLoadFragment extends RxFragment {

    /**
     * Armed when the view is created, cleared once onLazyLoad ran for that view.
     */
    private boolean isFirstLoad = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container);
        ButterKnife.bind(this, view);
        initEvent();
        isFirstLoad = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists isFirstLoad is false; onResume then does the load.
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view re-arms the load.
        isFirstLoad = false;
    }

    private void lazyLoad() {
        if (isFirstLoad) {
            isFirstLoad = false;
            onLazyLoad();
        }
    }

    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initEvent();

    //懒加载：首次可见时调用一次
    public abstract void onLazyLoad();
}
