/*
 * Handles the server's reply to a call made through My_Profile_Activity.UploadSmallImageRequest.
 * It expects a JSON array whose first object carries a "result" field. A result of "1" starts the
 * next step by passing a new UploadLargeImageRequest of the same activity to uploadLargeImage. A
 * network failure, non-2xx status, failed body read, malformed JSON or any other result shows
 * photo_delete_failed unless the activity's imageSaved flag is set, and then clears imageSaved. An
 * empty array ends the call with no message and imageSaved left as it was.
 */
package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyProfileDeleteCallback implements okhttp3.Callback {

    /**
     * The request that sent the call; its activity supplies the shared imageSaved flag and
     * showMessage.
     */
    public final My_Profile_Activity.UploadSmallImageRequest owner;

    public MyProfileDeleteCallback(My_Profile_Activity.UploadSmallImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // A set imageSaved suppresses the message. It is cleared in every failure path, so a later
        // failure shows the message again.
        if (!this.owner.activity.imageSaved) {
            My_Profile_Activity activity = this.owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
        }

        this.owner.activity.imageSaved = false;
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
                    // A null body becomes the empty string, which the JSONArray constructor
                    // rejects with a JSONException that lands in the outer catch.
                    string = "";
                }
                JSONArray reader = new JSONArray(new JSONTokener(string));
                // An empty array matches no branch, so nothing is shown and imageSaved is not
                // touched.
                if (reader.length() != 0) {
                    string = reader.getJSONObject(0).getString("result");
                    // This is an exact string match: "1" chains to the large-image upload, while
                    // "0" or " 1" go to the failure path. A missing "result" key throws
                    // JSONException instead.
                    if (string.equals("1")) {
                        My_Profile_Activity.UploadLargeImageRequest.uploadLargeImage(this.owner.activity.new UploadLargeImageRequest());
                    } else {
                        if (!this.owner.activity.imageSaved) {
                            My_Profile_Activity activity = this.owner.activity;
                            activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
                        }

                        this.owner.activity.imageSaved = false;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (!this.owner.activity.imageSaved) {
                    My_Profile_Activity activity = this.owner.activity;
                    activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
                }

                this.owner.activity.imageSaved = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!this.owner.activity.imageSaved) {
                My_Profile_Activity activity = this.owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.photo_delete_failed));
            }

            this.owner.activity.imageSaved = false;
        }

    }
}
