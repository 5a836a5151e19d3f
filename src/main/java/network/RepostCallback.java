/*
 * Callback for a request whose reply nobody reads. A network failure only prints its stack trace,
 * and any reply is closed at once without touching a screen.
 */
package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the fire-and-forget repost (repost_message.php / repost_marker.php) request: the screen does not wait for it, so a failure is
 * only logged and the reply is closed unread.
 */
public final class RepostCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the unread response releases its connection. Skipping this would keep the
        // connection busy.
        response.close();
    }
}
