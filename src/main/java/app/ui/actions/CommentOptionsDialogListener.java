package app.ui.actions;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.Request;
import tat.example.ildar.seer.groups.CommentRefreshCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * The menu of someone else's comment: item 0 reports the selected comment (the activity's
 * selectedCommentId) to the back end, item 1 blocks the author, or unblocks one already blocked.
 */
public final class CommentOptionsDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final boolean blocked;
    public final String authorId;

    public CommentOptionsDialogListener(Group_Comments_List_Activity activity, boolean blocked, String authorId) {
        this.activity = activity;
        this.blocked = blocked;
        this.authorId = authorId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Comments_List_Activity gc = this.activity;
        if (which == 0) {
            gc.playClickSound();
            // Comments are stored as group messages, so the report goes to the message report.
            Group_Comments_List_Activity.ReportCommentTask task = gc.new ReportCommentTask();
            MultipartBody.Builder form = new MultipartBody.Builder();
            form.setType(MultipartBody.FORM);
            form.addFormDataPart("user_id", gc.getDeviceUserId());
            form.addFormDataPart("message_id", gc.selectedCommentId);
            Request request = new Request.Builder()
                    .url(gc.serverUrl + "groups/messages/report_message.php")
                    .method("POST", form.build())
                    .build();
            task.requestClient.newCall(request).enqueue(new CommentRefreshCallback(task));
        } else if (which == 1) {
            if (blocked) {
                gc.unblockUser(authorId);
            } else {
                gc.blockUser(authorId);
            }
        }
    }
}
