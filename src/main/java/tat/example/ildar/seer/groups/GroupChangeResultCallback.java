package tat.example.ildar.seer.groups;

import actions.ShowFailureRunnable;
import actions.ShowResultRunnable;
import actions.ShowIoFailureRunnable;
import actions.ShowJsonFailureRunnable;
import app.ui.handlers.DeferredTaskRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the large image upload, the last step of the chain started by
 * GroupChangeSubmitCallback.
 */
public final class GroupChangeResultCallback implements z7.f_2 {
    public final Group_Change_Activity.GroupChangeLargeImageUploader owner;

    public GroupChangeResultCallback(Group_Change_Activity.GroupChangeLargeImageUploader uploader) {
        this.owner = uploader;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
        // Network failure: the error message is shown, then imageChanged is cleared so the change
        // is no longer treated as pending.
        Group_Change_Activity activity = owner.activity;
        activity.showMessage(activity.getResources().getString(R.string.serv_err));
        owner.activity.runOnUiThread(
                new ShowFailureRunnable(this, 0)
        );
        owner.activity.imageChanged = false;
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {
        try {
            try {
                if (!response.c()) {
                    throw new IOException("Unexpected code " + response);
                }
                z7.E_2 body = response.i;
                String str = "";
                String responseString = (body != null) ? body.d() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(responseString));
                // An empty array returns without any message and leaves imageChanged as it was.
                if (array.length() == 0) {
                    return;
                }

                JSONObject obj = array.getJSONObject(0);
                // Only the exact string "1" counts as success; any other value, including "01" or
                // "true", takes the error path.
                if (obj.getString("result").equals("1")) {
                    owner.activity.runOnUiThread(
                            new DeferredTaskRunnable(this, 1)
                    );

                } else {
                    // Every failure path in this class repeats the same three steps: show
                    // serv_err, post a runnable, clear imageChanged.
                    Group_Change_Activity activity = owner.activity;
                    activity.showMessage(activity.getResources().getString(R.string.serv_err));
                    owner.activity.runOnUiThread(
                            new ShowResultRunnable(this, 0)
                    );
                    owner.activity.imageChanged = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Group_Change_Activity activity = owner.activity;
                activity.showMessage(activity.getResources().getString(R.string.serv_err));
                owner.activity.runOnUiThread(
                        new ShowIoFailureRunnable(this, 0)
                );
                owner.activity.imageChanged = false;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Group_Change_Activity activity = owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.serv_err));
            owner.activity.runOnUiThread(
                    new ShowJsonFailureRunnable(this, 0)
            );
            owner.activity.imageChanged = false;
        }
    }
}
