/*
 * Copies one message's details from the server into Group_Comments_List_Activity and then notifies
 * the UI thread. The first object of the returned JSON array is copied field by field into the
 * activity, and then ActionRunnable is posted. An empty array instead shows comment_not_load and
 * posts MainThreadRunnable. DeferredActionRunnable is posted after every response outcome,
 * including errors, but a failed call only prints its stack trace.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ActionRunnable;
import app.handlers.DeferredActionRunnable;
import app.ui.actions.MainThreadRunnable;
import tat.example.ildar.seer.R;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupDetailsCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.GroupDetailsHolder owner;

    public GroupDetailsCallback(Group_Comments_List_Activity.GroupDetailsHolder holder) {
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
                // An empty array means no details were returned, so the fields keep their earlier
                // values.
                if (array.length() == 0) {
                    Group_Comments_List_Activity activity = owner.activity;
                    activity.showMessage(activity.getResources().getString(R.string.comment_not_load));
                    Group_Comments_List_Activity activityRef = owner.activity;
                    activityRef.runOnUiThread(
                            new MainThreadRunnable(activityRef, 0)
                    );
                } else {
                    JSONObject obj = array.getJSONObject(0);
                    Group_Comments_List_Activity activity = owner.activity;
                    // getString, getInt and getLong throw JSONException on a missing key. When
                    // that happens, fields assigned earlier keep their new values, later ones keep
                    // their old values, and ActionRunnable is not posted.
                    activity.messageText = obj.getString("ms");
                    activity.messageType = obj.getInt("mt");
                    activity.nsCount = obj.getLong("ns");
                    activity.dateTime = obj.getLong("dt");
                    // "uid" is kept as a string here, while GroupCommentsListCallback parses the
                    // same key to a long.
                    activity.userId = obj.getString("uid");
                    activity.userName = obj.getString("nm");
                    activity.likeCount = obj.getInt("lc");
                    activity.replyTotal = obj.getInt("rc");
                    activity.isSaved = obj.getInt("is");
                    activity.itemCount = obj.getInt("ic");
                    activity.groupId = obj.getString("gi");
                    activity.authorAvatarUrl = obj.getString("aui");
                    activity.serverUrl = obj.getString("srv");
                    activity.ownerMessage = obj.getString("ams");
                    activity.groupName = obj.getString("gn");
                    activity.userOwner = obj.getString("uo");
                    activity.banStatus = obj.getString("bs");
                    activity.userBanStatus = obj.getInt("ubs");
                    activity.voteStatus = obj.getString("vs");
                    // "il" is 1 when this user liked the message (bindMessageViews reads messageLiked).
                    activity.messageLiked = obj.optString("il", "0");
                    // "gas" is "1" when this device administers the group.
                    activity.groupOwnerId = "1".equals(obj.optString("gas")) ? activity.getDeviceUserId() : "";
                    // The post follows every assignment, including messageLiked and groupOwnerId,
                    // so ActionRunnable sees the full set of values.
                    Group_Comments_List_Activity activityRef = owner.activity;
                    activityRef.runOnUiThread(
                            new ActionRunnable(activityRef, 1)
                    );
                    android.util.Log.d("uuu67", owner.activity.serverUrl);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // This call sits outside both try blocks, so it runs after success, an empty array, a
        // non-2xx status or bad JSON.
        owner.activity.runOnUiThread(
                new DeferredActionRunnable(this, 1)
        );
    }
}
