/*
 * Handles the server reply to a comment post made through the comments activity. A 2xx reply whose
 * body is a non-empty JSON array shows the report_sent notice and clears the activity's
 * pendingText. Every other outcome only prints a stack trace and leaves pendingText as it was: an
 * empty array, a non-2xx status, a failed call or a parse error.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentPostCallback implements okhttp3.Callback {

    public final Group_Comments_List_Activity.CommentPostHandler owner;

    public CommentPostCallback(Group_Comments_List_Activity.CommentPostHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        e.printStackTrace();

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            okhttp3.ResponseBody body = response.body();

            // string() reads the whole body into memory, and a body can be read only once.
            String responseBody = body != null ? body.string() : "";

            JSONArray jsonarray = new JSONArray(new JSONTokener(responseBody));

            if (jsonarray.length() != 0) {

                Group_Comments_List_Activity activity_1 = owner.activity;

                activity_1.showNotice(activity_1.getResources().getString(R.string.report_sent));

                owner.activity.pendingText = "";

                return;

            }


        } catch (IOException e) {

            e.printStackTrace();

        } catch (JSONException e) {

            e.printStackTrace();

        }


    }

}
