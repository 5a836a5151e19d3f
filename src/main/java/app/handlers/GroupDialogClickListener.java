/*
 * Dialog click handler that cancels the dialog when built with mode 0 and does nothing for any
 * other mode. The button index is never read.
 */
package app.handlers;

import android.content.DialogInterface;



public final class GroupDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public GroupDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.cancel();
                return;
            default:
                return;
        }
    }
}
