// Stand-in for an obfuscated bundled-ExoPlayer logging helper (e2.q_2, not served): f(tag, message)
// logs a warning.
package e2;

public final class q_2 {
    private q_2() {
    }

    public static void f(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
