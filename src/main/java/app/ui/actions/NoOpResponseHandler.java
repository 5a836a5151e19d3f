/*
 * Acts as an OkHttp callback that logs failures and parses a successful body as a JSON array
 * without keeping the result. It also holds a static helper that returns a j_2 for a deferred
 * value, either reusing one stored in an h_2 or creating a new one. The helper and the callback
 * share no state.
 */
package app.ui.actions;

import e3.N3_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class NoOpResponseHandler implements Callback {
    /**
     * For any deferred that is not an h_2, returns a new j_2 with first argument 1. For an h_2, it
     * tries to take over the j_2 stored in it, and builds a new j_2 with 2 when there is none to
     * reuse.
     */
    public static final h7.j_2 claimResult(N6.d_2 deferred) {
        if (!(deferred instanceof m7.h_2)) {
            return new h7.j_2<>(1, deferred);
        }
        m7.h_2 dispatched = (m7.h_2) deferred;
        h7.j_2 result;
        h7.j_2 claimed;
        // Spins until the stored continuation is claimed by swapping in the marker
        loop0:
        while (true) {
            AtomicReferenceFieldUpdater updater = m7.h_2.j;
            Object deferredState = updater.get(dispatched);
            N3_2 marker = m7.i_2.b;
            result = null;
            if (deferredState == null) {
                updater.set(dispatched, marker);
                claimed = null;
                break;
            }
            if (deferredState instanceof h7.j_2) {
                do {
                    if (updater.compareAndSet(dispatched, deferredState, marker)) {
                        claimed = (h7.j_2) deferredState;
                        break loop0;
                    }
                } while (updater.get(dispatched) == deferredState);
                continue;
            }
            if (deferredState != marker && !(deferredState instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + deferredState).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = h7.j_2.i;
            Object state = stateUpdater.get(claimed);
            // A claimed j_2 whose state is a u_2 with a non-null d has l called and is not reused,
            // so the method ends with a new j_2 with 2. Otherwise h is set to 536870911 and the
            // state to b_2.b before the claimed object is returned.
            if (state instanceof h7.u_2 && ((h7.u_2) state).d != null) {
                claimed.l();
            } else {
                h7.j_2.h.set(claimed, 536870911);
                stateUpdater.set(claimed, h7.b_2.b);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        return new h7.j_2<>(2, deferred);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            try {
                // A non-success status becomes an IOException that the inner catch only logs. An
                // absent body gives an empty string, which JSONTokener cannot parse, and the
                // resulting JSONException is likewise only logged.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    String string = responseBody != null ? responseBody.string() : "";
                    JSONArray array = new JSONArray(new JSONTokener(string));
                    if (array.length() != 0) {
                        array.getJSONObject(0);
                    }
                } else {
                    throw new IOException("Unexpected code " + response);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
