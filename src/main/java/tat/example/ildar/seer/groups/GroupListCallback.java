/*
 * Loads hashtag pairs for the create-message screen into the activity's dataTable, then posts a
 * CommentsLoadRunnable with code 2 to the UI thread. Row i of the table holds the entry's "hi"
 * value in column 0 and its "hn" value in column 1. A failed request, a non-2xx status, an empty
 * array or an unparsable body posts nothing, and the errors are only logged.
 */
package tat.example.ildar.seer.groups;

import app.handlers.CommentsLoadRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GroupListCallback implements Callback {
    public final Group_Create_Message_Activity.HashtagsLoader holder;

    public GroupListCallback(Group_Create_Message_Activity.HashtagsLoader activity) {
        this.holder = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Group_Create_Message_Activity.HashtagsLoader holder = this.holder;
        try {
            try {
                if (!response.isSuccessful())
                    throw new IOException("Unexpected code " + response);

                ResponseBody body = response.body();
                String responseData;
                if (body != null)
                    responseData = body.string();
                else
                    responseData = "";

                JSONArray arr = new JSONArray(new JSONTokener(responseData));
                // Returning here keeps the previous table rather than replacing it with an empty
                // one.
                if (arr.length() == 0) return;
                holder.activity.dataTable = null;
                // The table is replaced before it is filled. If a key is missing part-way, the new
                // table keeps null cells in the rows after that point and no runnable is posted.
                holder.activity.dataTable = new String[arr.length()][2];
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject mes = arr.getJSONObject(i);
                    holder.activity.dataTable[i][0] = mes.getString("hi");
                    holder.activity.dataTable[i][1] = mes.getString("hn");
                }
                Group_Create_Message_Activity activity = holder.activity;
                // Posted only after every row is filled; for example, three entries give a 3x2
                // table before the runnable runs.
                activity.runOnUiThread(new CommentsLoadRunnable(this, 2));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
