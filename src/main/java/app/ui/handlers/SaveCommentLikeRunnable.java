/*
 * Runs one step per kind code, with the target cast to the type that kind expects. Kind 0 adds the
 * comment screen's message id to the stored "mesidlike" set and refreshes the like display. Kind 1
 * hides one group screen's progress bar, and kind 2 shows another's. Kinds 3 to 5 and any other
 * value pass the target to a static method of the matching class.
 */
package app.ui.handlers;

import validators.PreferencesHelper;
import validators.PreferencesWriter;

import android.view.View;

import com.applovin.impl.bm;
import com.applovin.impl.v9;
import com.ironsource.ph;
import com.ironsource.zo;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeSubmitCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class SaveCommentLikeRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SaveCommentLikeRunnable(Object aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                String id = activity.messageId;
                // The id is added to a copy, so the set that was read stays unchanged. Being a
                // HashSet, the copy ignores an id that is already stored. When the key is missing,
                // a new one-element set is written instead, and refreshLikeState runs after either
                // branch.
                if (activity.preferences.contains("mesidlike")) {
                    Set<String> likes = new HashSet<>(PreferencesHelper.getStringSet(activity.preferences, "mesidlike"));
                    likes.add(id);
                    PreferencesWriter.putStringSet(activity.preferences, "mesidlike", likes);
                } else {
                    HashSet<String> newLikes = new HashSet<>();
                    newLikes.add(id);
                    PreferencesWriter.putStringSet(activity.preferences, "mesidlike", newLikes);
                }
                activity.refreshLikeState();
                return;
            }
            // Hides the bar on the change screen reached through the submit callback; kind 2 shows
            // the bar on the create screen instead.
            case 1:
                ((GroupChangeSubmitCallback) target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((Group_Create_Activity.GroupCreateTask) target).outer.progressBar.setVisibility(View.VISIBLE);
                return;
            case 3:
                bm.e((bm) target);
                return;
            case 4:
                v9.F((v9) target);
                return;
            case 5:
                ph.f((ph) target);
                return;
            default:
                zo.g((zo) target);
        }
    }
}
