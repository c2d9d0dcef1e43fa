package com.teldetra.millionteachers.ui.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.teldetra.millionteachers.util.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the screens that keep the theme's status bar (search, subject choice): shows
 * getLayoutId(), binds the views, then calls init(). Registered with AppManager while it exists.
 */
public abstract class DfaltBaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
