/*
 * Loads a group's stored info into Group_Change_Activity for a GroupChangeInfoLoader. For each
 * object in the returned JSON array, it requires all ten keys to be present and copies five of
 * them into activity fields. It then calls copyLoadedInfo and posts GroupTaskRunnable.
 * ActionRunnable2 is posted after every response outcome, but a failed call only prints its stack
 * trace.
 */
package tat.example.ildar.seer.groups;

import app.ui.handlers.ActionRunnable2;
import app.ui.actions.GroupTaskRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupInfoParseCallback implements okhttp3.Callback {
    public final Group_Change_Activity.GroupChangeInfoLoader owner;

    public GroupInfoParseCallback(Group_Change_Activity.GroupChangeInfoLoader loader) {
        this.owner = loader;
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
                String body2 = (body != null) ? body.string() : str;
                JSONArray array = new JSONArray(new org.json.JSONTokener(body2));
                if (array.length() != 0) {
                    // With several objects, each pass overwrites the same fields and posts another
                    // GroupTaskRunnable, so the last object's values remain.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        Group_Change_Activity activity = owner.activity;
                        // Keys whose values are not kept are still required to be present
                        obj.getString("mynm");

                        // owner.activity is the same object as activity, so this sets the same
                        // activity's groupName.
                        owner.activity.groupName = obj.getString("gn") ;
                        obj.getString("gts");
                        obj.getString("gvs");
                        activity.img64 = obj.getString("gd");
                        obj.getString("ows");
                        activity.pendingTitle = obj.getString("sas");
                        obj.getString("aui");
                        activity.avatarInfo = obj.getString("gae");
                        activity.avatarTwo = obj.getString("gaai");

                        // copyLoadedInfo runs only after all five fields are set from this object.
                        // A missing key earlier in the object skips both this call and that
                        // object's GroupTaskRunnable.
                        activity.copyLoadedInfo();
                        activity.runOnUiThread(
                                new GroupTaskRunnable(activity, 0)
                        );
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // This call is posted after success, an empty array, a non-2xx status or bad JSON alike,
        // because it follows both catch blocks.
        owner.activity.runOnUiThread(
                new ActionRunnable2(this, 1)
        );
    }
}
