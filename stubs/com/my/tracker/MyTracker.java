// Stand-in for myTracker SDK (not served): the tracker; records nothing (only its listener type is named).
package com.my.tracker;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class MyTracker {
    public interface AttributionListener {
    }
}
