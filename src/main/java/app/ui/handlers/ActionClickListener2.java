package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * The terms link inside the city messages screen's terms dialog (mode 0, the only one): closes the
 * dialog, opens the terms of use, and asks for the terms check again when the user comes back.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final City_Messages_List_Activity activity;
    public final AlertDialog dialog;

    public ActionClickListener2(int mode, City_Messages_List_Activity activity, AlertDialog dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        dialog.dismiss();
        activity.termsCheckPending = true;
        activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
    }
}
