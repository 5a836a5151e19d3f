/*
 * Runs one of four actions chosen by opcode, on a target whose type depends on that opcode. Opcode
 * 0 records a liked message and refreshes likes, opcode 1 reveals the image-pick button, and the
 * rest hand the target to static helpers. A target of the wrong type for its opcode fails with
 * ClassCastException.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;

import com.ironsource.lt;
import com.ironsource.tt;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.LastMessageIdCallback;
import validators.PreferencesHelper;
import validators.PreferencesWriter;

public final class ActionRunnable implements Runnable {
    public final int opcode;
    public final Object target;

    public ActionRunnable(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public void run() {
        HashSet<String> alrSet;
        SharedPreferences preferences;
        switch (opcode) {
            case 0:
                Group_Comments_List_Activity gc = (Group_Comments_List_Activity) target;
                // Remember the liked message id
                if (gc.prefs.contains("mesidlike")) {
                    // The stored set is copied into a new HashSet before the add, so the set read
                    // from preferences is not changed in place; an id already present leaves the
                    // set unchanged.
                    alrSet = new HashSet<>((Collection) PreferencesHelper.getStringSet(gc.prefs, "mesidlike"));
                    alrSet.add(gc.messageId);
                    preferences = gc.prefs;
                } else {
                    alrSet = new HashSet<>();
                    alrSet.add(gc.messageId);
                    preferences = gc.prefs;
                }
                // Both branches reach here with preferences set to gc.prefs, and the likes are
                // refreshed only after the write.
                PreferencesWriter.putStringSet(preferences, "mesidlike", alrSet);
                gc.refreshLikes();
                return;
            case 1:
                // The new message's id has arrived (pre_create_message.php), so media can be picked.
                ((LastMessageIdCallback) target).holder.activity.pickImageButton.setVisibility(View.VISIBLE);
                return;
            case 2:
                lt.i((lt) target);
                return;
            // Every opcode other than 0, 1 and 2 lands here, so the target must then be a tt.
            default:
                tt.c((tt) target);
                return;
        }
    }
}
