package com.teldetra.millionteachers.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teldetra.millionteachers.R;

/**
 * The pickers' common part: a dialog in the BottomDialog style.
 */
class BottomPickerDialog extends Dialog {

    BottomPickerDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    /** Shows view full width at the bottom of the screen, sliding in. */
    void setBottomContentView(View view) {
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }
}
