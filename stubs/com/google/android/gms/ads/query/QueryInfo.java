// Stand-in for Google Mobile Ads SDK (not served): a bidding signal (query info); none is generated here.
package com.google.android.gms.ads.query;

/** Query info for header bidding; carries the query string. */
public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
