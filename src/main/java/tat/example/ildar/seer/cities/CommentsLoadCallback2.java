/*
 * Loads one message's details for the comments screen from a JSON array reply, copying each
 * element's fields into the activity's shared fields, then posts UI work with runOnUiThread. An
 * empty array shows comments_list_empty and posts DeferredActionTask; otherwise ActionRunnable3 is
 * posted after the copy. VisibilityRunnable is posted at the end of every onResponse, including
 * after a caught error, while onFailure only logs.
 */
package tat.example.ildar.seer.cities;

import app.handlers.DeferredActionTask;
import app.handlers.VisibilityRunnable;

import app.ui.handlers.ActionRunnable3;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CommentsLoadCallback2 implements Callback {
    public final City_Comments_List_Activity.SingleMessageLoader host;

    public CommentsLoadCallback2(City_Comments_List_Activity.SingleMessageLoader host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Comments_List_Activity.SingleMessageLoader host = this.host;
        try {
            String myRes;
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            if (body != null) {
                myRes = body.string();
            } else {
                myRes = "";
            }
            JSONArray jArray = new JSONArray(new JSONTokener(myRes));
            if (jArray.length() == 0) {
                host.activity.showMessage(host.activity.getResources().getString(R.string.comments_list_empty));
                host.activity.runOnUiThread(new DeferredActionTask(host.activity, 1));
            } else {
                int i = 0;
                // Each element overwrites the same activity fields, so with two elements the
                // second one's values are what ActionRunnable3 sees; it is posted only after the
                // loop finishes.
                while (true) {
                    if (i >= jArray.length()) {
                        host.activity.runOnUiThread(new ActionRunnable3(host.activity, 0));
                        break;
                    }
                    // Every key read below must exist with a usable type, or
                    // getString/getLong/getInt throws JSONException, leaving earlier fields
                    // already overwritten and skipping ActionRunnable3.
                    JSONObject adObj = jArray.getJSONObject(i);
                    host.activity.messageBody = adObj.getString("ms");
                    host.activity.messageTime = adObj.getLong("ns");
                    host.activity.serverTime = adObj.getLong("dt");
                    host.activity.authorId = adObj.getString("uid");
                    host.activity.authorName = adObj.getString("nm");
                    host.activity.likeCount = adObj.getInt("lc");
                    host.activity.replyCount = adObj.getInt("rc");
                    // This lookup still throws JSONException if "mynm" is absent.
                    adObj.getString("mynm");
                    host.activity.hasImage = adObj.getInt("is");
                    host.activity.imageBaseUrl = adObj.getString("srv");
                    host.activity.badgeStatus = adObj.getString("uo");

                    i = i + 1;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so it runs after success, an empty list, a bad status or a parse
        // error alike.
        host.activity.runOnUiThread(new VisibilityRunnable(this, 1));
    }
}
