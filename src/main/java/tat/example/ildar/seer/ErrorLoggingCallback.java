/*
 * OkHttp callback for calls whose answer is not used: failures are printed, and any response is
 * closed unread to release it.
 */
package tat.example.ildar.seer;


import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class ErrorLoggingCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Не используем
        response.close();
    }
}
