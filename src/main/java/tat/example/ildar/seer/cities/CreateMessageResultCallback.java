/*
 * Final step of sending a message with an image: reads the server's reply to the large-image
 * upload and, when the first element's "result" is "1", posts CityMessageRunnable to the UI
 * thread. The progressDialog belongs to the LargeImageUploader host and is closed here through
 * City_Create_Message_Activity.dismissDialog on failure; on success this class does not dismiss
 * it.
 */
package tat.example.ildar.seer.cities;

import app.handlers.CityMessageRunnable;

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

/**
 * Handles the final result for a LargeImageUploader. Every failure path shows unknown_error and
 * dismisses progressDialog.
 */
public final class CreateMessageResultCallback implements Callback {
    public final City_Create_Message_Activity.LargeImageUploader host;

    public CreateMessageResultCallback(City_Create_Message_Activity.LargeImageUploader host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        City_Create_Message_Activity.LargeImageUploader host = this.host;
        // There is no response to parse, so the dialog is dismissed first and the error shown
        // after, the reverse of the order used in onResponse.
        City_Create_Message_Activity.dismissDialog(host.activity, host.progressDialog);
        host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Create_Message_Activity.LargeImageUploader host = this.host;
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
                // An empty array shows unknown_error and dismisses progressDialog.
                host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
                City_Create_Message_Activity.dismissDialog(host.activity, host.progressDialog);
                return;
            }
            JSONObject adObj = jArray.getJSONObject(0);
            // The comparison is on the string "1"; any other value, such as "0" or "2", takes the
            // error branch. A missing "result" key throws JSONException instead, which reaches the
            // catch below with the same outcome.
            if (adObj.getString("result").equals("1")) {
                host.activity.runOnUiThread(new CityMessageRunnable(this, 1));
            } else {
                host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
                City_Create_Message_Activity.dismissDialog(host.activity, host.progressDialog);
            }
        } catch (IOException e) {
            // A non-2xx status is thrown as IOException inside the try, so it lands here.
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
            City_Create_Message_Activity.dismissDialog(host.activity, host.progressDialog);
        } catch (JSONException e) {
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
            City_Create_Message_Activity.dismissDialog(host.activity, host.progressDialog);
        }
    }
}
