/*
 * Handles the item picked in a dialog about a feed message and its author. Item 0 reports the
 * message to the server; item 1 blocks or unblocks the author locally by editing the string set
 * stored under "blockuserid" in the activity's shared preferences, then reloads the blocked list.
 * Any other item does nothing. Whether item 1 adds or removes the id is fixed by blockFlag when
 * the listener is built.
 */
package app.click.listeners;

import validators.PreferencesHelper;
import validators.PreferencesWriter;
import validators.UrlBuilder;

import util.UserIdProvider;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.FeedNoticeCallback;

public final class BlockUserDialogListener implements DialogInterface.OnClickListener {
    public final Feed_Posts_List_Activity activity;
    /**
     * True makes item 1 remove userId from the stored set; false makes it add userId.
     */
    public final boolean blockFlag;
    public final String userId;

    public BlockUserDialogListener(Feed_Posts_List_Activity activity, boolean blockFlag, String userId) {
        this.activity = activity;
        this.blockFlag = blockFlag;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Feed_Posts_List_Activity activity = this.activity;
        if (which == 0) {
            activity.playClickSound();
            // An inner instance bound to this activity supplies the OkHttp client used for the
            // report.
            Feed_Posts_List_Activity.ReactionClientHolder feedNoticeHolder = activity.new ReactionClientHolder();
            okhttp3.MultipartBody.Builder formBodyBuilder = new okhttp3.MultipartBody.Builder();
            formBodyBuilder.setType(okhttp3.MultipartBody.FORM);
            formBodyBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            // The reported message id is read from the activity's repostSource field, not passed
            // to this listener.
            formBodyBuilder.addFormDataPart("message_id", activity.repostSource);
            okhttp3.MultipartBody body = formBodyBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            UrlBuilder.buildUrl(new StringBuilder(), activity.serverUrl, "groups/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();

            // Sent asynchronously; FeedNoticeCallback receives the holder to handle the reply.
            feedNoticeHolder.client.newCall(request).enqueue(new FeedNoticeCallback(feedNoticeHolder));
        } else if (which == 1) {
            if (this.blockFlag) {
                // With no stored set there is nothing to remove, so neither a write nor a reload
                // happens.
                if (activity.sharedPref.contains("blockuserid")) {
                    // The stored set is copied into a new HashSet, so the removal edits the copy,
                    // which is then written back under the same key.
                    HashSet<String> blockedIds = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.sharedPref, "blockuserid"));
                    blockedIds.remove(this.userId);
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so loadBlockedUsers already sees the new set.
                    activity.sharedPref.edit().putStringSet("blockuserid", blockedIds).apply();
                    activity.loadBlockedUsers();
                }
            } else {
                SharedPreferences sharedPreferences;
                if (activity.sharedPref.contains("blockuserid")) {
                    HashSet<String> blockedIds = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.sharedPref, "blockuserid"));
                    // Adding an id that is already present leaves the set unchanged, since HashSet
                    // ignores duplicates.
                    blockedIds.add(this.userId);
                    sharedPreferences = activity.sharedPref;
                    PreferencesWriter.putStringSet(sharedPreferences, "blockuserid", blockedIds);
                } else {
                    // First block ever: a one-element set creates the key.
                    HashSet<String> blockedIds = new HashSet<>();
                    blockedIds.add(this.userId);
                    sharedPreferences = activity.sharedPref;
                    PreferencesWriter.putStringSet(sharedPreferences, "blockuserid", blockedIds);
                }

                // Runs after either write so the activity reflects the updated set.
                activity.loadBlockedUsers();
            }
        } else {
            activity.getClass();
        }
    }
}
