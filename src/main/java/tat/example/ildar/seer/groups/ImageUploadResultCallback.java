/*
 * Handles the reply to an upload made by Group_Create_Message_Activity's ImageUploader and, when
 * it succeeds, chains the next step. A 2xx JSON array whose first object has result "1" starts
 * LargeImageUploader.uploadLargeImage with the same image path, mode and views, without hiding the
 * progress bar here. Every other outcome hides the progress bar and shows photo_delete_failed.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ImageUploadResultCallback implements okhttp3.Callback {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final Group_Create_Message_Activity.ImageUploader owner;
    public final int mode;
    /**
     * The path and mode are stored only to be passed unchanged to uploadLargeImage once this reply
     * confirms the upload.
     */
    public final String imagePath;


    public ImageUploadResultCallback(Group_Create_Message_Activity.ImageUploader owner, ProgressBar progressBar, String imagePath, int mode, ImageView imageView) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.imagePath = imagePath;
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        e.printStackTrace();

        Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

        owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            // A non-2xx status is rethrown as an IOException, so it takes the same hide-then-show
            // path as a failed call.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = (body != null) ? body.string() : "";

            JSONTokener jsontokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsontokener);

            // An empty array takes the JSONException branch, which hides the progress bar.
            if (jsonarray.length() == 0) throw new JSONException("Empty response array");

            JSONObject jsonobject = jsonarray.getJSONObject(0);

            String result = jsonobject.getString("result");

            if (result.equals("1")) {

                // A fresh LargeImageUploader is made on the same activity, and this path returns
                // without hiding the progress bar.
                owner.activity.new LargeImageUploader().uploadLargeImage(imagePath, mode, progressBar, imageView);

                return;

            }

            // On each failure path in this class the progress bar is hidden before the error is
            // shown.
            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

        } catch (IOException e) {

            e.printStackTrace();

            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

        } catch (JSONException e) {

            e.printStackTrace();

            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

        }

    }

}
