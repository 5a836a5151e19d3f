/*
 * Bundles five small follow-up steps for different screens, selected by kind and applied to a
 * target cast for that step. The steps show a status view, drop the current message from the saved
 * set of liked message ids and reload likes, fill the message input's suggestions from loaded
 * rows, hide a progress bar, or pass target to xm.h. A target of the wrong type for its kind
 * throws ClassCastException.
 */
package app.handlers;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.applovin.impl.xm;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupMembersCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupListCallback;
import validators.PreferencesHelper;

public final class CommentsLoadRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CommentsLoadRunnable(Object target, int mode) {
        this.kind = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Main_Activity) this.target).statusView.setVisibility(View.VISIBLE);
                return;

            case 1:
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                // Nothing happens when no liked set was ever saved under "mesidlike".
                if (activity.prefs.contains("mesidlike")) {
                    Collection set = (Collection) PreferencesHelper.getStringSet(activity.prefs, "mesidlike");
                    // The code edits a copy, so the set read from preferences is not changed in
                    // place. For example, {"12","40"} with messageIdText "40" is saved as {"12"},
                    // and an id that is not in the set leaves it unchanged.
                    HashSet<String> updated = new HashSet<>(set);
                    updated.remove(activity.messageIdText);
                    // apply() writes in the background, and loadMessageLikes() runs right after
                    // it.
                    activity.prefs.edit().putStringSet("mesidlike", updated).apply();
                    activity.loadMessageLikes();
                }
                return;

            case 2:
                Group_Create_Message_Activity.HashtagsLoader loaderActivity = ((GroupListCallback) this.target).holder;
                Group_Create_Message_Activity groupActivity = loaderActivity.activity;
                AutoCompleteTextView autoCompleteTextView = groupActivity.messageInput;
                String[] names = new String[groupActivity.dataTable.length];
                for (int i = 0; i < groupActivity.dataTable.length; i++) {
                    // Column 1 of each row is the suggestion text, so every row needs at least two
                    // entries; for example, {{"7","news"}} gives ["news"].
                    names[i] = groupActivity.dataTable[i][1];
                }
                ArrayAdapter adapter = new ArrayAdapter(groupActivity, android.R.layout.simple_dropdown_item_1line, names);
                autoCompleteTextView.setAdapter(adapter);
                // The send button is shown only once the suggestions adapter is in place.
                loaderActivity.activity.sendButton.setVisibility(View.VISIBLE);
                return;

            case 3:
                ((GroupMembersCallback) this.target).outerHolder.activity.progressBar.setVisibility(View.INVISIBLE);
                return;

            default:
                // Every kind other than 0 to 3 expects an xm target.
                xm.h((xm) this.target);
                return;
        }
    }
}
