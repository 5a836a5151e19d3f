/*
 * Runs one deferred action on target chosen by type: finishing an activity, hiding a TextView or
 * progress bar, handing target to library helpers, or calling it. Since each branch casts target,
 * type and target must match.
 */
package app.ui.handlers

import android.view.View
import android.widget.TextView
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.x9
import com.my.target.common.MyTargetContentProvider
import tat.example.ildar.seer.cities.City_Create_Message_Activity
import tat.example.ildar.seer.profile.OtherProfileDetailsCallback

class ViewActionRunnable(target: Any, val type: Int) : Runnable {

    val target: Any

    override fun run() {
        // Any type outside 0 to 5 treats target as a no-argument function and calls it.
        when (type) {
            0 -> (target as City_Create_Message_Activity).finish()
            1 -> (target as TextView).setVisibility(View.INVISIBLE)
            2 -> (target as OtherProfileDetailsCallback).owner.activity.progressBar.setVisibility(View.INVISIBLE)
            3 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            4 -> x9.G(target as x9)
            5 -> MyTargetContentProvider.a(target as MyTargetContentProvider)
            else -> (target as () -> Unit).invoke()
        }
    }

    init {
        this.target = target
    }
}
