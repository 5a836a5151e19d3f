/*
 * Click handler: type 0 is used for a comment's menu button, and any other type opens a message's
 * content. For a comment, it stores the selected comment id on the activity and then shows one of
 * two dialogs. One offers report and block or unblock through ReportDialogListener; the other
 * offers a single delete option through CommentDeleteDialogListener. For a message, it passes the
 * message's id and display fields to openContent with the value 4.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;

import app.ui.handlers.ReportDialogListener;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageMenuClickListener implements View.OnClickListener {
   public final int type;
   public final Object holder;
   public final Object item;

   public MessageMenuClickListener(int type, Object holder, Object item) {
      this.type = type;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         Group_Comments_List_Activity.CommentAdapter adapter = (Group_Comments_List_Activity.CommentAdapter)this.holder;
         Group_Comments_List_Activity activity = adapter.activity;
         activity.hideKeyboard();
         Group_Comments_List_Activity.CommentItem comment = (Group_Comments_List_Activity.CommentItem)this.item;
         // Compares ids, so a comment counts as the user's own only when its author id
         // matches this device's user id exactly.
         boolean own = String.valueOf(comment.userId).equals(activity.getDeviceUserId());
         String commentId = comment.commentId;
         // someone else's comment seen by a non-admin: report or (un)block the author
         if(!own && !activity.groupOwnerId.equals(activity.getDeviceUserId())) {
            long authorId = comment.userId;
            String authorIdText = String.valueOf(authorId);
            boolean blocked = activity.isUserBlocked(String.valueOf(authorId));
            // The id is stored before the dialog opens, so the dialog's listener acts on the
            // comment that was tapped.
            activity.selectedCommentId = commentId;
            String firstOption = activity.getResources().getString(R.string.report_comment);
            String blockOption = blocked ? activity.getResources().getString(R.string.unblock_author)
                  : activity.getResources().getString(R.string.block_author);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            // The blocked flag and the author id go to the listener so the second item does what
            // its label says, blocking or unblocking that author.
            builder.setItems(new String[]{firstOption, blockOption}, new ReportDialogListener(activity, blocked, authorIdText, 2));
            builder.setCancelable(true);
            builder.create().show();
         } else {
            // This branch is reached when the comment is the user's own or when the device user
            // owns the group, so the group owner can delete any comment.
            activity.selectedCommentId = commentId;
            String[] options = {activity.getResources().getString(R.string.delete_comment)};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setItems(options, new CommentDeleteDialogListener(activity));
            builder.setCancelable(true);
            builder.create().show();
         }
         return;
      }
      default: {
         Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter)this.holder;
         Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem)this.item;
         Group_Messages_List_Activity.openContent(adapter.activity, message.id, 4, message.layoutType, message.blurStatus, message.mediaServer, message.videoStatus);
         return;
      }
      }
   }
}
