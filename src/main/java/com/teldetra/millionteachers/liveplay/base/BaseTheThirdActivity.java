package com.teldetra.millionteachers.liveplay.base;

import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;

import com.teldetra.millionteachers.app.DWApplication;

/**
 * Base of the live-class player screens. Dialogs shown over the player ask it for the screen's
 * orientation.
 */
public abstract class BaseTheThirdActivity extends AppCompatActivity {

    /**
     * Whether the screen is in portrait orientation now.
     */
    public static boolean isPortrait() {
        return DWApplication.getContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }
}
