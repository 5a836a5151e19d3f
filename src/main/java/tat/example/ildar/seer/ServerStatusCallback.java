/*
 * Processes the server's answer to a Main_Activity.FirstOpenTask request. It reads flags and the
 * server clock from the first object of a JSON array, updates the activity's fraud flags and time
 * offset, optionally posts a UI update, and finishes by registering the push token. A network
 * failure, bad status, unparsable body or missing key leads to Main_Activity.retryFirstOpen.
 * firstOpenRetries is reset to 0 only after every key has been read.
 */
package tat.example.ildar.seer;

import app.handlers.DeferredActionTask;
import app.handlers.DispatchTask;
import app.handlers.UiUpdateTask;

import android.util.Log;


import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public final class ServerStatusCallback implements Callback {

    public final Main_Activity.FirstOpenTask owner;

    public ServerStatusCallback(Main_Activity.FirstOpenTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Main_Activity.retryFirstOpen(owner.activity);

        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

            String jsonResponse;
            if (response.body() != null) {
                jsonResponse = response.body().string();
            } else {
                Main_Activity.retryFirstOpen(owner.activity);
                jsonResponse = "";
            }

            JSONTokener jsonTokener = new JSONTokener(jsonResponse);
            JSONArray jsonArray = new JSONArray(jsonTokener);

            // An empty array still registers the push token, but skips the flags, offset and UI
            // update.
            if (jsonArray.length() == 0) {
                owner.activity.registerPushToken();
                return;
            }

            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int result = jsonObject.getInt("p");
            // Only 0 counts as cleared; any other value of "p" sets adsFraudDetected and posts
            // DeferredActionTask.
            if (result == 0) {
                Log.d("llllll", "Получили 0");
                owner.activity.adsFraudCleared = true;

                owner.activity.speakAsync(0, "adsfrod");
            } else {
                Log.d("llllll", "Получили 1");
                Log.d("llllll", String.valueOf(result));

                owner.activity.speakAsync(1, "adsfrod");

                owner.activity.adsFraudDetected = true;

                owner.activity.runOnUiThread(new DeferredActionTask(this, 0));
            }

            // Keys are read one by one, so if "v", "nm" or "ns" is missing, the fraud flags set
            // above stay in place while the catch retries.
            int result2 = jsonObject.getInt("v");
            if (result2 == 1) {
                owner.activity.runOnUiThread(new DispatchTask(owner.activity, 0));
            }

            // throws JSONException when "nm" is missing
            jsonObject.getString("nm");

            // offset between the local clock and the server time
            long t = System.currentTimeMillis();
            // "ns" is in seconds and is scaled to milliseconds. For example, a local clock at
            // 10,000 ms with ns = 7 gives an offset of 3,000 ms; the offset is positive when the
            // device clock is ahead.
            long tt = (jsonObject.getLong("ns") * 1000);
            owner.activity.serverTimeOffset = t - tt;
            owner.activity.firstOpenRetries = 0;
            // skipUiUpdate suppresses only the UI task; the push token is registered either way.
            if (!owner.activity.skipUiUpdate) {
                owner.activity.runOnUiThread(new UiUpdateTask(owner.activity, 1));
            }

            owner.activity.registerPushToken();


        } catch (IOException | JSONException e) {
            e.printStackTrace();

            Main_Activity.retryFirstOpen(owner.activity);
        }
    }


}
