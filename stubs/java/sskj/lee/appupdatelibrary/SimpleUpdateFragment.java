// Stand-in for the AppUpdate library (sskj.lee.appupdatelibrary): the plain update dialog (title, release notes,
// "update now", and "later" unless the update is a must).
package sskj.lee.appupdatelibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class SimpleUpdateFragment extends BaseUpdateDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setMessage(mContent)
                .setPositiveButton("立即更新", null);
        if (!mMustUpdate) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here so that a must-update dialog stays up after the button starts the download.
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
                if (!mMustUpdate) {
                    dismiss();
                }
            }
        });
    }
}
