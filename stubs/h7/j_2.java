// Stand-in for kotlinx.coroutines' obfuscated CancellableContinuationImpl (internal): only the
// members the app calls; it does no work.
package h7;

public class j_2 <T> {
    public static java.util.concurrent.atomic.AtomicReferenceFieldUpdater i;
    public static java.util.concurrent.atomic.AtomicIntegerFieldUpdater h;
    public j_2(int resumeMode, N6.d_2 delegate) { }
    public void l() { }
}
