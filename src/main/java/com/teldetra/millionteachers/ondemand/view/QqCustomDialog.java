/*
 * Binds dialog_qq_custom_dialog to ConfirmDialog and keeps the group number and join password,
 * which fill turns into the message text when the dialog is created.
 */
package com.teldetra.millionteachers.ondemand.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ondemand.inter.IsUseMobieNetwork;

/**
 * 加入QQ群提示，显示群号和入群密码：continuePlay() 加入QQ群，exit() 取消。
 */
public class QqCustomDialog extends ConfirmDialog {
    private String groupkey;
    private String join_pwd;

    public QqCustomDialog(Context context, IsUseMobieNetwork isUseMobieNetwork, String groupkey, String join_pwd) {
        super(context, isUseMobieNetwork, R.layout.dialog_qq_custom_dialog);
        this.groupkey = groupkey;
        this.join_pwd = join_pwd;
    }

    @Override
    protected void fill(View view) {
        // For example, group 123456 with password ab gives two lines, the 群号 line and then the 密码
        // line; a null or empty password gives only the first line.
        String text = "QQ群号：" + groupkey;
        // The password line is left out when the course has none.
        if (!TextUtils.isEmpty(join_pwd)) {
            text = text + "\n入群密码：" + join_pwd;
        }
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(text);
    }
}
