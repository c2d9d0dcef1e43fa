package com.teldetra.millionteachers.ui.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.teldetra.millionteachers.util.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the screens with a picture header that colour the status bar themselves in init():
 * shows getLayoutId(), binds the views, then calls init(). Registered with AppManager while it
 * exists.
 */
public abstract class ImageBaseActivity extends RxAppCompatActivity {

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
