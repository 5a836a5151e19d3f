// Stand-in for ExoPlayer's obfuscated ExoPlayerImpl internals (private in the served library;
// BackgroundTask's playback-info branch reads them): only the members the app calls; it does no
// work.
package com.google.android.exoplayer2;

public class k_2 {
    public int F;
    public int G;
    public boolean H;
    public int I;
    public com.google.android.exoplayer2.k_2.PlaybackInfo f0;
    public int g0;
    public long h0;
    public java.util.List o = new java.util.ArrayList();
    public com.google.android.exoplayer2.k_2.Period n;
    public void X(com.google.android.exoplayer2.k_2.PlaybackInfo info, int reason, int discontinuity, boolean positionChanged, int positionReason, long positionUs, int itemIndex, boolean repeat) { }

    public static class d_2 {
        public com.google.android.exoplayer2.E_2 b;
    }

    public static class PlaybackInfo {
        public com.google.android.exoplayer2.E_2 a;
        public com.google.android.exoplayer2.k_2.PeriodId b;
        public long d;
        public long r;
    }

    public static class PeriodId {
        public Object a;
        public boolean a() { return false; }
    }

    public static class Period {
        public long g;
    }
}
