/*
 * Dialog click handler with an empty body: clicking a button runs no code of its own.
 */
package app.handlers;

import android.content.DialogInterface;


public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
