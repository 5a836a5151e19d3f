// Stand-in for Yandex Mobile Ads SDK (not served): the error a load reports; here always "no fill".
package com.yandex.mobile.ads.common;

/** Why an ad request failed: a code and a description. */
public class AdRequestError {
    /** The code this stand-in reports: the request went through but no ad was available. */
    public static final int NO_FILL = 3;

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The failure every load reports here. */
    public static AdRequestError noFill() {
        return new AdRequestError(NO_FILL, "No ads available (ads are not served in this build)");
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AdRequestError(" + code + ", " + description + ")";
    }
}
