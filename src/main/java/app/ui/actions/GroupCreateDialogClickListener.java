/*
 * Dialog click listener with an empty body; a click does nothing of its own.
 */
package app.ui.actions;

import android.content.DialogInterface;


public final class GroupCreateDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
