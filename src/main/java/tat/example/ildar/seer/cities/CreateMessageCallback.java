/*
 * Handles the server's reply to creating a message. The first element of the JSON array decides
 * the next step: when an image was picked, it starts the small-image upload with the returned
 * message id; otherwise it closes the screen. The upload goes on through
 * CreateMessageStatusCallback and CreateMessageResultCallback, whose hosts are SmallImageUploader
 * and LargeImageUploader. Errors here are only logged; no message is shown to the user.
 */
package tat.example.ildar.seer.cities;

import app.ui.handlers.ViewActionRunnable;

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

public final class CreateMessageCallback implements Callback {
    public final City_Create_Message_Activity.ClientHolder host;

    public CreateMessageCallback(City_Create_Message_Activity.ClientHolder host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A transport failure only logs, so the screen stays as it was with no error shown.
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Create_Message_Activity.ClientHolder host = this.host;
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
                // An empty array returns silently: neither the upload nor the close step runs.
                return;
            }
            // Only the first element is read; any further elements are ignored.
            JSONObject adObj = jArray.getJSONObject(0);
            if (host.activity.imageSelected) {
                // "mes_id" is stored before uploadSmallImage is started with a new
                // SmallImageUploader.
                host.activity.filenameimagestring = adObj.getString("mes_id");
                City_Create_Message_Activity.SmallImageUploader.uploadSmallImage(
                        host.activity.new SmallImageUploader());
            } else {
                // Without a selected image the message is sent: ViewActionRunnable closes the
                // screen and messagesent is asked for, which DeferredAction skips once finishing.
                host.activity.runOnUiThread(new ViewActionRunnable(host.activity, 0));
                host.activity.showError(host.activity.getResources().getString(R.string.messagesent));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
