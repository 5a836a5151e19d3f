/*
 * Runs one of seven deferred actions on a stored target, picked by an integer code set at
 * construction. The actions are: hiding a message screen's progress bar, calling
 * Groups_List_Activity.hideThirdTab, showing a profile screen's progress bar, or passing the
 * target to kt.i, q5_2.K, a_2.a or e_2.a(). The target is cast per code, so the code and the
 * target must match.
 */
package app.ui.actions;

import android.view.View;
import com.ironsource.kt;
import com.ironsource.q5_2;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MultiActionRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            // Hides the progress bar with INVISIBLE, so it keeps its layout space.
            case 0: {
                ((Group_Create_Message_Activity)this.target).mainProgressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                Groups_List_Activity.hideThirdTab((Groups_List_Activity)this.target);
                break;
            }
            case 2: {
                ((My_Profile_Activity.LoadProfileRequest)this.target).activity.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                kt.i((kt)this.target);
                break;
            }
            case 4: {
                q5_2.K((q5_2)this.target);
                break;
            }
            case 5: {
                com.my.tracker.obfuscated.a_2.a((com.my.tracker.obfuscated.a_2)this.target);
                break;
            }
            // Any code outside 0 through 5, including negative values, lands here and calls a() on
            // an e_2 target.
            default: {
                ((io.appmetrica.analytics.impl.e_2)this.target).a();
            }
        }
    }

    public final int action;
    public final Object target;

    public MultiActionRunnable(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}
