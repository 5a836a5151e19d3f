/*
 * Gives one stored object two roles. As a result callback it treats the object as the messages
 * activity. On RESULT_OK (-1), when "updatemessage" is "true", it shows the progress bar, resets
 * lastPosition to 0 and reloads the messages. As a Function it passes the object and its argument
 * to an external static method.
 */
package app.ui.actions;

import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.impl.tl;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessagesResultHandler implements ActivityResultCallback, androidx.arch.core.util.Function {
   public final Object activity;

   public MessagesResultHandler(Object activity) {
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      Group_Messages_List_Activity activity = (Group_Messages_List_Activity)this.activity;
      if(result.getResultCode() == -1) {
         try {
            // A missing extra becomes the string "null" and does not match. A null result intent
            // throws NullPointerException, which the catch below swallows.
            if(String.valueOf(result.getData().getStringExtra("updatemessage")).equals("true")) {
               activity.progressBar.setVisibility(View.VISIBLE);
               activity.lastPosition = 0;
               activity.reloadMessages();
            }
         } catch (NullPointerException e) {
         }
      }

   }

   @Override
   public Object apply(Object value) {
      return com.applovin.impl.sdk.ad.b_2.U((com.applovin.impl.sdk.ad.b_2)this.activity, (tl)value);
   }
}
