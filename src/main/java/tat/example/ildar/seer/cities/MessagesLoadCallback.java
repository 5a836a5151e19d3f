/*
 * Reads the JSON array reply for a MessagesLoadTask on the messages screen. A non-empty array
 * confirms a removal, shown by a message_removed toast, after which the list is told to refresh
 * and selectedMessageId is cleared. An empty array returns with nothing changed, and errors are
 * only logged.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class MessagesLoadCallback implements Callback {
    public final City_Messages_List_Activity.MessagesLoadTask host;

    public MessagesLoadCallback(City_Messages_List_Activity.MessagesLoadTask host) {
        this.host = host;
    }
    @Override
    public final void onFailure(final Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Messages_List_Activity.MessagesLoadTask host = this.host;
        String myRes;
        try {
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
                return;
            }
            host.activity.showToast(host.activity.getResources().getString(R.string.message_removed));
            // The id is cleared only after notifyDataChanged returns.
            host.activity.notifyDataChanged();
            host.activity.selectedMessageId = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
