/*
 * Runs a small deferred action picked by kind. Kinds 0 to 2 hide the loading indicator of
 * whichever activity owns the stored holder, working out the holder's type at run time. Kinds 3
 * and up cast target to another type and call into it, and kind 5 also copies the popup-showing
 * state it reads into the target.
 */
package app.handlers;

import android.view.View;
import com.applovin.impl.sg_2;

public final class VisibilityRunnable implements Runnable {
    public final int kind;

    public final Object target;

    /**
     * kind must match target's type. Kinds 0 to 2 accept any of the five holder types tested in
     * run, and every other kind needs exactly the type it casts to.
     */
    public VisibilityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                // The callers of kinds 0 to 2 pass different holders (a marker-info, comments or
                // profile callback, or a profile request), so the indicator is found by type.
                android.view.View indicator;
                if (target instanceof tat.example.ildar.seer.UserInfoCallback) {
                    indicator = ((tat.example.ildar.seer.UserInfoCallback)target).owner.activity.loadingIndicator;
                } else if (target instanceof tat.example.ildar.seer.cities.CommentsFetchCallback) {
                    indicator = ((tat.example.ildar.seer.cities.CommentsFetchCallback)target).owner.activity.loadingBar;
                } else if (target instanceof tat.example.ildar.seer.cities.CommentsLoadCallback2) {
                    indicator = ((tat.example.ildar.seer.cities.CommentsLoadCallback2)target).host.activity.loadingBar;
                } else if (target instanceof tat.example.ildar.seer.profile.MyProfileSimCallback) {
                    indicator = ((tat.example.ildar.seer.profile.MyProfileSimCallback)target).owner.activity.progressBar;
                } else {
                    // Any target that matches none of the first four types is taken as a profile
                    // RequestHolder. Any other type throws ClassCastException.
                    indicator = ((tat.example.ildar.seer.profile.My_Profile_Activity.RequestHolder)target).activity.progressBar;
                }
                // INVISIBLE hides the indicator but keeps its layout space, unlike GONE.
                indicator.setVisibility(View.INVISIBLE);
                return;
            }
            case 3: {
                ((com.applovin.exoplayer2.ui.d_2)target).a();
                return;
            }
            case 4: {
                sg_2.s((sg_2)target);
                return;
            }
            case 5: {
                com.google.android.material.textfield.o_2 delegate = (com.google.android.material.textfield.o_2)target;
                boolean popupShowing = delegate.e.isPopupShowing();
                delegate.t(popupShowing);
                delegate.j = popupShowing;
                return;
            }
            case 6: {
                com.ironsource.lifecycle.b_2.d((com.ironsource.lifecycle.b_2)target);
                return;
            }
            default: {
                // Any kind above 6, or below 0, ends here with target treated as an Object array.
                io.appmetrica.analytics.impl.i1_2.a((Object[])target);
                return;
            }
        }
    }
}
