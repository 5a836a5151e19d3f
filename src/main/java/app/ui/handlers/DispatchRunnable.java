/*
 * Performs one of five small actions on its target, chosen by type. Types 0 and 1 reach through a
 * callback's owner to its activity and hide the cities progress bar or the group comments loading
 * indicator. Types 2 to 4 hand the target to one method of the named class.
 */
package app.ui.handlers;

import android.view.View;

import com.ironsource.oc;
import com.yandex.mobile.ads.impl.nj0;

import tat.example.ildar.seer.cities.CitiesListCallback;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.GroupCommentsListCallback;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    
    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void run() {
        switch (type) {
            case 0: {
                CitiesListCallback runnable = (CitiesListCallback) target;
                Cities_List_Activity activity = runnable.owner.activity;
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the list
                // beneath it does not shift.
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 1: {
                GroupCommentsListCallback runnable = (GroupCommentsListCallback) target;
                runnable.owner.activity.loadingIndicator.setVisibility(View.INVISIBLE);
                break;
            }
            case 2: {
                androidx.appcompat.widget.k0_2 runnable = (androidx.appcompat.widget.k0_2) target;
                runnable.c(false);
                break;
            }
            case 3: {
                oc runnable = (oc) target;
                oc.L(runnable);
                break;
            }
            // Every type other than 0 to 3 lands here, so an unexpected type casts the target to
            // nj0.
            default: {
                nj0 runnable = (nj0) target;
                nj0.c(runnable);
                break;
            }
        }
    }
}
