// Stand-in for the private state of ExoPlayer's DefaultDrmSessionManager that the app's merged
// code reads (not reachable in the served library): p counts prepare calls, t is the playback
// looper, n keeps the preacquired references, e(...) acquires a session (none here: null).
package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

public class DrmSessionManagerInternals {
    public int p;
    public android.os.Looper t;
    public final Set<PreacquiredSessionReference> n = new HashSet<>();

    public DrmSession e(android.os.Looper looper, DrmSessionEventListener.EventDispatcher dispatcher,
            com.google.android.exoplayer2.Format format, boolean shouldReleasePreacquiredSessions) {
        return null;
    }
}
