// Stand-in for Google Mobile Ads SDK (not served): result of generating query info.
package com.google.android.gms.ads.query;

/** Told whether query info was generated. */
public abstract class QueryInfoGenerationCallback {
    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String error) {
    }
}
