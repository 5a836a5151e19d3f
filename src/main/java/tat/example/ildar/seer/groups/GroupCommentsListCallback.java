/*
 * Loads a batch of comments for Group_Comments_List_Activity.CommentsListHolder and hands each one
 * to the UI thread. Each object in the returned JSON array becomes one AddCommentRunnable, which
 * carries its index and the array length. An empty array, a non-2xx status, a read failure or bad
 * JSON posts ShowEmptyCommentsRunnable instead. DispatchRunnable is posted last in every outcome,
 * including a failed call. The callback thread posts everything through the activity's handler, so
 * the runnables run in the order they were posted.
 */
package tat.example.ildar.seer.groups;

import actions.AddCommentRunnable;
import app.ui.handlers.DispatchRunnable;
import common.ShowEmptyCommentsRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupCommentsListCallback implements okhttp3.Callback {
    public final Group_Comments_List_Activity.CommentsListHolder owner;

    public GroupCommentsListCallback(Group_Comments_List_Activity.CommentsListHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Group_Comments_List_Activity activity = owner.activity;
        activity.runOnUiThread(
                new ShowEmptyCommentsRunnable(activity, 2)
        );
        activity.runOnUiThread(
                new DispatchRunnable(this, 1)
        );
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
                // An empty array is the only case in the success path that posts
                // ShowEmptyCommentsRunnable.
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // The value is overwritten for each object, so after the loop
                        // remainingCount holds the last object's "rm". A missing key throws
                        // JSONException, but the comments already posted stay posted.
                        owner.activity.remainingCount = obj.getInt("rm");

                        Group_Comments_List_Activity activity = owner.activity;
                        // totalCount is the same for every runnable: with three comments, the
                        // indexes are 0, 1 and 2, each with totalCount 3.
                        int totalCount = array.length();
                        String message = obj.getString("ct");
                        // "uid" arrives as a string and is converted with Long.parseLong.
                        long userId = Long.parseLong(obj.getString("uid"));
                        String userName = obj.getString("nm");
                        long nsCount = obj.getLong("ns");
                        long dateTime = obj.getLong("dt");
                        String msgId = obj.getString("mid");
                        int likeCount = obj.getInt("lc");
                        String flag = obj.getString("uo");

                        activity.runOnUiThread(
                                new AddCommentRunnable(activity, nsCount, dateTime, userName, message, msgId, userId,
                                        likeCount, flag, i, totalCount)
                        );
                    }
                } else {
                    Group_Comments_List_Activity activity = owner.activity;
                    activity.runOnUiThread(
                            new ShowEmptyCommentsRunnable(activity, 2)
                    );
                }
                // nextCursor is reset to the empty string only when the array parsed and every
                // object was read; any exception skips this line.
                owner.activity.nextCursor = "";
            } catch (IOException e) {
                e.printStackTrace();
                Group_Comments_List_Activity activity = owner.activity;
                activity.runOnUiThread(
                        new ShowEmptyCommentsRunnable(activity, 2)
                );
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            Group_Comments_List_Activity activity = owner.activity;
            activity.runOnUiThread(
                    new ShowEmptyCommentsRunnable(activity, 2)
            );
        }
        // This call sits outside both try blocks, so it follows success, an empty array and every
        // handled error alike.
        owner.activity.runOnUiThread(
                new DispatchRunnable(this, 1)
        );
    }
}
