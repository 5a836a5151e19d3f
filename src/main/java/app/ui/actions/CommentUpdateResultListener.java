/*
 * Result callback for a launched screen: on RESULT_OK (-1), when the "updatecomment" extra is
 * "true", the messages activity reloads its liked messages and its blocked users.
 */
package app.ui.actions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class CommentUpdateResultListener implements ActivityResultCallback {
   public final Group_Messages_List_Activity activity;

   public CommentUpdateResultListener(Group_Messages_List_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      Group_Messages_List_Activity activity = this.activity;
      if(result.getResultCode() == -1) {
         try {
            // String.valueOf turns a missing extra into "null", so only an explicit "true"
            // matches. A null result intent throws NullPointerException, which the catch below
            // swallows.
            if(String.valueOf(result.getData().getStringExtra("updatecomment")).equals("true")) {
               activity.loadLikedMessages();
               activity.loadBlockedUsers();
            }
         } catch (NullPointerException e) {
         }
      }

   }
}
