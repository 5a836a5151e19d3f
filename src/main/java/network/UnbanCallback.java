/*
 * Callback for the unban request, whose reply nobody reads. A network failure only prints its
 * stack trace, and any reply is closed at once without touching a screen.
 */
package network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the fire-and-forget unban (groups/control/unban_user.php) request: the screen does not wait for it, so a failure is
 * only logged and the reply is closed unread.
 */
public final class UnbanCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the unread response releases its connection. Without this the connection would
        // stay held.
        response.close();
    }
}
