/*
 * Keeps an HTTP client for a request holder. It turns this package's Request into a NetworkCall by
 * passing the wrapped OkHttp request to the base class's newCall.
 */
package network;

/** The HTTP client kept per request holder (see http.RequestCallback). */
public class RequestCallback extends http.RequestCallback {
    public RequestCallback() {
        super();
    }

    public NetworkCall newCall(Request request) {
        return new NetworkCall(newCall(request.request));
    }
}
