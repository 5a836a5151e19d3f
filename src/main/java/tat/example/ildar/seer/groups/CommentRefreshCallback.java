/*
 * Processes the reply to a request sent by the comments activity's ReportCommentTask, with the
 * same rules as the post reply handler. A 2xx reply whose body is a non-empty JSON array shows the
 * report_sent notice and then clears pendingText. Failures, empty arrays and unparseable bodies
 * are only logged, so the activity gets no notice and keeps its pending text.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class CommentRefreshCallback implements okhttp3.Callback {

    public final Group_Comments_List_Activity.ReportCommentTask owner;

    public CommentRefreshCallback(Group_Comments_List_Activity.ReportCommentTask owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        e.printStackTrace();

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            // A non-2xx status is turned into an IOException so that it shares the logging catch
            // below.
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            okhttp3.ResponseBody body = response.body();

            String responseBody = body != null ? body.string() : "";

            JSONArray jsonarray = new JSONArray(new JSONTokener(responseBody));

            if (jsonarray.length() != 0) {

                Group_Comments_List_Activity owner_ = owner.activity;

                owner_.showNotice(owner_.getResources().getString(R.string.report_sent));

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
