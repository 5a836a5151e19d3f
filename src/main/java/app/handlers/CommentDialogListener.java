/*
 * Handles a dialog button for one of two activities, chosen by the action code fixed at
 * construction. Action 0 treats the target as Main_Activity and posts a multipart form to the
 * server's comment-creation script. The form holds the typed comment together with the user id,
 * position id and position type, and a completion toast is then shown. Any other action treats the
 * target as My_Profile_Activity and only plays a sound. Both branches cancel the dialog at the
 * end.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.StatusResponseCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import validators.UrlBuilder;

public final class CommentDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 means the comment flow and any other value the profile
     * flow. The target's class must match the branch, or the cast throws ClassCastException.
     */
    public final int action;
    public final FragmentActivity target;

    public CommentDialogListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity target = this.target;
        switch (this.action) {
            case 0:
                Main_Activity mainActivity = (Main_Activity)target;
                mainActivity.startBackgroundTask();
                String comment = mainActivity.commentInput.getText().toString();
                // An empty input leaves commentText unchanged, so whatever text was stored before
                // is what gets sent below.
                if (mainActivity.commentInput.getText().toString().length() > 0) {
                    mainActivity.commentText = comment;
                }

                Main_Activity.StatusUpdateTask holder = mainActivity.new StatusUpdateTask();
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                bodyBuilder.setType(MultipartBody.FORM);
                Main_Activity owner = holder.activity;
                bodyBuilder.addFormDataPart("user_id", owner.getDeviceUserId());
                bodyBuilder.addFormDataPart("pos_id", String.valueOf(owner.posId));
                bodyBuilder.addFormDataPart("pos_type", String.valueOf(owner.posType));
                bodyBuilder.addFormDataPart("comment_text", owner.commentText);
                MultipartBody body = bodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                // Given the server URL, the script path and the request builder. build() below
                // needs the builder to hold a URL by then.
                UrlBuilder.appendAndReport(new StringBuilder(), owner.serverUrl, "markers/comments/create_comment.php", requestBuilder);
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                // enqueue returns at once and the call completes on a background thread. The toast
                // below is therefore shown before the server answers and does not reflect the
                // outcome.
                holder.client.newCall(request).enqueue(new StatusResponseCallback(holder));
                mainActivity.showToastAsync(mainActivity.getResources().getString(R.string.msg_add_comment_complete));
                dialog.cancel();
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity)target;
                profileActivity.playSound();
                dialog.cancel();
        }

    }
}
