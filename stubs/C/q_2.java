// Stand-in for AndroidX Core's obfuscated TypefaceCompatUtil (not public under this name): only
// the members the app calls; it does no work.
package C;

public class q_2 {
    public static java.nio.MappedByteBuffer e(android.content.Context context, android.net.Uri uri) { return null; }
}
