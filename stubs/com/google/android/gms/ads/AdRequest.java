// Stand-in for Google Mobile Ads SDK (not served): an ad request without targeting; nothing is sent anywhere.
package com.google.android.gms.ads;

/** An ad request, built by {@link Builder}. */
public class AdRequest {
    /** The request went through but no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
