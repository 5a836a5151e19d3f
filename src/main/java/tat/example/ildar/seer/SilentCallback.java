/*
 * Used where only completion matters: a reply is closed without being read so its connection is
 * freed.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Callback, который только логирует ошибку. */
public final class SilentCallback implements Callback {
    @Override public void onFailure(Call call, IOException e) { e.printStackTrace(); }
    @Override public void onResponse(Call call, Response response) {
        // ответ игнорируется
        response.close();
    }
}
