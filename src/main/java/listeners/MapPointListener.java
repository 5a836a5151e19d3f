/*
 * Stores only its owner, set once in the constructor and never changed, with no methods of its
 * own.
 */
package listeners;

/** Map-tap listener that knows the screen (owner) it reports to. */
public final class MapPointListener {
    /** The screen that handles the tapped point. */
    public final Object owner;

    public MapPointListener(Object owner) {
        this.owner = owner;
    }
}
