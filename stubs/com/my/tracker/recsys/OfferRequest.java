// Stand-in for myTracker SDK (not served): type the app refers to; does nothing.
package com.my.tracker.recsys;

public class OfferRequest {
    public static void c(Object p0) {
    }
}
