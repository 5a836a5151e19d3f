/*
 * Fire-and-forget OkHttp callback: a failure only prints its stack trace, and a response is closed
 * without being read, which releases its connection.
 */
package app.ui.handlers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LoggingCallback implements Callback {

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
