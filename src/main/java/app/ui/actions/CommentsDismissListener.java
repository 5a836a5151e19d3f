/*
 * Dialog button listener that cancels its dialog whichever button was pressed.
 */
package app.ui.actions;

import android.content.DialogInterface;



public final class CommentsDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
