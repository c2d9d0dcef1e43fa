/*
 * Shows the given names in a dialog pinned to the bottom of the screen at full width. The
 * constructor only stores the context, the listener and the names; onCreate, run when the dialog
 * is first shown, inflates the layout, fills the list from the names and wires the taps. A row tap
 * dismisses the dialog and then calls the listener, while the cancel button only dismisses it.
 */
package com.teldetra.millionteachers.widget.wximage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.List;

/**
 * 底部选择框：列出给定的名称（如“拍照”“相册”），点一项即关闭并把位置交给监听器；“取消”只关闭。
 */
public class SelectDialog extends Dialog {
    /**
     * Used in onCreate both to inflate the layout and to build the list's ArrayAdapter.
     */
    private Context context;
    private SelectDialogListener mListener;
    private List<String> mName;

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Context context, int theme, SelectDialogListener listener, List<String> names) {
        super(context, theme);
        this.context = context;
        this.mListener = listener;
        this.mName = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_dialog, null);
        setContentView(view);

        ListView lv_select_dialog = view.findViewById(R.id.lv_select_dialog);
        TextView btn_select_cancel = view.findViewById(R.id.btn_select_cancel);
        // Each name is shown in a system single-line row, in the order of the list.
        lv_select_dialog.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mName));
        lv_select_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the index in the names list: 0 for the first name.
                dismiss();
                // The listener runs after dismiss has been called, and it must not be null, since
                // it is called without a check.
                mListener.onItemClick(parent, view, position, id);
            }
        });
        btn_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Full width at the bottom of the screen.
        Window window = getWindow();
        // The window size and gravity are set in onCreate, after setContentView; WRAP_CONTENT lets
        // the height follow the list and the cancel row.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
