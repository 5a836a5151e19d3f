// Stand-in for ExoPlayer's obfuscated ExoPlayerImplInternal (private in the served library): only
// the members the app calls; it does no work.
package com.google.android.exoplayer2;

public class m_2 {

    public static class d_2 {
        public com.google.android.exoplayer2.k_2.PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }

    /** Marker of an internal playback-thread callback (members the app's classes add themselves). */
    public interface e_2 {
        boolean isValid(java.util.List list);
    }
}
