// Stand-in for EmojiCompat's obfuscated metadata repo (emoji2 is not on the class path): only the
// members the app calls; it does no work.
package androidx.emoji2.text;

public class o_2 {
    public o_2(android.graphics.Typeface typeface, Object metadataList) { }
}
