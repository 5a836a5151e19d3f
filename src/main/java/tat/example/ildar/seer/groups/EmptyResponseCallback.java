/*
 * Handles a request whose reply is not needed: a failed call prints its stack trace, and any
 * response is closed without being read.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class EmptyResponseCallback implements okhttp3.Callback {
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }
}
