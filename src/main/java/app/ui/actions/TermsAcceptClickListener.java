/*
 * Accept button for the terms dialog. With the checkbox ticked, it closes the dialog, opens
 * message creation and stores termsofuse = 1 in preferences. Otherwise it shows a reminder to tick
 * the box.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class TermsAcceptClickListener implements View.OnClickListener {
   public final Group_Messages_List_Activity activity;
   public final CheckBox checkBox;
   public final androidx.appcompat.app.AlertDialog dialog;

   public TermsAcceptClickListener(Group_Messages_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
      this.activity = activity;
      this.checkBox = checkBox;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Group_Messages_List_Activity activity = this.activity;
      if(this.checkBox.isChecked()) {
         this.dialog.dismiss();
         activity.openCreateMessage();
         SharedPreferences.Editor editor = activity.prefs.edit();
         editor.putInt("termsofuse", 1);
         // apply writes in the background, so the flag may be saved after the create screen has
         // already opened.
         editor.apply();
      } else {
         activity.showMessageMenu(activity.getResources().getString(R.string.tick_to_accept_terms));
      }
   }
}
