/*
 * Serves two dialogs, picked by the kind code. Kind 0 hides input on the comment screen and
 * cancels the dialog, and any other kind clears the profile on My_Profile_Activity. The target is
 * cast per kind, so a wrong activity type throws ClassCastException.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import signin.SignInClient;
import app.profile.listeners.CompleteListener;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public DialogActionListener(AppCompatActivity aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppCompatActivity t = target;
        switch (kind) {
            case 0: {
                ((City_Comments_List_Activity) t).hideInput();
                dialog.cancel();
                break;
            }
            // Nothing happens once the activity is finishing. Otherwise the image delete request
            // goes out, and the name is blanked locally and then on the server. If a sign-in
            // client exists, it is signed out, and CompleteListener is told when that completes.
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) t;
                if (!activity.isFinishing()) {
                    activity.playSound();
                    My_Profile_Activity.DeleteImageRequest.deleteImage(activity.new DeleteImageRequest());
                    activity.userName = "";
                    My_Profile_Activity.ChangeNameRequest.changeName(activity.new ChangeNameRequest(), "");
                    SignInClient client = activity.signInClient;
                    if (client != null) {
                        client.signOut().addOnCompleteListener(activity, new CompleteListener(activity));
                    }
                }
            }
        }
    }
}
