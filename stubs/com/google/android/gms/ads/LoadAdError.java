// Stand-in for Google Mobile Ads SDK (not served): the error a load reports; here always "no fill".
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
