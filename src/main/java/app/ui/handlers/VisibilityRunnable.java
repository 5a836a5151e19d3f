/*
 * Runs one deferred action selected by kind on a single target. Kind 0 hides the city comments
 * loading bar, and kind 1 shows the profile progress bar. The other kinds pass the target to
 * static methods on other classes. The target is cast per kind, so the two must match.
 */
package app.ui.handlers;

import android.view.View;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.CommentsFetchCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class VisibilityRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public VisibilityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // CommentsFetchCallback hide loading bar
                CommentsFetchCallback callback = (CommentsFetchCallback) target;
                // The activity is reached through the callback's owner.
                City_Comments_List_Activity activity = callback.owner.activity;
                // INVISIBLE keeps the bar's layout space instead of collapsing it.
                activity.loadingBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // RequestHolder show progress bar
                My_Profile_Activity.RequestHolder holder = (My_Profile_Activity.RequestHolder) target;
                // VISIBLE shows the progress bar held by the profile activity.
                holder.activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                androidx.activity.i_2.a((androidx.activity.i_2)
                        target);
                break;
            case 3:
                MaxAdViewImpl.i((MaxAdViewImpl) target);
                break;
            case 4:
                com.ironsource.lifecycle.b_2.c((com.ironsource.lifecycle.b_2) target);
                break;
            default:
                com.monetization.ads.mediation.banner.e_2.b((com.monetization.ads.mediation.banner.d_2) target);
                break;
        }
    }
}
