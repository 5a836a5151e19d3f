/*
 * Keeps Event behind a private constructor so Listeners is never instantiated; Event takes the
 * listener as Object, leaving any cast to the implementer.
 */
package listeners;

/** Listener plumbing: Event is one notification handed to each registered listener. */
public final class Listeners {
    private Listeners() {
    }

    /** Delivers one notification to one listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
