/*
 * OkHttp callback for a thumbnail upload from the create-message screen: a network failure shows
 * the connection-error message through the holder's activity.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import tat.example.ildar.seer.R;

public final class ErrorToastCallback implements Callback {
    public final Group_Create_Message_Activity.ThumbnailUploader holder;

    public ErrorToastCallback(Group_Create_Message_Activity.ThumbnailUploader activity) {
        this.holder = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        holder.activity.showError(holder.activity.getResources().getString(R.string.connection_error));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any response, successful or not, is closed unread, which releases its connection.
        response.close();
    }
}
