package com.teldetra.millionteachers.ui.base;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.teldetra.millionteachers.util.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the app's screens: shows getLayoutId(), binds the views, lets the screen set its status
 * bar, then calls init(). Every screen is registered with AppManager while it exists.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        init();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void init();

    /**
     * Screens that draw under or colour the status bar override this; by default it is left as
     * the theme sets it.
     */
    protected void setStatusBar() {

    }
}
