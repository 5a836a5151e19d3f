/*
 * Click handler that flips the static posts option on the main screen, updating the icon, the
 * check box, the activity fields and the stored preference together.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class StacPostClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;
    public final SharedPreferences.Editor editor;

    public StacPostClickListener(Main_Activity activity, ImageView imageView, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = imageView;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Main_Activity main_Activity = this.activity;
        main_Activity.startBackgroundTask();
        boolean enabled = main_Activity.showStaticPosts;
        ImageView imageView = this.icon;
        CheckBox checkBox = this.checkBox;
        SharedPreferences.Editor editor = this.editor;
        // Turning the option on sets the on icon, showStaticPosts to true and stacPostMode to 9.
        // Turning it off sets the off icon, false and mode 0, and the check box mirrors the
        // result.
        if (!enabled) {
            imageView.setBackgroundResource(R.drawable.option_two_on);
            main_Activity.showStaticPosts = true;
            main_Activity.stacPostMode = 9;
            checkBox.setChecked(true);
            editor.putBoolean("stac_post", true);
        } else {
            imageView.setBackgroundResource(R.drawable.option_two_off);
            main_Activity.showStaticPosts = false;
            main_Activity.stacPostMode = 0;
            checkBox.setChecked(false);
            editor.putBoolean("stac_post", false);
        }
        // apply saves the stac_post value asynchronously through the caller's editor, along with
        // any other edits still pending on that same editor.
        editor.apply();
    }
}
