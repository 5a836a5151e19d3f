/*
 * Chooses the next step from a reply for Group_Change_Activity.GroupChangeUnusedHolderA. If the
 * returned JSON array is non-empty and starts with an object, the activity's flagOne decides what
 * happens. When flagOne is true, a new GroupChangeSmallImageUploader goes to uploadSmallImage;
 * otherwise ActivityFinishRunnable is posted. A non-2xx status or read failure posts
 * ReportIoErrorRunnable, bad JSON posts EmojiFontLoadRunnable, and an empty array does nothing.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.ActivityFinishRunnable;
import app.ui.actions.EmojiFontLoadRunnable;
import reporting.ReportIoErrorRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;

public final class GroupStatusCallback implements okhttp3.Callback {
    public final Group_Change_Activity.GroupChangeUnusedHolderA owner;

    public GroupStatusCallback(Group_Change_Activity.GroupChangeUnusedHolderA holder) {
        this.owner = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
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
                String responseString = (body != null) ? body.string() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(responseString));
                if (array.length() != 0) {
                    // Throws JSONException when the first element is not an object
                    array.getJSONObject(0);

                    Group_Change_Activity activity = owner.activity;

                    // When flagOne is true, the method returns after starting the upload, so
                    // ActivityFinishRunnable is posted only when flagOne is false.
                    if (activity.flagOne) {
                        Group_Change_Activity.GroupChangeSmallImageUploader.uploadSmallImage(
                                activity.new GroupChangeSmallImageUploader()
                        );
                        return;
                    }

                    owner.activity.runOnUiThread(
                            new ActivityFinishRunnable(owner.activity, 0)
                    );
                }
            } catch (IOException e) {
                // A non-2xx status also arrives here, because it is thrown as an IOException
                // above.
                e.printStackTrace();
                owner.activity.runOnUiThread(
                        new ReportIoErrorRunnable(this, 2)
                );
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            // Reached when the body is not a JSON array, including an empty or null body, or when
            // the first element is not an object.
            owner.activity.runOnUiThread(
                    new EmojiFontLoadRunnable(this, 0)
            );
        }
    }
}
