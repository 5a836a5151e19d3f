/*
 * A single adapter that implements several callback interfaces around one stored target. Each
 * callback casts target to the type it needs, so an instance works only for the callback that
 * matches the object it was built with. The main path is onComplete, which handles a
 * location-settings check for a Main_Activity by requesting the permission or starting a user
 * resolution.
 */
package app.handlers;

import android.content.IntentSender;

import com.applovin.impl.tl;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.jd;
import com.ironsource.nd;
import com.my.target.bb;
import com.my.target.db;

import tat.example.ildar.seer.Main_Activity;

public final class PlayServicesResultListener implements OnCompleteListener, mapping.Mapper, nd, db.a_2, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final Object target;

    public PlayServicesResultListener(Object target) {
        super();
        this.target = target;
    }

    public PlayServicesResultListener(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, Object target, long time) {
        this.target = target;
    }

    @Override
    public void a(jd event) {
        com.ironsource.sdk.controller.v_2.k(((com.ironsource.sdk.controller.v_2)target), event);
    }

    @Override
    public void a(boolean value) {
        ((bb)target).a(value);
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b_2.V(((com.applovin.impl.sdk.ad.b_2)target), ((tl)value));
    }

    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener)listener).getClass();
    }

    @Override
    public void onComplete(Task task) {
        Main_Activity activity = (Main_Activity)target;
        try {
            // getResult(ApiException.class) either returns the result or rethrows an ApiException
            // carried by the task, so a non-null result leads straight to the permission request.
            if(((settings.LocationSettingsResult)((Task<?>) task).getResult(ApiException.class)) != null) {
                activity.requestLocationPermission();
            }
        }
        catch(ApiException e) {
            // status code 6: the settings can be fixed by a user resolution
            if(e.getStatusCode() == 6) {
                // Request code 1 identifies this resolution when the activity's result callback
                // runs. A status-6 exception that isn't resolvable, or a failed send, is dropped.
                try {
                    ((ResolvableApiException)e).startResolutionForResult(activity, 1);
                }
                catch(ClassCastException | IntentSender.SendIntentException ignored) {
                }
            }
        }
    }
}
