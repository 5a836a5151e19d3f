// Stand-in for an obfuscated key type of an unidentified library (not served): only the members
// the app calls; it does no work.
package p6;

public class b_2 {

    public static class b_3 extends p6.b_2 {
        public Object b() { return null; }
    }
}
