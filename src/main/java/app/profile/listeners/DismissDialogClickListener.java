/*
 * Dialog click handler whose body is empty, so clicks run no code here.
 */
package app.profile.listeners;

import android.content.DialogInterface;


public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
