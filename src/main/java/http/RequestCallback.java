/*
 * An OkHttpClient with default settings plus a newCall overload that unwraps the app's Request and
 * wraps the resulting call in HttpCall.
 */
package http;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the screens keep per request holder: a real OkHttpClient that also takes the
 * app's own Request objects.
 */
public class RequestCallback extends OkHttpClient {
    public RequestCallback() {
        super();
    }

    public HttpCall newCall(Request request) {
        return new HttpCall(newCall(request.request));
    }
}
