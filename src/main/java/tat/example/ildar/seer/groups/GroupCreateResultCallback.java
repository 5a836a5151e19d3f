/*
 * Handles the reply to a request made for Group_Create_Activity's GroupCreateSmallImageUploader.
 * When the first element of the 2xx JSON array has result "1", it moves on by starting a new
 * GroupCreateLargeImageUploader, the owner type of GroupCreateCheckCallback, and leaves isBusy
 * set. Otherwise it shows photo_delete_failed, posts a runnable to the UI thread that depends on
 * the path taken, and clears isBusy.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import app.handlers.ViewUpdateRunnable;
import app.handlers.FetchMessagesTask;
import app.handlers.FetchNextPageTask;

import app.ui.actions.PreferenceWriteRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCreateResultCallback implements okhttp3.Callback {

    public final Group_Create_Activity.GroupCreateSmallImageUploader owner;

    public GroupCreateResultCallback(Group_Create_Activity.GroupCreateSmallImageUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, final IOException e) {

        e.printStackTrace();

        // The message is shown before the runnable is posted, and isBusy is cleared last on each
        // failure path.
        owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

        owner.activity.runOnUiThread(new FetchMessagesTask(this, 2));

        owner.activity.isBusy = false;

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            // A non-2xx status is rethrown as an IOException, so it is handled by the
            // ViewUpdateRunnable branch rather than by onFailure.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = body != null ? body.string() : "";

            JSONTokener jsontokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsontokener);

            // An empty array is rethrown so it shares the JSONException branch, which clears isBusy.
            if (jsonarray.length() == 0) throw new JSONException("Empty response array");

            JSONObject jsonobject = jsonarray.getJSONObject(0);

            if (jsonobject.getString("result").equals("1")) {

                // The large uploader is created as an inner instance of the same activity, so both
                // steps work on one activity; this path returns without clearing isBusy.
                Group_Create_Activity.GroupCreateLargeImageUploader.startLargeUpload(owner.activity.new GroupCreateLargeImageUploader());

                return;

            }

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new PreferenceWriteRunnable(this, 0));

            owner.activity.isBusy = false;

        } catch (IOException e) {

            e.printStackTrace();

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new ViewUpdateRunnable(this, 2));

            owner.activity.isBusy = false;

        } catch (JSONException e) {

            e.printStackTrace();

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new FetchNextPageTask(this, 2));

            owner.activity.isBusy = false;

        }


    }

}
