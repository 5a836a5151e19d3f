/*
 * Gets a message id from the server for the create-message screen. The first object of the
 * returned JSON array supplies "mes_id", which is stored in the activity's messageId before an
 * ActionRunnable with code 1 is posted to the UI thread. A network failure, a non-2xx reply, an
 * empty array or an unparsable body is only logged, so messageId keeps its previous value and no
 * runnable is posted.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.ActionRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LastMessageIdCallback implements Callback {
    public final Group_Create_Message_Activity.PreCreateMessageLoader holder;

    public LastMessageIdCallback(Group_Create_Message_Activity.PreCreateMessageLoader activity) {
        this.holder = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Group_Create_Message_Activity.PreCreateMessageLoader holder = this.holder;
        try {
            try {
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body();
                String responseData;
                if (body != null) responseData = body.string();
                else responseData = "";

                JSONArray arr = new JSONArray(new JSONTokener(responseData));
                if (arr.length() == 0) return;
                JSONObject mes = arr.getJSONObject(0);
                // Stored before the post, so the runnable already sees the new id when it runs.
                holder.activity.messageId = mes.getString("mes_id");
                holder.activity.runOnUiThread(new ActionRunnable(this, 1));
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
