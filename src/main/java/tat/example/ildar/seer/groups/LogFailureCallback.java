/*
 * Fire-and-forget OkHttp callback that prints any failure and closes each response unread, which
 * releases its connection.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class LogFailureCallback implements okhttp3.Callback {

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();

    }
}
