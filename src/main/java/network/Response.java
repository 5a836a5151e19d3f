/*
 * Wraps an OkHttp response and exposes its body, when there is one, as this package's
 * ResponseBody.
 */
package network;

/** A back-end response (see http.HttpResponse) whose body is read through the body field. */
public class Response extends http.HttpResponse {
    /** The body, or null when the response has none. */
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        super(response);
        // OkHttp's body() may return null, so the wrapper is made only when a body exists.
        okhttp3.ResponseBody b = response.body();
        this.body = b == null ? null : new ResponseBody(b);
    }
}
