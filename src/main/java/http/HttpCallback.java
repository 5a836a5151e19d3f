/*
 * Bridges OkHttp's callback methods to app-typed overloads: OkHttp invokes the default okhttp3
 * methods, which wrap the call and response in new HttpCall and HttpResponse objects and pass them
 * on, so implementers write only the two abstract methods.
 */
package http;

import java.io.IOException;

/**
 * A callback written against HttpCall/HttpResponse; it is an okhttp3.Callback too, so it can be
 * passed to any OkHttp call: the OkHttp methods wrap their arguments and forward.
 */
public interface HttpCallback extends okhttp3.Callback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, HttpResponse response) throws IOException;

    @Override
    default void onFailure(okhttp3.Call call, IOException e) {
        onFailure(new HttpCall(call), e);
    }

    @Override
    default void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        onResponse(new HttpCall(call), new HttpResponse(response));
    }
}
