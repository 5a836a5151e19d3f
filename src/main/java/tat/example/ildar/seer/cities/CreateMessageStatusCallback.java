/*
 * Middle step of sending a message with an image: reads the reply to the small-image upload and
 * either starts the large-image upload or shows unknown_error. A non-2xx status is thrown as
 * IOException, a null body becomes "" and fails to parse, and only the first element of the array
 * is examined.
 */
package tat.example.ildar.seer.cities;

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
 * Handles the status reply after the small image upload. A result of "1" starts uploadLargeImage
 * with a new LargeImageUploader.
 */
public final class CreateMessageStatusCallback implements Callback {
    public final City_Create_Message_Activity.SmallImageUploader host;

    public CreateMessageStatusCallback(City_Create_Message_Activity.SmallImageUploader host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        // Failures at this step only show unknown_error; this class dismisses no dialog.
        host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Create_Message_Activity.SmallImageUploader host = this.host;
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
                // An empty array shows unknown_error.
                host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
                return;
            }
            JSONObject adObj = jArray.getJSONObject(0);
            // "1" must match as a string; any other value shows unknown_error, and a missing key
            // throws JSONException, which shows the same message from the catch.
            if (adObj.getString("result").equals("1")){
                // The new LargeImageUploader is an inner instance of the same activity, so the
                // next callback reaches the activity and its progressDialog through it.
                City_Create_Message_Activity.LargeImageUploader.uploadLargeImage(
                        host.activity.new LargeImageUploader());
            } else {
                host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
            }
        } catch (IOException e){
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
        } catch (JSONException e) {
            e.printStackTrace();
            host.activity.showError(host.activity.getResources().getString(R.string.unknown_error));
        }
    }
}
