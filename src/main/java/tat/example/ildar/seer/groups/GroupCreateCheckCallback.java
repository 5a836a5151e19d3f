/*
 * Handles the server reply to a request made for Group_Create_Activity's
 * GroupCreateLargeImageUploader. A 2xx reply whose first array element has result "1" posts a
 * CreateTaskRunnable to the UI thread and leaves isBusy untouched. Any other outcome shows the
 * photo_delete_failed message, posts a runnable to the UI thread and sets the activity's isBusy to
 * false. Which runnable is posted depends on the path: a transport failure, a non-"1" result, an
 * I/O error or a JSON error.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import app.ui.actions.ViewHideRunnable;
import app.ui.actions.GroupTaskRunnable;
import app.ui.actions.ProfileActionRunnable;
import app.ui.actions.CreateTaskRunnable;
import app.ui.handlers.ActionRunnable2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCreateCheckCallback implements okhttp3.Callback {

    /**
     * Gives access to the activity whose isBusy flag and message display every failure path below
     * uses.
     */
    public final Group_Create_Activity.GroupCreateLargeImageUploader owner;


    public GroupCreateCheckCallback(Group_Create_Activity.GroupCreateLargeImageUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        e.printStackTrace();

        owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

        owner.activity.runOnUiThread(new ViewHideRunnable(this, 0));

        owner.activity.isBusy = false;

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = body != null ? body.string() : "";

            JSONTokener jsontokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsontokener);

            // An empty array is handled like malformed JSON: message, UI runnable, then isBusy cleared.
            if (jsonarray.length() == 0) throw new JSONException("Empty response array");

            JSONObject jsonobject = jsonarray.getJSONObject(0);

            // getString throws JSONException when "result" is missing, which lands in the JSON
            // catch; a result such as "0" falls through to the failure steps below.
            if (jsonobject.getString("result").equals("1")) {

                owner.activity.runOnUiThread(new CreateTaskRunnable(this, 1));

                return;

            }

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new ProfileActionRunnable(this, 1));

            owner.activity.isBusy = false;

        } catch (IOException e) {

            e.printStackTrace();

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new GroupTaskRunnable(this, 1));

            owner.activity.isBusy = false;

        } catch (JSONException e) {

            e.printStackTrace();

            owner.activity.showMessage(owner.activity.getResources().getString(R.string.photo_delete_failed));

            owner.activity.runOnUiThread(new ActionRunnable2(this, 2));

            owner.activity.isBusy = false;

        }


    }

}
