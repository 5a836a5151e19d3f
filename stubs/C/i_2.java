// Stand-in for AndroidX Core's obfuscated TypefaceCompat (not public under this name): only the
// members the app calls; it does no work.
package C;

public class i_2 {
    public static C.i_2 a = new C.i_2();
    public android.graphics.Typeface b(android.content.Context context, I.m_2[] fonts, int style) { return null; }
}
