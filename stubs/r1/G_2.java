// Stand-in for an obfuscated player-error holder (r1.G_2, not served): f is the error it reports.
package r1;

public class G_2 {
    public com.google.android.exoplayer2.PlaybackException f;
}
