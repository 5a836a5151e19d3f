/*
 * OkHttp callback that discards every result: a network failure prints its stack trace and nothing
 * else, with no retry or feedback on screen.
 */
package callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * For requests whose reply is not used (the kind only tells the callers apart): a failure is
 * logged, a reply is closed unread.
 */
public final class EmptyCallback implements Callback {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing without reading releases the connection; the status code, even an error one, is
        // never looked at.
        response.close();
    }
}
