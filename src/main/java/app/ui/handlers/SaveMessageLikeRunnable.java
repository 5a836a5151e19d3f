/*
 * Runs one step per kind code, with target and data cast to the types that kind expects. Kind 0
 * records a like for a city message in the "mesidlike" set and then calls persistLikes; the like
 * toggle starts it on a new thread. Kinds 1 to 4 pass target and data to static methods of other
 * classes. Any other kind casts data to an Intent, hands it to IntentHandler.handle and ignores
 * target.
 */
package app.ui.handlers;

import validators.PreferencesHelper;
import validators.PreferencesWriter;

import android.content.Intent;

import com.ironsource.dp;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.zj;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.yandex.mobile.ads.impl.ai0;
import com.yandex.mobile.ads.impl.tj0;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import receivers.IntentHandler;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageItem;
import tat.example.ildar.seer.cities.City_Messages_List_Activity.MessageOwnerTask;

public final class SaveMessageLikeRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object data;

    public SaveMessageLikeRunnable(int aKind, Object aTarget, Object aData) {
        kind = aKind;
        target = aTarget;
        data = aData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MessageOwnerTask owner = (MessageOwnerTask) target;
                MessageItem item = (MessageItem) data;
                String id = item.messageIdText;
                City_Messages_List_Activity activity = owner.activity;
                // The id is added to a copy of the stored set, or to a new set when the key is
                // absent. Because it is a HashSet, liking an id that is already stored writes an
                // unchanged set.
                if (activity.prefs.contains("mesidlike")) {
                    Set<String> likes = new HashSet<>(PreferencesHelper.getStringSet(activity.prefs, "mesidlike"));
                    likes.add(id);
                    PreferencesWriter.putStringSet(activity.prefs, "mesidlike", likes);
                } else {
                    HashSet<String> newLikes = new HashSet<>();
                    newLikes.add(id);
                    PreferencesWriter.putStringSet(activity.prefs, "mesidlike", newLikes);
                }
                // persistLikes is called only after the set has been written, in both branches.
                activity.persistLikes();
                return;
            }
            case 1:
                dp.c((dp) target, (IronSourceError) data);
                return;
            case 2:
                zj.m((zj) target, (LevelPlayBannerAdViewListener) data);
                return;
            case 3:
                com.my.tracker.obfuscated.p_2.x((com.my.tracker.obfuscated.p_2) target, (List) data);
                return;
            case 4:
                ai0.j((HashSet) target, (tj0) data);
                return;
            default:
                IntentHandler.handle((Intent) data);
        }
    }
}
