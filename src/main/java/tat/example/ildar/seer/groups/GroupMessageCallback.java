/*
 * Handles the server reply after a group message is sent from Group_Create_Message_Activity. A 2xx
 * reply is read as a JSON array whose first object carries "result" and "ubs". Result "1" shows
 * post_published and finishes with true; any other result calls deleteMessage(2) and finishes with
 * false. A non-zero ubs then calls deleteMessage(3), shows post_send_failed and finishes with
 * false again. Transport, I/O and JSON errors only refresh the UI and log.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupMessageCallback implements okhttp3.Callback {

    public final Group_Create_Message_Activity.ClientHolder owner;

    public GroupMessageCallback(Group_Create_Message_Activity.ClientHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {

        Group_Create_Message_Activity.refreshUi(owner.activity);

        e.printStackTrace();

    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {

        try {

            if (!response.isSuccessful()) {

                throw new IOException("Unexpected code " + response);

            }

            String responseBody;

            okhttp3.ResponseBody body = response.body();

            responseBody = (body != null) ? body.string() : "";

            JSONTokener jsonTokener = new JSONTokener(responseBody);

            JSONArray jsonarray = new JSONArray(jsonTokener);

            // An empty array returns without calling refreshUi or finishSending.
            if (jsonarray.length() == 0) return;

            JSONObject jsonobject = jsonarray.getJSONObject(0);

            //Подтверждаем ответ сервера

            if (jsonobject.getString("result").equals("1")) {

                Group_Create_Message_Activity.refreshUi(owner.activity);

                owner.activity.showError(owner.activity.getResources().getString(R.string.post_published));

                owner.activity.finishSending(true);

            } else {

                Group_Create_Message_Activity.refreshUi(owner.activity);

                owner.activity.new MessageDeleter().deleteMessage(2);

                owner.activity.finishSending(false);

            }

            //При ненулевом ubs удаляем сообщение и показываем ошибку

            if (jsonobject.getInt("ubs") == 0) return;

            owner.activity.new MessageDeleter().deleteMessage(3);

            owner.activity.showError(owner.activity.getResources().getString(R.string.post_send_failed));

            Group_Create_Message_Activity.refreshUi(owner.activity);

            owner.activity.finishSending(false);

        } catch (IOException e) {

            e.printStackTrace();

            Group_Create_Message_Activity.refreshUi(owner.activity);

        } catch (JSONException e) {

            e.printStackTrace();

            Group_Create_Message_Activity.refreshUi(owner.activity);

        }


    }

}
