// Stand-in for EmojiCompat's obfuscated metadata reader (emoji2 is not on the class path): only
// the members the app calls; it does no work.
package androidx.emoji2.text;

public class n_2 {
    public static Object a(java.nio.MappedByteBuffer buffer) { return null; }
}
