/*
 * Handles taps in list dialogs for three screens, chosen by kind, where which is the index of the
 * tapped item. Kind 0, on the image viewer, saves the image on item 0 and shows a centred long
 * toast. Kind 1, on the group comments screen, plays a click sound and cancels the dialog
 * whichever item was tapped. Any other kind treats the host as the other-profile screen: item 0
 * posts a report, and item 1 adds the user to or removes them from the block set stored in
 * preferences.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.profile.OtherProfileEmptyCallback;
import validators.PreferencesHelper;
import validators.PreferencesWriter;
import validators.UrlBuilder;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int kind;
    public final AppCompatActivity host;

    public DialogClickListener(AppCompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        Object h = this.host;
        switch (kind) {
            case 0:
                Open_Image_Activity oia = (Open_Image_Activity) h;
                // Only item 0 is acted on; any other index is ignored for this kind.
                if (which == 0) {
                    oia.saveImage();
                    String toastText = oia.getResources().getString(R.string.image_successfully_saved);
                    try {
                        if (oia.isFinishing() == false) {
                            // The toast uses the application context. The isFinishing check and
                            // the BadTokenException catch cover a screen that is closing or whose
                            // window is already gone.
                            Toast toast = Toast.makeText(oia.getApplicationContext(), toastText, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (WindowManager.BadTokenException e) {
                        // the activity window is no longer valid
                    }
                }
                break;
            case 1:
                Group_Comments_List_Activity g1 = (Group_Comments_List_Activity) h;
                g1.playClickSound();
                dialog.cancel();
                break;
            default:
                if (which == 0) {
                    ((Other_Profile_Activity) h).playClickSound();
                    Other_Profile_Activity.ReportRequester requester = ((Other_Profile_Activity) h).new ReportRequester();
                    MultipartBody.Builder body = new MultipartBody.Builder();
                    body.setType(MultipartBody.FORM);
                    // The report's only form field is user_id, filled from the screen's
                    // lastMessage field.
                    body.addFormDataPart("user_id", ((Other_Profile_Activity) h).lastMessage);
                    MultipartBody rbody = body.build();
                    Request.Builder builder = new Request.Builder();
                    UrlBuilder.setUrl(new StringBuilder(), ((Other_Profile_Activity) h).serverUrl, "users/profiles/user_report.php", builder);
                    builder.method("POST", rbody);
                    Request request = builder.build();
                    // The requester that owns the client is also given to
                    // OtherProfileEmptyCallback, which handles the asynchronous reply.
                    requester.client.newCall(request).enqueue(new OtherProfileEmptyCallback(requester));
                } else if (which == 1) {
                    // isBlocked sets the direction. When it is false, the id is added to the
                    // "blockuserid" set. When it is true, the id is removed. Either way,
                    // refreshProfile then redraws the screen.
                    if (((Other_Profile_Activity) h).isBlocked == false) {
                        String lastId2 = ((Other_Profile_Activity) h).lastMessage;
                        if (((Other_Profile_Activity) h).prefs.contains("blockuserid")) {
                            // The set that is read back is copied into a new HashSet, and only the
                            // copy is edited and written, so the instance that was read is never
                            // changed. Adding an id that is already present leaves the set as it
                            // was, and it is still written.
                            Set<String> set = new HashSet<>((Collection) PreferencesHelper.getStringSet(((Other_Profile_Activity) h).prefs, "blockuserid"));
                            set.add(lastId2);
                            SharedPreferences prefs = ((Other_Profile_Activity) h).prefs;
                            PreferencesWriter.putStringSet(prefs, "blockuserid", set);
                        } else {
                            // With no stored key yet, the new set holds just this one id.
                            Set<String> set = new HashSet<String>();
                            set.add(lastId2);
                            SharedPreferences prefs = ((Other_Profile_Activity) h).prefs;
                            PreferencesWriter.putStringSet(prefs, "blockuserid", set);
                        }
                        ((Other_Profile_Activity) h).refreshProfile();
                    } else {
                        String lastId = ((Other_Profile_Activity) h).lastMessage;
                        // Unblocking does nothing when no block set is stored, so refreshProfile
                        // is skipped too. For example, a stored {"7","12"} with lastMessage "12"
                        // is written back as {"7"}.
                        if (((Other_Profile_Activity) h).prefs.contains("blockuserid")) {
                            Set<String> set = new HashSet<>((Collection) PreferencesHelper.getStringSet(((Other_Profile_Activity) h).prefs, "blockuserid"));
                            set.remove(lastId);
                            ((Other_Profile_Activity) h).prefs.edit().putStringSet("blockuserid", set).apply();
                            ((Other_Profile_Activity) h).refreshProfile();
                        }
                    }
                }
                break;
        }
    }
}
