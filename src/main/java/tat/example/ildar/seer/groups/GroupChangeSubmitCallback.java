package tat.example.ildar.seer.groups;

import actions.ShowDeleteIoFailureRunnable;
import actions.ShowDeleteJsonFailureRunnable;
import app.ui.handlers.ClearCommentsRunnable;
import app.ui.handlers.SaveCommentLikeRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the small image upload; on success it chains on to the large image upload.
 */
public final class GroupChangeSubmitCallback implements z7.f_2 {
    public final Group_Change_Activity.GroupChangeSmallImageUploader owner;

    public GroupChangeSubmitCallback(Group_Change_Activity.GroupChangeSmallImageUploader uploader) {
        this.owner = uploader;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
        // A network failure stops the chain before the large image upload and clears imageChanged.
        Group_Change_Activity activity = owner.activity;
        activity.showMessage(activity.getResources().getString(R.string.serv_err));
        owner.activity.runOnUiThread(
                new SaveCommentLikeRunnable(this, 1)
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
                // An empty array ends the chain quietly, leaving imageChanged untouched.
                if (array.length() == 0) {
                    return;
                }

                JSONObject obj = array.getJSONObject(0);

                // The next upload starts only on result "1"; the return skips the error steps that
                // follow.
                if (obj.getString("result").equals("1")) {
                    Group_Change_Activity.GroupChangeLargeImageUploader.uploadLargeImage(
                            owner.activity.new GroupChangeLargeImageUploader()
                    );
                    return;
                }

                // Any result other than "1" shows the server error and clears imageChanged.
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
                        new ShowDeleteIoFailureRunnable(this, 0)
                );
                owner.activity.imageChanged = false;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Group_Change_Activity activity = owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.serv_err));
            owner.activity.runOnUiThread(
                    new ShowDeleteJsonFailureRunnable(this, 0)
            );
            owner.activity.imageChanged = false;
        }
    }
}
