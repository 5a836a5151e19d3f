// Stand-in for ExoPlayer's obfuscated Assertions, under the name the app's code uses: e is
// checkState and forwards to the served com.google.android.exoplayer2.util.Assertions.
package e2;

public class a_2 {
    public static void e(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkState(expression);
    }
}
