package app.ui.handlers;

import android.content.DialogInterface;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Stops the messages screen timer when the dialog is cancelled.
 */
public final class MessagesCancelListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;

    public MessagesCancelListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        City_Messages_List_Activity messages = activity;
        // Cancelling the pay offer of the paid tab goes back to the cities tab while access is
        // still unpaid.
        if (messages.pendingAdShow && !messages.paidAccess) {
            messages.tabLayout.selectTab(messages.tabCities, true);
        }
    }
}
