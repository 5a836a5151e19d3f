/*
 * Turns the OkHttp reply for a comment list into UI-thread posts on the owning activity. The body
 * must be a JSON array whose elements carry rm, mynm, ct, uid, nm, ns, dt, mid, lc and uo. Each
 * element becomes one CommentInsertTask carrying its index and the total count. Along the way the
 * callback writes the activity's commentsRemaining and lastSentComment fields.
 */
package tat.example.ildar.seer.cities;

import app.ui.handlers.ClearCommentsRunnable;
import app.ui.handlers.CommentInsertTask;
import app.ui.handlers.VisibilityRunnable;

import android.app.Activity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads the comment list. An empty array, an IO or JSON error, or a network failure posts
 * ClearCommentsRunnable. VisibilityRunnable is posted after every reply and after a network failure.
 */
public final class CommentsFetchCallback implements Callback {

    /**
     * The loader whose activity receives every post and every field write.
     */
    public final City_Comments_List_Activity.CommentsLoadTask owner;

    public CommentsFetchCallback(City_Comments_List_Activity.CommentsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new ClearCommentsRunnable(owner.activity, 0));
        owner.activity.runOnUiThread(new VisibilityRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            // A non-2xx status is turned into an IOException, so it takes the same clearing path
            // as an unreadable body.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            ResponseBody responseBody = response.body();
            String responseString = responseBody != null ? responseBody.string() : "";
            final JSONTokener tokener = new JSONTokener(responseString);
            final JSONArray citiesList = new JSONArray(tokener);
            if (citiesList.length() == 0) {

                Activity uiActivity = this.owner.activity;
                uiActivity.runOnUiThread(new ClearCommentsRunnable(uiActivity, 0));
            } else {
                int index = 0;
                while (index < citiesList.length()) {
                    JSONObject temp = citiesList.getJSONObject(index);
                    City_Comments_List_Activity activity = this.owner.activity;
                    City_Comments_List_Activity activitytwo = this.owner.activity;
                    // Overwritten on each pass, so the last element's rm is the value left on the
                    // activity.
                    activity.commentsRemaining = temp.getInt("rm");
                    temp.getString("mynm");
                    int length = citiesList.length();
                    String postid = temp.getString("ct");
                    // uid arrives as a string and is parsed to long; ns and dt are read directly
                    // as numbers.
                    long usid = Long.parseLong(temp.getString("uid"));
                    String name = temp.getString("nm");
                    long ns = temp.getLong("ns");
                    long dt = temp.getLong("dt");
                    String msgid = temp.getString("mid");
                    int lc = temp.getInt("lc");
                    String uo = temp.getString("uo");

                    // Inserts are queued one per element, so an error at the third of five
                    // elements leaves two inserts already posted, followed by
                    // ClearCommentsRunnable from the catch.
                    activitytwo.runOnUiThread(new CommentInsertTask(activitytwo, ns, dt, name, postid, msgid, usid, lc, uo, index, length));
                    index++;
                }
            }

            // Reached only when the whole array parsed, including the empty case.
            this.owner.activity.lastSentComment = "";
        } catch (IOException e) {
            e.printStackTrace();
            Activity uiActivity = this.owner.activity;
            uiActivity.runOnUiThread(new ClearCommentsRunnable(uiActivity, 0));
        } catch (JSONException e) {
            e.printStackTrace();
            Activity uiActivity = this.owner.activity;
            uiActivity.runOnUiThread(new ClearCommentsRunnable(uiActivity, 0));
        }
        Activity finishActivity = this.owner.activity;

        // Also runs after either catch, so the visibility update follows success and IO or JSON
        // errors alike.
        finishActivity.runOnUiThread(new VisibilityRunnable(this, 0));
    }

}
