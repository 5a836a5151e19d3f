/*
 * Receives the result of an asynchronous query-info generation for one ad unit and forwards it to
 * the SignalRequest in bridge; adUnitId and bridge must be set before either callback fires.
 */
package app.ads.signals;

import scar.SignalRequest;
import scar.SignalResult;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String adUnitId;
    public SignalRequest bridge;

    @Override
    public final void onFailure(String error) {
        // The error text is stored on the request's result object first, so it is already set when
        // the listener's b() is called.
        SignalResult af = (SignalResult) bridge.result;
        af.error = error;
        ((com.unity3d.scar.adapter.common.a_2) bridge.listener).b();
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        bridge.onQueryInfoReady(queryInfo, adUnitId, queryInfo.getQuery());
    }
}
