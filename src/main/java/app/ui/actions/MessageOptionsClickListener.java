/*
 * Click handler with two uses, picked by type. Type 0 hides the keyboard and opens the profile of
 * the comment's author, passing "0" as the second argument. Any other type opens a message's
 * content through openContent, with the value 2 and the message's layout, blur, media server and
 * video fields.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageOptionsClickListener implements View.OnClickListener {
   public final int type;
   public final Object holder;
   public final Object item;

   public MessageOptionsClickListener(int type, Object holder, Object item) {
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
         // The author id is a long, turned into its decimal string before the profile is opened.
         activity.openProfile(String.valueOf(((Group_Comments_List_Activity.CommentItem)this.item).userId), "0");
         return;
      }
      default: {
         // Every non-zero type lands here, so holder and item must then be a MessageAdapter and a
         // MessageItem.
         Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter)this.holder;
         Group_Messages_List_Activity.MessageItem message = (Group_Messages_List_Activity.MessageItem)this.item;
         // Opens the post's media at position 2.
         Group_Messages_List_Activity.openContent(adapter.activity, message.id, 2, message.layoutType, message.blurStatus, message.mediaServer, message.videoStatus);
         return;
      }
      }
   }
}
