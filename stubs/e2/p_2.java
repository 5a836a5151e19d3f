// Stand-in for a bundled copy of ExoPlayer's listener-set event (e2.p_2, not served): a_2 delivers
// one event to one listener.
package e2;

public final class p_2 {
    private p_2() {
    }

    public interface a_2 {
        void invoke(Object listener);
    }
}
