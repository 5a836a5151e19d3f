/*
 * Dialog listener with two jobs picked by the action number. Action 0 starts Main_Activity's
 * background task, calls loadAsync with "likeapp" and true, and cancels the dialog. Any other
 * number treats the host as Group_HashTags_List_Activity. It normalizes the text typed into the
 * hashtag field and posts user id, group id and hashtag name as a multipart form to
 * set_hashtag_name.php. GroupHashTagsReloadCallback handles the reply, and the dialog is cancelled
 * whether or not a request was sent.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import util.UserIdProvider;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsReloadCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import validators.UrlBuilder;

// Одна реализация OnClickListener на (хост, действие).
public final class HashTagDialogClickListener
        implements DialogInterface.OnClickListener {

    private static final int ACT_LIKE_APP = 0;

    public final FragmentActivity host;
    public final int action;

    public HashTagDialogClickListener(FragmentActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case ACT_LIKE_APP: {
                Main_Activity activity = (Main_Activity) host;
                activity.startBackgroundTask();
                activity.loadAsync("likeapp", true);
                dialog.cancel();
                break;
            }
            default: {
                Group_HashTags_List_Activity activity =
                        (Group_HashTags_List_Activity) host;
                activity.playClickSound();

                // Empty input skips the request but still reaches the cancel at the end.
                if (activity.hashtagInput.getText().toString().length() > 0) {
                    activity.query = activity.hashtagInput.getText().toString();
                    if (!activity.query.equals("")) {

                        // Worked example: "  summer  sale " trims to "summer  sale", collapses to
                        // "summer sale", becomes "summer_sale" and then "#summer_sale". Input
                        // already starting with # gets no second one. Only space characters are
                        // collapsed and replaced; tabs stay as typed.
                        activity.query = activity.query.trim();

                        //Заменяю больше 1 пробела на 1
                        activity.query = activity.query.replaceAll(" +", " ");

                        activity.query = activity.query.replace(" ", "_");

                        if (!activity.query.startsWith("#")) {
                            activity.query = "#" + activity.query;
                        }
                        // Each click creates a new holder; its client sends the request and the
                        // same holder is handed to the callback.
                        Group_HashTags_List_Activity.SecondApiHolder secondApiHolder =
                                activity.new SecondApiHolder();

                        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                        bodyBuilder.setType(MultipartBody.FORM);
                        bodyBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
                        bodyBuilder.addFormDataPart("group_id", activity.groupId);
                        bodyBuilder.addFormDataPart("hashtag_name", activity.query);
                        MultipartBody body = bodyBuilder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        // The request's URL has to come from this call. The builder gets no other
                        // url() call, and OkHttp's build() throws IllegalStateException without
                        // one.
                        UrlBuilder.appendAndReport(new StringBuilder(), activity.serverUrl, "groups/hashtags/set_hashtag_name.php", requestBuilder);
                        requestBuilder.method("POST", body);

                        Request request = requestBuilder.build();
                        secondApiHolder.client.newCall(request).enqueue(new GroupHashTagsReloadCallback(secondApiHolder));
                    }
                }

                // Cancelled after the call is enqueued, whatever the input was.
                dialog.cancel();
                break;
            }
        }
    }
}
