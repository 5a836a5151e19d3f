/*
 * Toggles the road-works display option of a Main_Activity on each click. It flips the activity's
 * showRoadWorks flag and keeps the icon, the check box and the mob_remont preference in step with
 * the new value.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class RemontToggleListener implements View.OnClickListener {
    public final Main_Activity activity;

    public final CheckBox checkBox;

    public final SharedPreferences.Editor editor;

    public final ImageView icon;

    public RemontToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        activity.startBackgroundTask();
        // The new state is the opposite of the activity's current flag, not of the check box's
        // state.
        if(!activity.showRoadWorks) {
            this.icon.setBackgroundResource(R.drawable.option_eight_on);
            activity.showRoadWorks = true;
            this.checkBox.setChecked(true);
            this.editor.putBoolean("mob_remont", true);
        }
        else {
            this.icon.setBackgroundResource(R.drawable.option_eight_off);
            activity.showRoadWorks = false;
            this.checkBox.setChecked(false);
            this.editor.putBoolean("mob_remont", false);
        }

        // apply updates memory at once and writes to disk asynchronously, so the click handler
        // doesn't wait for storage.
        this.editor.apply();
    }
}
