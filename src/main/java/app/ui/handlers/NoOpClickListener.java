/*
 * Gives a dialog button a listener with no effect; the platform still dismisses the dialog after
 * the click.
 */
package app.ui.handlers;

import android.content.DialogInterface;

// Does nothing when clicked
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // intentionally empty
    }
}
