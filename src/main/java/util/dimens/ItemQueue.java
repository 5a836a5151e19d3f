/*
 * Holds no state and serves only as the namespace of the Source marker interface.
 */
package util.dimens;

/** Queue of pending items; Source is where they come from. */
public final class ItemQueue {
    private ItemQueue() {
    }

    public interface Source {
    }
}
