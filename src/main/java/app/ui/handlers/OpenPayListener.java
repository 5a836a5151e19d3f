/*
 * Closes its dialog, clears isLoading and launches Pay_Activity through createMessageLauncher, so
 * the payment result comes back to the callback registered with that launcher instead of through
 * startActivity.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

// Opens Pay_Activity for a result
public final class OpenPayListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    
    public OpenPayListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        // cancel also triggers any cancel listener on the dialog, and isLoading is cleared here as
        // well, so it is false even without one.
        dialog.cancel();
        activity.isLoading = false;
        Intent intent = new Intent(activity, Pay_Activity.class);
        activity.createMessageLauncher.launch(intent);
    }
}
