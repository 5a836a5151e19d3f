// Stand-in for myTracker SDK (not served): type the app refers to; does nothing.
package com.my.tracker;

public class MyTracker {
    public interface AttributionListener {
    }
}
