// Stand-in for EmojiCompat's obfuscated internals (emoji2 is not on the class path): only the
// members the app calls; it does no work.
package androidx.emoji2.text;

public class g_2 {

    public static class h_2 {
        public void a(Throwable error) { }
        public void b(androidx.emoji2.text.o_2 metadata) { }
    }
}
