/*
 * Defers a one-time load in RxFragment subclasses until the view exists and the fragment is
 * visible. onCreateView builds the view through createView, binds ButterKnife and runs init, then
 * loads at once if already visible; otherwise the first visible hint in setUserVisibleHint loads.
 * The isFirstLoad flag joins both paths so onLazyLoad runs once per created view.
 */
package com.teldetra.millionteachers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends RxFragment {

    private boolean isFirstLoad=false;

    protected Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        ButterKnife.bind(this, view);
        init();
        // Set only after binding and init, so a visibility hint that arrives before the view
        // exists cannot trigger onLazyLoad.
        isFirstLoad=true;
        if(getUserVisibleHint()){
            onLazyLoad();
            isFirstLoad=false;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
       // Cleared so hints while no view exists do nothing; the next onCreateView sets it again,
       // repeating the lazy load.
       isFirstLoad=false;
    }

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void init();

    public void initToolBar() {
    }

    protected void setStatusBar() {

    }

    //懒加载：首次可见时调用一次
    public abstract void onLazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstLoad && isVisibleToUser) {
            onLazyLoad();
            isFirstLoad=false;
        }
    }

    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
