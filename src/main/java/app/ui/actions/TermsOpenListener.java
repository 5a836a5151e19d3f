/*
 * Closes the dialog and opens the terms-of-use screen, setting the messages activity's
 * termsPending flag first.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsOpenListener implements View.OnClickListener {
   public final Group_Messages_List_Activity activity;
   public final androidx.appcompat.app.AlertDialog dialog;

   public TermsOpenListener(Group_Messages_List_Activity activity, androidx.appcompat.app.AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Group_Messages_List_Activity activity = this.activity;
      this.dialog.dismiss();
      // The flag is set before startActivity, so it is already true by the time the activity is
      // paused.
      activity.termsPending = true;
      activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
   }
}
