// Stand-in for kotlinx.coroutines' obfuscated DispatchedContinuation constants (internal): only
// the members the app calls; it does no work.
package m7;

public class i_2 {
    public static e3.N3_2 b = new e3.N3_2();
}
