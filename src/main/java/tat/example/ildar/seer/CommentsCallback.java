/*
 * Receives the marker-comments reply from the back end. On success, the raw body text goes to
 * CommentsLoader on the UI thread. A bad status or a failed read prints the error and shows the
 * load error toast. A network failure only prints its stack trace.
 */
package tat.example.ildar.seer;

import app.handlers.CommentsLoader;


import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * Passes the raw body, unparsed, to CommentsLoader on the UI thread.
 */
public final class CommentsCallback implements Callback {

    public final Main_Activity.CommentsLoadTask owner;

    public CommentsCallback(Main_Activity.CommentsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-2xx status becomes an IOException, so it takes the same path to the toast as a
            // failed read.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            // A null body is passed on as "".
            String jsonResponse = response.body() != null ? response.body().string() : "";

            // string() has already read and closed the body. CommentsLoader receives this
            // callback, so it can reach the screen through owner.
            owner.activity.runOnUiThread(new CommentsLoader(this, jsonResponse, 0));


        } catch (IOException e) {
            // Only a false c() shows the load_error toast. Failures in onFailure are only logged.
            e.printStackTrace();
            // The text is looked up on OkHttp's thread. showToastAsync takes care of showing it
            // from that thread.
            String errorText = owner.activity.getResources().getString(R.string.load_error);
            owner.activity.showToastAsync(errorText);
        }
    }
}
