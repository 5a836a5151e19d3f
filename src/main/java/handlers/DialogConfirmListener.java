package handlers;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.IgnoreResponseCallback;
import util.UserIdProvider;

/**
 * OK in the report dialog of a group's message list: sends the report for the chosen post
 * (reportedMessageId; "0" reports the group itself) to groups/messages/report_message.php and
 * thanks the user. The kind is kept as the caller passes it.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final int kind;

    public DialogConfirmListener(Group_Messages_List_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
        builder.addFormDataPart("message_id", activity.reportedMessageId != null ? activity.reportedMessageId : "0");
        builder.addFormDataPart("group_id", activity.groupId != null ? activity.groupId : "");
        Request request = new Request.Builder()
                .url(activity.serverUrl + "groups/messages/report_message.php")
                .method("POST", builder.build())
                .build();
        new OkHttpClient().newCall(request).enqueue(new IgnoreResponseCallback());
        activity.showToast(activity.getResources().getString(R.string.report_message));
        dialog.dismiss();
    }
}
