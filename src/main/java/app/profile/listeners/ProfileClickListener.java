/*
 * Click handler whose kind, set at construction, chooses the action. Kind 0 is the camera/gallery
 * action on My_Profile_Activity. After a click sound, a signed-out user gets a sign-in message. A
 * signed-in user either goes through the storage permission check or, once retryCount is nonzero,
 * picks camera, gallery or cancel. Any other kind passes the clicked view to the y6 target's c
 * method.
 */
package app.profile.listeners;

import android.view.View;

import app.handlers.ProfileDialogClickListener;

import com.my.target.y6;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

import androidx.appcompat.app.AlertDialog;

public final class ProfileClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ProfileClickListener(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {

        switch(kind){
            case 0:
                My_Profile_Activity activity = (My_Profile_Activity) this.target;
                activity.playSound();

                //check user logged in
                if (activity.signedIn) {
                    if (activity.retryCount == 0) {
                        activity.checkStoragePermission();
                    }
                    // offer camera, gallery or cancel
                    else {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(activity);
                        String[] options = {activity.getResources().getString(R.string.camera_menu),
                                activity.getResources().getString(R.string.gallery_menu),
                                activity.getResources().getString(R.string.cancel_menu)};

                        // The three labels map to item indexes 0, 1 and 2, which
                        // ProfileDialogClickListener receives along with the argument 1. Being
                        // cancelable, the dialog also closes on the back key.
                        builder.setItems(options,new ProfileDialogClickListener(activity,1));
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } else {
                    activity.showMessage(activity.getResources().getString(R.string.sign_in_to_use));
                }
                break;
            default:
                ((y6)this.target).c(view);
                break;

        }
    }
}
