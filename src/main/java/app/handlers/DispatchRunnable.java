/*
 * Runs one of several deferred calls chosen by kind, using the two stored objects as its
 * arguments. Kind 0 asks a map fragment for its map and registers a MapReadyCallback for the
 * activity. Kinds 1 to 3 hand both objects to static methods of their cast types. Any other kind
 * reports a released DRM session to a listener, using a Pair of window index and media period id.
 */
package app.handlers;

import android.util.Pair;

import com.google.android.gms.maps.SupportMapFragment;
import com.ironsource.lk;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.impl.lg1;
import com.yandex.mobile.ads.impl.tl1;
import com.yandex.mobile.ads.impl.yf;

import tat.example.ildar.seer.Main_Activity;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * first and second must match the types cast for the chosen kind, or run throws
     * ClassCastException.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) first;
                MapReadyCallback callback = new MapReadyCallback(activity);
                SupportMapFragment fragment = (SupportMapFragment) second;
                checks.ThreadChecks.checkMainThread("getMapAsync must be called on the main thread.");
                fragment.T.o(callback);
                return;
            }
            case 1: {
                lk.m((IronSourceError) first, (lk) second);
                return;
            }
            case 2: {
                lg1.c((lg1) first, (tl1) second);
                return;
            }
            case 3: {
                yf.a_2.a((yf.a_2) first, (Exception) second);
                return;
            }
            default: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener dispatcher = ((com.google.android.exoplayer2.t_2.a_2) first).this$0.h;
                // second must be a Pair whose first is the Integer passed as the window index and
                // whose second is the media period id. Any other contents throw
                // ClassCastException.
                Pair pair = (Pair) second;
                dispatcher.onDrmSessionReleased((Integer) pair.first, (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) pair.second);
                return;
            }
        }
    }
}
