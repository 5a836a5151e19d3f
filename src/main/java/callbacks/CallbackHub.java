/*
 * Holds no state and cannot be created; only the nested marker interface is used.
 */
package callbacks;

/** Place where listeners of pending work register; Listener marks such a listener. */
public final class CallbackHub {
    private CallbackHub() {
    }

    /** A party waiting for pending items. */
    public interface Listener {
    }
}
