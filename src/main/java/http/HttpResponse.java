/*
 * Wraps a finished okhttp3.Response and forwards status, body and text to it.
 */
package http;

import java.io.IOException;

/** A back-end response: wraps the okhttp3.Response of a call. */
public class HttpResponse {
    public final okhttp3.Response response;

    public HttpResponse(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public okhttp3.ResponseBody body() {
        return response.body();
    }

    /** The whole body as text ("" when there is none). */
    public String string() throws IOException {
        okhttp3.ResponseBody b = response.body();
        // OkHttp's ResponseBody.string reads the whole body and then closes it, so it works only
        // once per response; a second call fails.
        return b == null ? "" : b.string();
    }

    @Override
    public String toString() {
        // Gives OkHttp's one-line summary of protocol, code, message and URL, not the body.
        return response.toString();
    }
}
