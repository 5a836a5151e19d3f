/*
 * Runs one of five actions on an untyped target, chosen by the code. Codes 0 and 1 hide the
 * progress bar of the activity behind a group-change submit callback or a group-create check
 * callback. Code 2 starts a new profile load request bound to the profile activity. The rest pass
 * the target to a static method of its own type.
 */
package app.ui.actions;

import android.view.View;
import com.ironsource.ph;
import com.yandex.mobile.ads.mediation.unityads.uat;

import tat.example.ildar.seer.groups.GroupChangeSubmitCallback;
import tat.example.ildar.seer.groups.GroupCreateCheckCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ProfileActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((GroupChangeSubmitCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((GroupCreateCheckCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                My_Profile_Activity my_Profile_Activity = (My_Profile_Activity) this.target;
                // LoadProfileRequest is an inner class, so it is created through the activity
                // instance with .new before being started.
                My_Profile_Activity.LoadProfileRequest.start(my_Profile_Activity.new LoadProfileRequest());
                return;
            case 3:
                ph.i((ph) this.target);
                return;
            default:
                uat.b((uat) this.target);
                return;
        }
    }
}
