/*
 * Dialog button listener whose kind 0 cancels the dialog, while any other kind hands the dialog
 * and the clicked button index to qv.d.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.qv;


public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public DialogCancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                qv.d(dialogInterface, i);
                return;
        }
    }
}
