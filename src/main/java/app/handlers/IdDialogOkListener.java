/*
 * Swaps one dialog for a validation dialog. On click it starts the background task and inflates
 * the phone layout under layout_root. It keeps that layout's code field on the activity and shows
 * a new dialog whose yes button is handled by DialogClickDispatcher. Finally it cancels the old
 * dialog.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class IdDialogOkListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    public IdDialogOkListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        Main_Activity activity = this.activity;
        activity.startBackgroundTask();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_phone, (ViewGroup)activity.findViewById(R.id.layout_root));
        // DialogClickDispatcher (kind 0) reads the entered speed from speedInput.
        activity.speedInput = (EditText)view.findViewById(R.id.code);
        builder.setView(view);
        builder.setTitle(R.string.validation);
        builder.setMessage(R.string.clue_validation);
        builder.setPositiveButton(R.string.yes, new DialogClickDispatcher(activity, 0));
        // The new dialog is shown before the old one is cancelled. It has no negative button and
        // stays cancelable.
        builder.create().show();
        dialog.cancel();
    }
}
