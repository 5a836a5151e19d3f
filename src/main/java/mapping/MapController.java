/*
 * Never instantiated; it only holds Callback, whose single method a takes the ad and reason
 * objects the caller passes in.
 */
package mapping;

/**
 * Holds the callback interface that the app's merged listener classes implement for myTarget's
 * instream research events.
 */
public final class MapController {
    private MapController() {
    }

    /** Told that an ad was shown and why the research event was sent. */
    public interface Callback {
        void a(com.my.target.q_2 ad, com.my.target.m_2 reason);
    }
}
