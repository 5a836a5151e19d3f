/*
 * Dialog button listener whose onClick takes no action for any dialog or button.
 */
package app.ui.actions;

import android.content.DialogInterface;



public final class CommentsClearDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
