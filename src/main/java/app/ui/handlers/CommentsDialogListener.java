/*
 * The platform still dismisses an AlertDialog after a button click, so this listener closes the
 * dialog without any other effect.
 */
package app.ui.handlers;

import android.content.DialogInterface;

// Does nothing when clicked
public final class CommentsDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
