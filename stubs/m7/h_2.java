// Stand-in for kotlinx.coroutines' obfuscated DispatchedContinuation (internal): only the members
// the app calls; it does no work.
package m7;

public class h_2 implements N6.d_2 {
    public static java.util.concurrent.atomic.AtomicReferenceFieldUpdater j;
}
