/*
 * Handles the server's reply to a video upload from the create-message screen, holding the
 * progress bar and two image views to update. The reply is a JSON array whose first object's
 * "result" is checked. When it is "1", the progress bar is hidden and a DeferredActionTask and an
 * ActionRunnable3, both with code 2, are posted for the first and second image. Any other result,
 * a network failure, a non-2xx status or an unparsable body shows the server-error message. Of
 * these, only the network-failure path also hides the progress bar.
 */
package tat.example.ildar.seer.groups;

import app.handlers.DeferredActionTask;
import app.ui.handlers.ActionRunnable3;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class JoinGroupCallback implements Callback {
    public final Group_Create_Message_Activity.VideoUploader holder;
    public final ProgressBar progressBar;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public JoinGroupCallback(Group_Create_Message_Activity.VideoUploader activity, ProgressBar progressBar,
                             ImageView firstImage, ImageView secondImage) {
        this.holder = activity;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        Log.d("ggg", e.toString());
        // The progress bar is hidden before the error message is shown.
        Group_Create_Message_Activity.hideProgress(holder.activity, this.progressBar);
        holder.activity.showError(holder.activity.getResources().getString(R.string.server_error));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Group_Create_Message_Activity.VideoUploader holder = this.holder;
        try {
            try {
                // A non-2xx status becomes an IOException, which the catch below turns into the
                // server-error message.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                String responseData;
                if (body != null) responseData = body.string();
                else responseData = "";

                JSONArray arr = new JSONArray(new JSONTokener(responseData));
                // An empty array returns without any message and leaves the progress bar as it is.
                if (arr.length() == 0) return;
                JSONObject mes = arr.getJSONObject(0);
                // A missing "result" key throws JSONException, which also ends in the server-error
                // message.
                if (mes.getString("result").equals("1")) {
                    // Only a result of exactly "1" counts as success.
                    Group_Create_Message_Activity.hideProgress(holder.activity, this.progressBar);
                    holder.activity.runOnUiThread(new DeferredActionTask(this.firstImage, 2));
                    holder.activity.runOnUiThread(new ActionRunnable3(this.secondImage, 2));
                } else
                    holder.activity.showError(holder.activity.getResources().getString(R.string.server_error));
            } catch (IOException e) {
                e.printStackTrace();
                holder.activity.showError(holder.activity.getResources().getString(R.string.server_error));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            holder.activity.showError(holder.activity.getResources().getString(R.string.server_error));
        }

    }
}
