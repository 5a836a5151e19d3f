// Stand-in for an obfuscated ExoPlayer source-list internal (com.google.android.exoplayer2.source.p_2,
// no plain match in ExoPlayer 2.19.1): b_2 is one child entry whose b part can be released.
package com.google.android.exoplayer2.source;

public final class p_2 {
    private p_2() {
    }

    /** A part of a child entry that holds resources until released. */
    public interface Releasable {
        void release();
    }

    /** One child entry: a and c are opaque, b is released when the list is released. */
    public static final class b_2 {
        public final Object a;
        public final Releasable b;
        public final Object c;

        public b_2(Object a, Releasable b, Object c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
