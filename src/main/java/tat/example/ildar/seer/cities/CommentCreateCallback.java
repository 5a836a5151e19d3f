/*
 * Closes the reply to a comment post and, if its HTTP status is a success, reports through the
 * owning CommentPostTask's activity. It shows the message-sent text and then queues a
 * DeferredTaskRunnable on the UI thread.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;

import java.io.IOException;

import app.ui.handlers.DeferredTaskRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tat.example.ildar.seer.R;

public final class CommentCreateCallback implements Callback {

    public final City_Comments_List_Activity.CommentPostTask owner;

    public CommentCreateCallback(City_Comments_List_Activity.CommentPostTask owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }


    /**
     * A successful HTTP reply counts as sent, and the body is not read. Only transport failures
     * reach onFailure, which just logs.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The response is closed before the status check, so it is released on both paths.
        // isSuccessful reads only the status code, which is still there after closing.
        response.close();
        if (!response.isSuccessful()) return;
                City_Comments_List_Activity.CommentPostTask task = this.owner;
                City_Comments_List_Activity activity = task.activity;
                String sentText = activity.getResources().getString(R.string.messagesent);

                activity.showMessage(sentText);
                Activity uiActivity = task.activity;


                // OkHttp runs this callback on a worker thread, so the follow-up runnable, built
                // with the activity and 0, is handed to the UI thread.
                uiActivity.runOnUiThread(new DeferredTaskRunnable(uiActivity, 0));

    }
}
