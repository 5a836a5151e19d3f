/*
 * Handles the reply to a call made through My_Profile_Activity.UploadLargeImageRequest. When the
 * first array object's "result" is "1", it posts DeferredUiRunnable code 2 to the UI thread and
 * then calls postActivityActionDelayed. Every failure path shows a message unless imageSaved is
 * set, clears imageSaved and passes the request's progressDialog to postDialogAction. A network
 * failure shows check_connection, while a bad status, failed read, malformed JSON or a non-"1"
 * result shows photo_delete_failed. An empty array does none of these.
 */
package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;

import app.ui.actions.DeferredUiRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyProfileStatusCallback implements okhttp3.Callback {

    /**
     * Besides the activity, the request supplies the progressDialog that each failure path hands
     * to postDialogAction.
     */
    public final My_Profile_Activity.UploadLargeImageRequest owner;

    public MyProfileStatusCallback(My_Profile_Activity.UploadLargeImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        if (!this.owner.activity.imageSaved) {
            My_Profile_Activity activity = this.owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.check_connection));
        }

        this.owner.activity.imageSaved = false;
        // Each failure path ends with postDialogAction, after imageSaved has already been cleared.
        My_Profile_Activity.postDialogAction(this.owner.activity, this.owner.progressDialog);
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String string;
                ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    string = "";
                }
                JSONArray reader = new JSONArray(new JSONTokener(string));
                // An empty array skips both branches, so there is no message, imageSaved keeps its
                // value and postDialogAction is not called.
                if (reader.length() != 0) {
                    string = reader.getJSONObject(0).getString("result");
                    if (string.equals("1")) {
                        // The UI runnable is queued before the delayed activity action is
                        // scheduled.
                        this.owner.activity.runOnUiThread(new DeferredUiRunnable(this, 2));
                        My_Profile_Activity.postActivityActionDelayed(this.owner.activity);
                    } else {
                        if (!this.owner.activity.imageSaved) {
                            My_Profile_Activity activity = this.owner.activity;
                            activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
                        }

                        this.owner.activity.imageSaved = false;
                        My_Profile_Activity.postDialogAction(this.owner.activity, this.owner.progressDialog);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (!this.owner.activity.imageSaved) {
                    My_Profile_Activity activity = this.owner.activity;
                    activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
                }

                this.owner.activity.imageSaved = false;
                My_Profile_Activity.postDialogAction(this.owner.activity, this.owner.progressDialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!this.owner.activity.imageSaved) {
                My_Profile_Activity activity = this.owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
            }

            this.owner.activity.imageSaved = false;
            My_Profile_Activity.postDialogAction(this.owner.activity, this.owner.progressDialog);
        }
    }
}
