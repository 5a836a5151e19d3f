/*
 * Holds one query-info request's result and listener as plain objects. When the query is ready,
 * its query string is stored as the result's signal, but only if the result is a SignalResult; any
 * other result is left unchanged.
 */
package scar;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * One ad-signal (query info) request: result collects the outcome, listener is told when it is
 * done.
 */
public final class SignalRequest {
    public final Object result;
    public final Object listener;

    public SignalRequest(Object result, Object listener) {
        this.result = result;
        this.listener = listener;
    }

    /** Keeps the generated query as the signal of this request. */
    public void onQueryInfoReady(QueryInfo queryInfo, String adUnitId, String query) {
        // Only the query string is kept. The QueryInfo and the ad unit id are not stored anywhere.
        if (result instanceof SignalResult) {
            ((SignalResult) result).signal = query;
        }
    }
}
