/*
 * Wraps one okhttp3.Call so app code can enqueue, execute, cancel or inspect it; every method
 * forwards straight to the wrapped call, and only execute wraps its result, in an HttpResponse.
 */
package http;

import java.io.IOException;

import okhttp3.Callback;

/** One call to the back end: wraps an okhttp3.Call and hands it to OkHttp callbacks. */
public class HttpCall {
    public final okhttp3.Call call;

    public HttpCall(okhttp3.Call call) {
        this.call = call;
    }

    /** Runs the call on OkHttp's dispatcher; the callback gets the real OkHttp call and response. */
    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    /** Short name of enqueue, as some callers spell it. */
    public void d(Callback callback) {
        enqueue(callback);
    }

    /**
     * Blocks the calling thread until the response arrives; an OkHttp call may be executed or
     * enqueued only once, so a second execute or enqueue on the same call throws.
     */
    public HttpResponse execute() throws IOException {
        return new HttpResponse(call.execute());
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    public okhttp3.Request request() {
        return call.request();
    }
}
