/*
 * Dialog listener with two jobs chosen by action. Action 0 acts only on list item 0. It starts
 * Main_Activity's background task and posts user id, selected comment id and position as a
 * multipart form to delete_comment.php. ProfileResponseCallback handles the reply with a new
 * ProfileUpdateTask. Any other action plays Group_Comments_List_Activity's click sound, sets
 * needsRefresh and opens My_Profile_Activity.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ProfileResponseCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import validators.UrlBuilder;

// Одна реализация OnClickListener на (хост, действие).
public final class RetryClickListener
        implements DialogInterface.OnClickListener {

    private static final int ACT_DELETE_COMMENT = 0;

    public final FragmentActivity host;
    public final int action;

    public RetryClickListener(FragmentActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case ACT_DELETE_COMMENT: {
                Main_Activity activity = (Main_Activity) host;
                // Первый пункт списка удаляет выбранный комментарий на сервере
                if (which == 0) {
                    activity.startBackgroundTask();
                    Main_Activity.ProfileUpdateTask requestHolderC = activity.new ProfileUpdateTask();

                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(MultipartBody.FORM);
                    bodyBuilder.addFormDataPart("user_id", activity.getDeviceUserId());
                    // The id is turned into text because form parts take strings;
                    // selectedCommentPosition is passed directly, so it is already a String.
                    bodyBuilder.addFormDataPart("comment_id", String.valueOf(activity.selectedCommentId));
                    bodyBuilder.addFormDataPart("comment_pos", activity.selectedCommentPosition);
                    MultipartBody formBody = bodyBuilder.build();

                    Request.Builder requestBuilder = new Request.Builder();
                    // The request's URL has to come from this call, since build() below throws
                    // IllegalStateException if none was set.
                    UrlBuilder.appendAndReport(new StringBuilder(), activity.serverUrl, "markers/comments/delete_comment.php", requestBuilder);
                    requestBuilder.method("POST", formBody);

                    Request request = requestBuilder.build();
                    // The delete request is asynchronous, so onClick returns before the server
                    // answers.
                    requestHolderC.client.newCall(request).enqueue(new ProfileResponseCallback(requestHolderC));
                }
                break;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) host;
                activity.playClickSound();
                // needsRefresh is set before the profile activity starts.
                activity.needsRefresh = true;
                Intent intent1 = new Intent(activity, My_Profile_Activity.class);
                activity.startActivity(intent1);
                break;
            }
        }
    }
}
