// Stand-in for ExoPlayer's obfuscated PlaylistTimeline (package-private in the served library):
// only the members the app calls; it does no work.
package r1;

public class H_2 extends com.google.android.exoplayer2.E_2 {
    public Object[] l = new Object[0];
}
