// Stand-in for an obfuscated name type of an unidentified library (not served): only the members
// the app calls; it does no work.
package p6;

public class a_2 extends p6.c_2 {
    public Object a;
}
