// Stand-in for myTracker SDK (not served): attribution data for a listener; never produced, the tracker records nothing.
package com.my.tracker;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class MyTrackerAttribution {
}
