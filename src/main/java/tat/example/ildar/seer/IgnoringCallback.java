/*
 * Sends off a request whose outcome is not used: failures are printed, and any reply is closed
 * unread so its connection is released.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class IgnoringCallback implements Callback {
    @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
    @Override public void onResponse(Call call, Response response) {
        // При успехе только закрываем ответ, без парсинга
        response.close();
    }
}
