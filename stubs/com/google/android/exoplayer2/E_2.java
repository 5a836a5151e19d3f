// Stand-in for ExoPlayer's obfuscated Timeline as the player internals use it (private in the
// served library): only the members the app calls; it does no work.
package com.google.android.exoplayer2;

public class E_2 {
    public boolean q() { return false; }
    public Object h(Object periodUid, com.google.android.exoplayer2.k_2.Period period) { return null; }
}
