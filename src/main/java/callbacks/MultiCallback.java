/*
 * Both outcomes end here: a network failure prints its stack trace, with no retry or message to
 * the user, and an answer of any status is dropped.
 */
package callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of fire-and-forget requests (kind tells the caller: 2 = group repost): a failure is
 * only logged and the reply is closed unread.
 */
public final class MultiCallback implements Callback {
    public final int kind;

    public MultiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the unread response hands its connection back to OkHttp.
        response.close();
    }
}
