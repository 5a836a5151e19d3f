/*
 * Ignores the outcome of a delete request apart from printing failures.
 */
package callbacks;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a delete request whose screen reloads its list on its own: a failure is only
 * logged and the reply is closed unread.
 */
public final class DeleteResponseHandler implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the unread response releases its body and connection, which OkHttp needs from
        // every response handed to a callback.
        response.close();
    }
}
