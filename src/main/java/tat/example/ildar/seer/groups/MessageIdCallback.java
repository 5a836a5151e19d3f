/*
 * Handles the reply to a Group_Create_Activity MessageIdRequest. It reads the first object of a
 * non-empty 2xx JSON array. When imageChanged is set, it stores "mes_id" in pendingGroupName and
 * starts a GroupCreateSmallImageUploader; when it is not set, it posts a ClearCommentsRunnable to
 * the UI thread. Empty arrays, failures and parse errors are only logged.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.ui.handlers.ClearCommentsRunnable;

public final class MessageIdCallback implements okhttp3.Callback {

    public final Group_Create_Activity.MessageIdRequest owner;

    public MessageIdCallback(Group_Create_Activity.MessageIdRequest owner) {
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

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = body != null ? body.string() : "";

            JSONTokener jsontokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsontokener);

            if (jsonarray.length() != 0) {

                JSONObject jsonobject = jsonarray.getJSONObject(0);

                // pendingGroupName is assigned before the upload starts. A missing "mes_id" throws
                // JSONException first, so no upload begins and the error is only logged.
                if (owner.activity.imageChanged) {

                    owner.activity.pendingGroupName = jsonobject.getString("mes_id");

                    Group_Create_Activity.GroupCreateSmallImageUploader.startSmallUpload(owner.activity.new GroupCreateSmallImageUploader());

                } else {

                    owner.activity.runOnUiThread(new ClearCommentsRunnable(owner.activity, 2));

                }
            }
        } catch (IOException e) {

            e.printStackTrace();

        } catch (JSONException e) {

            e.printStackTrace();

        }


    }

}
