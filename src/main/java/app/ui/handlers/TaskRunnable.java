/*
 * Runs one of four two-operand actions selected by kind. Kind 0 adds a comment id to the
 * "commidlike" preference set and reloads the liked comments. Kind 1 passes a JSON string to
 * My_Profile_Activity.showProfile. The other kinds pass both operands to static methods on other
 * classes. The first and second operands are cast per kind, so they must match the kind.
 */
package app.ui.handlers;

import validators.PreferencesHelper;
import validators.PreferencesWriter;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.wq;
import com.applovin.mediation.MaxAd;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.MyProfileUsimCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Comment like
                City_Comments_List_Activity.CommentAdapter holder = (City_Comments_List_Activity.CommentAdapter) first;
                holder.getClass();
                String id = ((City_Comments_List_Activity.CommentItem) second).commentId;
                City_Comments_List_Activity activity = holder.activity;
                HashSet<String> updatedSet;
                // When the key exists, a copy of the stored set gets the id; otherwise a new set
                // holds only this id. Adding an id already present leaves the set unchanged.
                if (activity.preferences.contains("commidlike")) {
                    updatedSet = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(activity.preferences, "commidlike"));
                    updatedSet.add(id);
                    PreferencesWriter.putStringSet(activity.preferences, "commidlike", updatedSet);
                } else {
                    updatedSet = new HashSet<>();
                    updatedSet.add(id);
                    PreferencesWriter.putStringSet(activity.preferences, "commidlike", updatedSet);
                }
                // The reload runs in both branches, on the thread running this task.
                activity.loadLikedComments();
                break;
            case 1:
                MyProfileUsimCallback callback = (MyProfileUsimCallback) first;
                // For kind 1 the second operand must be the JSON string.
                String json = (String) second;
                My_Profile_Activity.LoadProfileRequest requestHolder = callback.owner;
                My_Profile_Activity.showProfile(requestHolder.activity, json);
                break;
            case 2:
                MediationServiceImpl.d_2 mediation = (MediationServiceImpl.d_2) first;
                MaxAd maxAd = (MaxAd) second;
                MediationServiceImpl.d_2.a(mediation, maxAd);
                break;
            default:
                wq.a_2 failure = (wq.a_2) first;
                wq.a_2.a(failure, (Exception) second);
                break;
        }
    }
}
