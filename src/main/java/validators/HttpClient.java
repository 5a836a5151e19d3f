/*
 * Has two families of overloads. One takes an okhttp3 Request.Builder and returns the plain Call;
 * the other takes the app's http.Request.RequestBuilder, builds it, takes out the wrapped OkHttp
 * request and wraps the call in HttpCall. Every alias delegates to the matching newCall, so
 * changes in behaviour belong there. Like the others, enqueue only returns the unsent call.
 */
package validators;

import http.HttpCall;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * One-line request helper used by the screens: sets the method and body on a request builder,
 * builds the request and makes a call on the given client. The caller enqueues the call.
 * newCall, enqueue, request, buildCall and createCall are the same helper under the names the
 * callers use.
 */
public final class HttpClient {
    private HttpClient() {
    }

    public static Call newCall(okhttp3.Request.Builder builder, String method, RequestBody body, OkHttpClient client) {
        // The method and body are set on the caller's builder, which keeps them afterwards. OkHttp
        // rejects a body on GET, and a missing body on POST, with IllegalArgumentException.
        builder.method(method, body);
        return client.newCall(builder.build());
    }

    public static HttpCall newCall(http.Request.RequestBuilder builder, String method, RequestBody body, OkHttpClient client) {
        builder.method(method, body);
        // build() yields the app's Request, whose request field holds the OkHttp request that is
        // actually sent.
        return new HttpCall(client.newCall(builder.build().request));
    }

    public static Call enqueue(okhttp3.Request.Builder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static HttpCall enqueue(http.Request.RequestBuilder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static Call request(okhttp3.Request.Builder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static HttpCall request(http.Request.RequestBuilder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static Call buildCall(okhttp3.Request.Builder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static HttpCall buildCall(http.Request.RequestBuilder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static Call createCall(okhttp3.Request.Builder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }

    public static HttpCall createCall(http.Request.RequestBuilder builder, String method, RequestBody body, OkHttpClient client) {
        return newCall(builder, method, body, client);
    }
}
