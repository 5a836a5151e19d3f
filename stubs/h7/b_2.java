// Stand-in for kotlinx.coroutines' obfuscated Active state (internal): only the members the app
// calls; it does no work.
package h7;

public class b_2 {
    public static Object b = new Object();
}
