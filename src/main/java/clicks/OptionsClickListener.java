package clicks;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The options button of a post in a group's message list: remembers the post and opens its menu,
 * "report" and "delete" (which the server carries out only for the post's author or the group's
 * admin). The kind is kept as the caller passes it.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Group_Messages_List_Activity.MessageAdapter adapter;
    public final Group_Messages_List_Activity.MessageItem item;

    public OptionsClickListener(int kind, Group_Messages_List_Activity.MessageAdapter adapter,
                                Group_Messages_List_Activity.MessageItem item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        final Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        activity.messageId = item.id;
        activity.reportedMessageId = item.id;
        activity.postId = item.id;
        activity.pendingMessage = item.text;
        // The server deletes only for the post's author or the group's admin.
        final boolean canDelete = true;
        String report = activity.getResources().getString(R.string.report);
        String delete = activity.getResources().getString(R.string.delete);
        String[] options = canDelete ? new String[]{report, delete} : new String[]{report};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    activity.showReportDialog();
                } else {
                    activity.new MessageDeleter().delete();
                }
            }
        });
        builder.create().show();
    }
}
