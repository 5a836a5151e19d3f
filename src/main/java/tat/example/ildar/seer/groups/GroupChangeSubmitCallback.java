/*
 * Handles the reply to the request made by a Group_Change_Activity.GroupChangeSmallImageUploader
 * and, on success, starts the next request. When the first object of the returned JSON array has
 * result "1", it builds a GroupChangeLargeImageUploader on the same activity and passes it to
 * uploadLargeImage. As a result, the second request starts only after the first has succeeded.
 * Each failure path shows serv_err, posts a runnable to the UI thread and sets imageChanged to
 * false. An empty array returns silently.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.CreateTaskRunnable;
import app.ui.actions.ProfileActionRunnable;
import app.ui.handlers.ClearCommentsRunnable;
import app.ui.handlers.SaveCommentLikeRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupChangeSubmitCallback implements okhttp3.Callback {
    /**
     * Gives access to the activity whose imageChanged flag and message display every branch uses.
     */
    public final Group_Change_Activity.GroupChangeSmallImageUploader owner;

    public GroupChangeSubmitCallback(Group_Change_Activity.GroupChangeSmallImageUploader uploader) {
        this.owner = uploader;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Change_Activity activity = owner.activity;
        activity.showMessage(activity.getResources().getString(R.string.serv_err));
        owner.activity.runOnUiThread(
                new SaveCommentLikeRunnable(this, 1)
        );
        owner.activity.imageChanged = false;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody body = response.body();
                String str = "";
                // A null body is read as the empty string, which JSONArray rejects with a
                // JSONException handled by the outer catch.
                String responseString = (body != null) ? body.string() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(responseString));
                // An empty array shows no message and leaves imageChanged as it was.
                if (array.length() == 0) {
                    return;
                }

                JSONObject obj = array.getJSONObject(0);

                if (obj.getString("result").equals("1")) {
                    // owner.activity.new binds the new inner-class uploader to the same activity,
                    // so its reply is reported on this screen. GroupChangeResultCallback takes an
                    // uploader of this type.
                    Group_Change_Activity.GroupChangeLargeImageUploader.uploadLargeImage(
                            owner.activity.new GroupChangeLargeImageUploader()
                    );
                    // Without this return the success path would fall through into the error
                    // handling below.
                    return;
                }

                // Reached when "result" holds anything other than "1", for example "0".
                Group_Change_Activity activity = owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.serv_err));
                owner.activity.runOnUiThread(
                        new ClearCommentsRunnable(this, 1)
                );
                owner.activity.imageChanged = false;

            } catch (IOException e) {
                e.printStackTrace();
                Group_Change_Activity activity = owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.serv_err));
                owner.activity.runOnUiThread(
                        new CreateTaskRunnable(this, 0)
                );
                owner.activity.imageChanged = false;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Group_Change_Activity activity = owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.serv_err));
            owner.activity.runOnUiThread(
                    new ProfileActionRunnable(this, 0)
            );
            owner.activity.imageChanged = false;
        }
    }
}
