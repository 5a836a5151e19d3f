// Stand-in for AndroidX Core's obfuscated TraceCompat (not public under this name): only the
// members the app calls; it does no work.
package H;

public class r_2 {

    public static class a_2 {
        public static void a(String sectionName) { }
        public static void b() { }
    }
}
