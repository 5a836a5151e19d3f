/*
 * Runs one UI or data step per kind code, with the target cast to the type that kind expects. Kind
 * 0 takes the current message id out of the stored "mesidlike" set, kind 1 hides a progress bar,
 * and kind 2 empties the group message lists and starts both loaders again. Kinds 3 to 6 and any
 * other value pass the target to a static method of the matching class.
 */
package app.ui.handlers;

import validators.PreferencesHelper;

import android.view.View;

import com.applovin.impl.v9;
import com.ironsource.hk;
import com.ironsource.ph;
import com.ironsource.zo;
import com.yandex.mobile.ads.impl.ig1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeResultCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.GroupMessage;

public final class ClearLikesRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ClearLikesRunnable(Object aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                String id = activity.messageId;
                // The id is removed from a copy, so the set that was read stays unchanged, and the
                // copy is written back with apply(). An id that is not in the set writes back the
                // same contents. If the key was never written, nothing changes and
                // refreshLikeState is not called.
                if (activity.preferences.contains("mesidlike")) {
                    Set<String> likes = new HashSet<>(PreferencesHelper.getStringSet(activity.preferences, "mesidlike"));
                    likes.remove(id);
                    activity.preferences.edit().putStringSet("mesidlike", likes).apply();
                    activity.refreshLikeState();
                    return;
                }
                return;
            }
            case 1:
                GroupChangeResultCallback cb = (GroupChangeResultCallback) target;
                cb.owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                Group_Messages_List_Activity activity2 = (Group_Messages_List_Activity) target;
                // A load that is already running turns the refresh into a no-op, so the lists are
                // not cleared under it and no second pair of loaders is started.
                if (activity2.loadingMessages) {
                    return;
                }
                ArrayList<Group_Messages_List_Activity.MessageItem> previews = Group_Messages_List_Activity.previewMessages;
                // Either shared static list may be null. Each list that exists is emptied and its
                // adapter is notified, so the view drops stale rows before the loaders fill it
                // again.
                if (previews != null) {
                    previews.clear();
                    activity2.messageAdapter.notifyDataSetChanged();
                }
                ArrayList<GroupMessage> list = Group_Messages_List_Activity.previewGroups;
                if (list != null) {
                    list.clear();
                    activity2.previewAdapter.notifyDataSetChanged();
                }
                // upOrDown is set back to 0 before either loader is created.
                activity2.upOrDown = 0;
                Group_Messages_List_Activity.GroupInfoLoader.launch(activity2.new GroupInfoLoader());
                Group_Messages_List_Activity.MessagesLoader.launch(activity2.new MessagesLoader());
                return;
            case 3:
                v9.G((v9) target);
                return;
            case 4:
                hk.e((hk) target);
                return;
            case 5:
                ph.g((ph) target);
                return;
            case 6:
                zo.j((zo) target);
                return;
            default:
                ig1.g((ig1) target);
        }
    }
}
