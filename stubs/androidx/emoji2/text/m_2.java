// Stand-in for EmojiCompat's obfuscated font-request loader (emoji2 is not on the class path):
// only the members the app calls; it does no work.
package androidx.emoji2.text;

public class m_2 {

    public static class b_2 {
        public android.content.Context a;
        public Object d = new Object();
        public androidx.emoji2.text.g_2.h_2 h;
        public I.m_2 d() { return null; }
        public void b() { }
    }
}
