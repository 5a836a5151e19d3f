// Stand-in for ExoPlayer's obfuscated MediaSourceList (package-private in the served library): only
// the members the app's merged runnable reads; h is the DRM event listener (the analytics collector).
package com.google.android.exoplayer2;

public class t_2 {
    public com.google.android.exoplayer2.drm.DrmSessionEventListener h;

    /** Its forwarding event listener; this$0 is the list it forwards for. */
    public static class a_2 {
        public t_2 this$0;
    }
}
