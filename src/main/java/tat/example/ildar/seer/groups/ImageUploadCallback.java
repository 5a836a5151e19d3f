/*
 * Handles the reply to an upload made by Group_Create_Message_Activity's LargeImageUploader, and
 * carries the progress bar and image view that belong to that upload. A 2xx JSON array whose first
 * object has result "1" posts a ThumbnailLoadRunnable with both views to the UI thread and leaves
 * the progress bar as it is. Every other outcome shows photo_delete_failed and hides the given
 * progress bar through hideProgress.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import app.ui.actions.ThumbnailLoadRunnable;

import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ImageUploadCallback implements okhttp3.Callback {

    /**
     * The progress bar and image view are held per callback, so each upload hides or updates only
     * its own views.
     */
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final Group_Create_Message_Activity.LargeImageUploader owner;


    public ImageUploadCallback(Group_Create_Message_Activity.LargeImageUploader owner, ProgressBar progressBar, ImageView imageView) {
        this.owner = owner;
        this.progressBar = progressBar;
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

            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = (body != null) ? body.string() : "";

            JSONTokener jsontokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsontokener);

            // An empty array takes the JSONException branch, which hides the progress bar.
            if (jsonarray.length() == 0) throw new JSONException("Empty response array");

            JSONObject jsonobject = jsonarray.getJSONObject(0);

            // getString throws JSONException when "result" is absent, which leads to the same
            // error message and hideProgress.
            String action = jsonobject.getString("result");

            //Получили подтверждение

            if (action.equals("1")) {

                owner.activity.runOnUiThread(new ThumbnailLoadRunnable(this, progressBar, imageView));

                return;

            }

            // Any result other than "1", such as "0", lands here; the error is shown before the
            // progress bar is hidden, the reverse of onFailure's order.
            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

        } catch (IOException e) {

            e.printStackTrace();

            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

        } catch (JSONException e) {

            e.printStackTrace();

            owner.activity.showError(owner.activity.getResources().getString(R.string.photo_delete_failed));

            Group_Create_Message_Activity.hideProgress(owner.activity, progressBar);

        }

    }
}
