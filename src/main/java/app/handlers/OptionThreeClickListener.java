package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

/**
 * Row of the map options dialog: toggles the "mob_camera" setting, keeping the activity's flag, the icon,
 * the checkbox and the stored preference in step (like RemontToggleListener).
 */
public final class OptionThreeClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;
    public final SharedPreferences.Editor editor;

    public OptionThreeClickListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask();
        boolean on = !activity.showMobileCameras;
        activity.showMobileCameras = on;
        // A shown layer has a full icon, a hidden one a faded icon.
        icon.setAlpha(on ? 1f : 0.4f);
        checkBox.setChecked(on);
        editor.putBoolean("mob_camera", on);
        editor.apply();
    }
}
