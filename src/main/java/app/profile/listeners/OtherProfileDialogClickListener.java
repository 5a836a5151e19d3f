/*
 * Dialog click handler with an empty onClick, so clicks trigger no action of its own.
 */
package app.profile.listeners;

import android.content.DialogInterface;


public final class OtherProfileDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {


    }
}
