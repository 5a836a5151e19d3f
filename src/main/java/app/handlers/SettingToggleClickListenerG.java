/*
 * Flips one stored boolean setting on each click, using main.showWeightControl as the value that
 * decides the new state.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Toggles the "mob_vesi" setting and keeps main.showWeightControl, the image background, the check
 * box and the stored preference in step.
 */
public final class SettingToggleClickListenerG implements View.OnClickListener {
   public final Main_Activity activity;
   public final ImageView imageView;
   public final CheckBox checkBox;
   /**
    * The editor is shared across clicks, so each click's apply() also writes any other edits
    * pending on it.
    */
   public final SharedPreferences.Editor editor;

   public SettingToggleClickListenerG(Main_Activity activity, ImageView imageView, CheckBox checkBox, SharedPreferences.Editor editor) {
      this.activity = activity;
      this.imageView = imageView;
      this.checkBox = checkBox;
      this.editor = editor;
   }

   public final void onClick(View view) {
      Main_Activity main = this.activity;
      main.startBackgroundTask();
      ImageView image = this.imageView;
      CheckBox box = this.checkBox;
      SharedPreferences.Editor prefsEditor = this.editor;
      // For example, showWeightControl false gives the active drawable, a checked box and true
      // stored, and the next click reverses all four.
      if (!main.showWeightControl) {
         image.setBackgroundResource(R.drawable.opt_active_impr);
         main.showWeightControl = true;
         box.setChecked(true);
         prefsEditor.putBoolean("mob_vesi", true);
      } else {
         image.setBackgroundResource(R.drawable.opt_inactive_impr);
         main.showWeightControl = false;
         box.setChecked(false);
         prefsEditor.putBoolean("mob_vesi", false);
      }

      // apply() updates the in-memory preferences at once, writes to disk in the background and
      // reports no result.
      prefsEditor.apply();
   }
}
