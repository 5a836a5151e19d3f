/*
 * Shared click handler, picked by the kind code. Kind 0 plays a click sound and opens the author's
 * profile from a city message row. Any other kind stores termsofuse = 1 in the terms screen's
 * preferences and hides the clicked button. Target and data are cast per kind, so a mismatched
 * pair throws ClassCastException.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;


import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsOrJoinClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public TermsOrJoinClickListener(int aKind, Object aTarget, Object aData) {
        kind = aKind;
        target = aTarget;
        data = aData;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MessageOwnerTask owner = (MessageOwnerTask) target;
                MessageItem item = (MessageItem) data;
                City_Messages_List_Activity activity = owner.activity;
                activity.playClickSound();
                // needsBlockRefresh is set before openProfile, so it is already true when the list
                // becomes visible again.
                activity.needsBlockRefresh = true;
                City_Messages_List_Activity.openProfile(activity, String.valueOf(item.userId));
                return;
            }
            default:
                Terms_Of_Use_Activity activity = (Terms_Of_Use_Activity) target;
                Button button = (Button) data;
                SharedPreferences.Editor prefsEditor = activity.preferences.edit();
                prefsEditor.putInt("termsofuse", 1);
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so a read right after this already sees 1.
                prefsEditor.apply();
                // GONE also frees the button's space in the layout, which INVISIBLE would keep.
                button.setVisibility(View.GONE);
                return;
        }
    }
}
