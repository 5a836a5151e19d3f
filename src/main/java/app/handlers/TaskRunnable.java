/*
 * Runs one of six deferred actions picked by kind, taking its inputs from first and second. Kind 0
 * draws a translucent red circle around a given point on the main screen's map. Kind 1 removes a
 * message id from the stored set of liked messages and reloads the liked list. The remaining kinds
 * pass both values to static methods of the first value's class, and every kind from 5 up, or
 * below 0, falls to the last of these.
 */
package app.handlers;

import android.graphics.Color;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.ironsource.ck;
import com.ironsource.zj;
import com.unity3d.mediation.LevelPlayAdInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;
import validators.PreferencesHelper;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first, second;

    public TaskRunnable(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int radius, color2, color1;
        Main_Activity h;
        Object h2;
        String commentId;
        switch (kind) {
            case 0:
                h = (Main_Activity) first;
                Z2.b_2 mapController = h.map;
                CircleOptions circleOptions = new CircleOptions();
                com.google.android.gms.maps.model.LatLng center = (com.google.android.gms.maps.model.LatLng) second;
                // Radius 500 and line width 5 are fixed for every circle; only the centre comes
                // from the caller.
                radius = 500;
                circleOptions.b = center;
                circleOptions.c = radius;
                int lineWidth = 5;
                // Both colours are the same red (253, 7, 7) with different alpha. The first has
                // 100 of 255, about 39% opaque, and the second has 30 of 255, about 12%, so the
                // second is much fainter.
                color1 = Color.argb(100 , 253 , 7 , 7);
                color2 = Color.argb(30 , 253 , 7 , 7);
                circleOptions.d = lineWidth;
                circleOptions.f = color1;
                circleOptions.g = color2;
                // The options are handed to the map object held in the activity's map field, and
                // nothing returned is kept.
                mapController.a(circleOptions);
                break;
            case 1:
                h2 = first;
                String messageId2 = ((MessageItem) second).messageId;
                // Nothing happens when "mesidlike" is absent, so unliking with no stored likes
                // neither writes preferences nor reloads.
                if (((tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter) h2).activity.prefs.contains("mesidlike")) {
                    Set<String> set = new HashSet<>((Collection) PreferencesHelper.getStringSet(((tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter) h2).activity.prefs, "mesidlike"));
                    // The stored set is copied before removal. For example, {"3","8"} with
                    // messageId "8" is written back as {"3"}, while an id not in the set leaves it
                    // unchanged but still triggers the write and the reload.
                    set.remove(messageId2);
                    ((tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter) h2).activity.prefs.edit().putStringSet("mesidlike", set).apply();
                    ((tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter) h2).activity.loadLikedMessages();
                }
                break;
            case 2:
                h2 = first;
                commentId = (String) second;
                com.applovin.impl.q1_2.a_2.f((com.applovin.impl.q1_2.a_2) h2, commentId);
                break;
            case 3:
                h2 = first;
                AppLovinBidTokenCollectionListener listener = (AppLovinBidTokenCollectionListener) second;
                com.applovin.impl.sdk.l_2.a((com.applovin.impl.sdk.l_2) h2, listener);
                break;
            case 4:
                h2 = first;
                LevelPlayAdInfo adInfo = (LevelPlayAdInfo) second;
                ck.s((ck) h2, adInfo);
                break;
            default:
                h2 = first;
                LevelPlayAdInfo adInfo1 = (LevelPlayAdInfo) second;
                zj.r((zj) h2, adInfo1);
                break;
        }
    }
}
