/*
 * Same two-way click handling as MessageOptionsClickListener. Type 0 hides the keyboard and opens
 * the comment author's profile with "0". Any other type opens the message's content through
 * openContent, here with the value 3 and the same message fields.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageReplyClickListener implements View.OnClickListener {
   public final int type;
   public final Object holder;
   public final Object item;

   public MessageReplyClickListener(int type, Object holder, Object item) {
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
         // The keyboard is hidden first so it does not stay open over the profile screen.
         activity.hideKeyboard();
         activity.openProfile(String.valueOf(((Group_Comments_List_Activity.CommentItem)this.item).userId), "0");
         return;
      }
      default: {
         // Every non-zero type lands here, so holder and item must then be a MessageAdapter and a
         // MessageItem.
         Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter)this.holder;
         Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem)this.item;
         // Opens the post's media at position 3.
         Group_Messages_List_Activity.openContent(adapter.activity, message.id, 3, message.layoutType, message.blurStatus, message.mediaServer, message.videoStatus);
         return;
      }
      }
   }
}
