package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 用户协议与隐私政策：continuePlay() 同意，exit() 不同意（调用方退出）。
 */
public class ZhengceDialog extends ConfirmDialog {

    public ZhengceDialog(Context context, IsUseMobieNetwork isUseMobieNetwork) {
        super(context, isUseMobieNetwork, R.layout.dialog_zhengce_dialog);
        // Not cancelable: the user has to agree or decline.
        setCancelable(false);
    }
}
