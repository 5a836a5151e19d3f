/*
 * Handles the two options shown for another user's message. Index 0 reports selectedMessageId to
 * the server with an asynchronous multipart POST. Index 1 adds userId to or removes it from the
 * "blockuserid" string set in the activity's preferences, in the direction fixed by blocked when
 * the dialog was built, and then calls loadBlockedUsers so the activity picks up the new set.
 */
package app.ui.handlers;

import validators.PreferencesHelper;
import validators.PreferencesWriter;
import validators.UrlBuilder;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.MessagesEmptyCallback;

// Handles Report/Block in the message options dialog
public final class MessageOptionsListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    /**
     * Captured when the dialog was built; it decides whether index 1 removes or adds, whatever the
     * stored set holds at click time.
     */
    public final boolean blocked;
    public final String userId;

    public MessageOptionsListener(City_Messages_List_Activity activity, boolean blocked, String userId) {
        this.activity = activity;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Messages_List_Activity activity = this.activity;
        
        if (which == 0) {
            // Report
            activity.playClickSound();
            // ClientHolder is an inner class of the activity, so it is created through the
            // activity instance; it supplies the HTTP client for the report.
            City_Messages_List_Activity.ClientHolder holder = activity.new ClientHolder();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getDeviceUserId());
            // selectedMessageId was set on the activity before this dialog was shown, so it names
            // the message the options were opened for.
            bodyBuilder.addFormDataPart("message_id", activity.selectedMessageId);
            bodyBuilder.addFormDataPart("vip_status", String.valueOf(activity.vipStatus));
            okhttp3.MultipartBody body = bodyBuilder.build();
            
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // Sets the request URL to baseUrl + path
            UrlBuilder.appendAndReport(new StringBuilder(), activity.baseUrl, "cities/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            
            // enqueue returns at once; the server's reply goes to MessagesEmptyCallback off the
            // click path.
            holder.client.newCall(request).enqueue(new MessagesEmptyCallback(holder));
        } else if (which == 1) {
            if (blocked) {
                // Unblock user
                if (activity.prefs.contains("blockuserid")) {
                    // Edits a copy of the stored set and writes the copy back, rather than
                    // changing the set read from preferences.
                    Set<String> userSetBlock = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.prefs, "blockuserid"));
                    // Removing an id that is not in the set leaves it unchanged, but the set is
                    // still written and reloaded.
                    userSetBlock.remove(userId);
                    SharedPreferences.Editor prefEditor = activity.prefs.edit();
                    prefEditor.putStringSet("blockuserid", userSetBlock);
                    prefEditor.apply();
                    activity.loadBlockedUsers();
                }
            } else {
                // Block user
                if (activity.prefs.contains("blockuserid")) {
                    Set<String> userSetBlock = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.prefs, "blockuserid"));
                    // The set ignores duplicates, so blocking an already blocked id stores the
                    // same contents again.
                    userSetBlock.add(userId);
                    PreferencesWriter.putStringSet(activity.prefs, "blockuserid", userSetBlock);
                    activity.loadBlockedUsers();
                } else {
                    // The first block creates the key with a set holding just this id.
                    Set<String> userSetBlock = new HashSet<>();
                    userSetBlock.add(userId);
                    PreferencesWriter.putStringSet(activity.prefs, "blockuserid", userSetBlock);
                    activity.loadBlockedUsers();
                }
            }
        }
    }
}
