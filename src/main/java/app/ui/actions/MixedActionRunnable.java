/*
 * Runnable with four jobs chosen by type, each casting target and payload to the classes it needs.
 * Type 0 hands a new HashTagMapReadyCallback for a hashtag map activity to a SupportMapFragment.
 * Types 1 and 2 pass their two objects on to ck.i and w72.a_2.b, and any other value reports a DRM
 * session release to a listener. Objects of the wrong classes for a type throw ClassCastException
 * when run.
 */
package app.ui.actions;

import checks.ThreadChecks;

import com.google.android.gms.maps.SupportMapFragment;
import com.ironsource.ck;
import com.unity3d.mediation.LevelPlayAdError;
import com.yandex.mobile.ads.impl.d82;
import com.yandex.mobile.ads.impl.w72;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class MixedActionRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public MixedActionRunnable(int type, Object target, Object payload) { this.type = type; this.target = target; this.payload = payload; }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Group_HashTag_Map_Activity mapA = (Group_HashTag_Map_Activity) target;
                HashTagMapReadyCallback callback = new HashTagMapReadyCallback(mapA);
                SupportMapFragment fragment = (SupportMapFragment) payload;
                // Same as getMapAsync: main-thread check, then hand the callback to the fragment's map delegate
                ThreadChecks.ensureMainThread("getMapAsync must be called on the main thread.");
                // This delegate call comes after the thread check, so the callback is registered
                // only once that check has run.
                fragment.T.o(callback);
                break;
            case 1:
                ck.i((ck) payload, (LevelPlayAdError) target);
                break;
            case 2:
                w72.a_2 subtask = (w72.a_2) target;
                d82 mediaItem = (d82) payload;
                w72.a_2.b(subtask, mediaItem);
                break;
            default:
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher entry = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) target;
                // The dispatcher's window index and media period id go unchanged to the listener
                // held in payload.
                int adGroupIndex = entry.windowIndex;
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaSource = entry.mediaPeriodId;
                // The obfuscated listener call (D) is one of the (window, period) DRM callbacks; the release one is used.
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) payload).onDrmSessionReleased(adGroupIndex, mediaSource);
                break;
        }
    }
}
