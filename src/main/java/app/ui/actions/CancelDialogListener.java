/*
 * Dialog button listener chosen by type: 0 cancels the dialog, and any other value passes the
 * dialog and the pressed button index on to qv.c unchanged.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.qv;



public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public CancelDialogListener(int type) { this.type = type; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                dialog.cancel();
                break;
            default:
                qv.c(dialog, which);
                break;
        }
    }
}
