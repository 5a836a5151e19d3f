/*
 * Handles the reply to the request made by a Group_Change_Activity.GroupChangeLargeImageUploader
 * and reaches the screen through that uploader's activity field. When the first object of the
 * returned JSON array has result "1", it posts DeferredTaskRunnable to the UI thread. Four
 * outcomes count as errors: a failed call, a non-2xx status, any other result, or unparsable JSON.
 * Each of these shows serv_err, posts its own runnable and sets imageChanged to false. An empty
 * array returns with none of these steps.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.WebViewTaskRunnable;
import app.ui.actions.ViewTaskRunnable;
import app.ui.actions.ProfileTaskRunnable;
import app.ui.actions.ClickTaskRunnable;
import app.ui.handlers.DeferredTaskRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupChangeResultCallback implements okhttp3.Callback {
    /**
     * Every method reads owner.activity when it runs, so all outcomes report to the activity the
     * uploader belongs to.
     */
    public final Group_Change_Activity.GroupChangeLargeImageUploader owner;

    public GroupChangeResultCallback(Group_Change_Activity.GroupChangeLargeImageUploader uploader) {
        this.owner = uploader;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Change_Activity activity = owner.activity;
        // showMessage is called straight from the OkHttp callback thread, while the runnable is
        // handed to runOnUiThread.
        activity.showMessage(activity.getResources().getString(R.string.serv_err));
        owner.activity.runOnUiThread(
                new WebViewTaskRunnable(this, 0)
        );
        // The flag is reset on the callback thread after the post, so the posted runnable may run
        // before or after this assignment.
        owner.activity.imageChanged = false;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            try {
                // A non-2xx status is rethrown as an IOException, so it shares the inner catch
                // with read failures.
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody body = response.body();
                String str = "";
                // A null body becomes the empty string. JSONArray rejects that with a
                // JSONException, which ends in the outer catch.
                String responseString = (body != null) ? body.string() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(responseString));
                // An empty array shows nothing and leaves imageChanged as it was.
                if (array.length() == 0) {
                    return;
                }

                JSONObject obj = array.getJSONObject(0);
                // Only the first object is read, and its "result" is compared as text. For
                // example, "1" takes the success branch and "0" takes the else branch. A missing
                // "result" key throws JSONException instead.
                if (obj.getString("result").equals("1")) {
                    owner.activity.runOnUiThread(
                            new DeferredTaskRunnable(this, 1)
                    );

                } else {
                    Group_Change_Activity activity = owner.activity;
                    activity.showMessage(activity.getResources().getString(R.string.serv_err));
                    owner.activity.runOnUiThread(
                            new ViewTaskRunnable(this, 0)
                    );
                    owner.activity.imageChanged = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Group_Change_Activity activity = owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.serv_err));
                owner.activity.runOnUiThread(
                        new ProfileTaskRunnable(this, 0)
                );
                owner.activity.imageChanged = false;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Group_Change_Activity activity = owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.serv_err));
            owner.activity.runOnUiThread(
                    new ClickTaskRunnable(this, 0)
            );
            owner.activity.imageChanged = false;
        }
    }
}
