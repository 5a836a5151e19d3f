// Stand-in for ExoPlayer's DefaultDrmSessionManager.PreacquiredSessionReference (private in the
// served 2.19.1 library, obfuscated c_2 in the app's code): the manager it belongs to, the event
// dispatcher (b), the acquired session (c) and whether it was released (d).
package com.google.android.exoplayer2.drm;

public class PreacquiredSessionReference {
    public DrmSessionManagerInternals manager;
    public DrmSessionEventListener.EventDispatcher b;
    public DrmSession c;
    public boolean d;
}
