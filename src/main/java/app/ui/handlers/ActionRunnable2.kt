/*
 * Runs one deferred action chosen by type on the target passed with it. Each branch casts target
 * to the class it expects, so every type must be paired with a matching object or run() throws
 * ClassCastException. The actions load saved state into a comment list screen, hide group status
 * views, send lifecycle events, commit preferences, forward to library helpers or clear a flag.
 */
package app.ui.handlers

import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.Lifecycle
import com.applovin.impl.mg
import com.ironsource.pi
import com.unity3d.ironsourceads.InitListener
import com.yandex.mobile.ads.impl.bh
import java.util.WeakHashMap
import tat.example.ildar.seer.cities.City_Comments_List_Activity
import tat.example.ildar.seer.groups.GroupCreateCheckCallback
import tat.example.ildar.seer.groups.GroupInfoParseCallback

class ActionRunnable2(target: Any, val type: Int) : Runnable {

    /**
     * Stored as Any and assigned in init; only type tells which class each branch casts it to.
     */
    val target: Any

    override fun run() {
        when (type) {
            0 -> {
                // The read of commentsList has no effect on the three calls that follow, which
                // load the stored liked message ids (header), liked comment ids (list) and blocked
                // users from prefs off the UI thread, before the first rows are drawn.
                val commentsList = City_Comments_List_Activity.comments
                (target as City_Comments_List_Activity).loadLikedMessages()
                (target as City_Comments_List_Activity).loadLikedComments()
                (target as City_Comments_List_Activity).loadBlockedUsers(true)
            }
            1 -> (target as GroupInfoParseCallback).owner.outer.infoStatusView.setVisibility(View.INVISIBLE)
            2 -> (target as GroupCreateCheckCallback).owner.outer.checkStatusView.setVisibility(View.INVISIBLE)
            3 -> {
                val owner = target as androidx.lifecycle.v_2
                val i = owner.c
                val registry = owner.h
                // ON_PAUSE is sent only when c is zero, and that sets d. The ON_STOP check runs
                // after it, so when c and b are both zero one run sends ON_PAUSE then ON_STOP, in
                // that order.
                if (i == 0) {
                    owner.d = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
            4 -> mg.d(target as mg)
            // commit() writes synchronously, and its boolean result is dropped.
            5 -> (target as SharedPreferences.Editor).commit()
            6 -> pi.d(target as InitListener)
            7 -> bh.e(target as bh)
            else -> {
                // Every type outside 0 to 7 lands here, and k is the only tracker field changed.
                val tracker = target as x5.Z_2
                val visibleViews: WeakHashMap<View, A6.w_2> = tracker.f
                val dispatcher = tracker.b
                tracker.k = false
            }
        }
    }

    init {
        this.target = target
    }
}
