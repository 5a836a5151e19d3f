/*
 * Handles a dialog choice for one of two screens, picked by the action code. Action 0 starts
 * Main_Activity's background task and runs ActivityIntentRunnable on a new thread. Any other
 * action acts on the list item chosen in My_Profile_Activity. Item 0 opens the user's large
 * avatar, 1 checks storage permission and 2 deletes the image.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import validators.ImageUrlBuilder;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final FragmentActivity target;

    public ProfileDialogClickListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity target = this.target;
        switch (this.action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity)target;
                // A finishing activity is left alone, and its dialog is not cancelled.
                if (!mainActivity.isFinishing()) {
                    mainActivity.startBackgroundTask();
                    (new Thread(new ActivityIntentRunnable(mainActivity, 0))).start();
                    dialog.cancel();
                }
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity)target;
                if (which != 0) {
                    if (which != 1) {
                        profileActivity.getClass();
                        // Indices other than 0, 1 and 2 do nothing.
                        if (which == 2) {
                            My_Profile_Activity.DeleteImageRequest.deleteImage(profileActivity.new DeleteImageRequest());
                            profileActivity.playSound();
                        }
                    } else {
                        profileActivity.playSound();
                        profileActivity.checkStoragePermission();
                    }
                } else {
                    profileActivity.playSound();
                    // The URL joins serverUrl, "images/users/avatars/large/", the first three
                    // characters of the user id, "/", the full id and ".jpg". e.g. id "abcdef"
                    // gives .../large/abc/abcdef.jpg. substring(0, 3) throws if the id has fewer
                    // than three characters.
                    String prefix = util.UserIdProvider.getUserId(profileActivity.getContentResolver()).substring(0, 3);
                    Intent intent = new Intent(profileActivity, Open_Image_Activity.class);
                    StringBuilder urlBuilder = new StringBuilder();
                    ImageUrlBuilder.appendAll(urlBuilder, profileActivity.serverUrl, "images/users/avatars/large/", prefix, "/");
                    intent.putExtra("image_url", urlBuilder.append(util.UserIdProvider.getUserId(profileActivity.getContentResolver())).append(".jpg").toString());
                    profileActivity.startActivity(intent);
                }
        }

    }
}
