// Stand-in for myTracker SDK (not served): named by casts and synthetic lambda helpers in the app's merged lambda classes; members do nothing.
package com.my.tracker.recsys;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class OfferRequest {
    public static void c(Object p0) {
    }
}
