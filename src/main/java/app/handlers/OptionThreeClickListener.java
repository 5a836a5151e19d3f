/*
 * Toggles one map layer per dialog row, picked by the preference key given at construction. The
 * click flips the matching activity flag and uses the new value for three things: the icon's
 * opacity, the checkbox and the stored boolean. These always end up agreeing.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

/**
 * Rows three to six of the map options dialog: each toggles its layer setting ("mob_camera",
 * "mob_dps", "mob_motobat" or "mob_dtp"), keeping the activity's flag, the icon, the checkbox and
 * the stored preference in step (like RemontToggleListener).
 */
public final class OptionThreeClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;
    public final SharedPreferences.Editor editor;
    public final String key;

    public OptionThreeClickListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor, String key) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask();
        boolean on;
        // Any key other than the three named ones reaches default and flips showAccidents.
        switch (key) {
            // Flip and capture happen in one expression. For example, showMobileCameras false
            // becomes true and on is true.
            case "mob_camera": on = activity.showMobileCameras = !activity.showMobileCameras; break;
            case "mob_dps": on = activity.showPolice = !activity.showPolice; break;
            case "mob_motobat": on = activity.showMotoPatrols = !activity.showMotoPatrols; break;
            default: on = activity.showAccidents = !activity.showAccidents; break;
        }
        // A shown layer has a full icon, a hidden one a faded icon.
        icon.setAlpha(on ? 1f : 0.4f);
        // The checkbox follows the flag rather than driving it, so it always shows the state just
        // stored.
        checkBox.setChecked(on);
        // Written under the same key that chose the flag. apply() saves in the background and does
        // not report failure.
        editor.putBoolean(key, on);
        editor.apply();
    }
}
