/*
 * Reads the JSON array reply to a request made through the messages screen's client holder. An
 * empty array returns with nothing to report, while any entry shows post_failed as a toast and
 * clears selectedMessageId. Status, transport and parse errors are only logged, so
 * selectedMessageId stays set in those cases.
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

public final class MessagesEmptyCallback implements Callback {
    public final City_Messages_List_Activity.ClientHolder host;

    public MessagesEmptyCallback(City_Messages_List_Activity.ClientHolder host) {
        this.host = host;
    }

    @Override
    public final void onFailure(final Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Messages_List_Activity.ClientHolder host = this.host;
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
            // A null body is replaced by "", which JSONArray cannot parse, so it ends in the
            // JSONException catch, not the empty return.
            JSONArray jArray = new JSONArray(new JSONTokener(myRes));
            if (jArray.length() == 0) {
                return;
            }
            host.activity.showToast(host.activity.getResources().getString(R.string.post_failed));
            host.activity.selectedMessageId = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
