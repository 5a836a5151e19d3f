// Stand-in for kotlinx.coroutines' obfuscated CompletedContinuation (internal): only the members
// the app calls; it does no work.
package h7;

public class u_2 {
    public Object d;
}
