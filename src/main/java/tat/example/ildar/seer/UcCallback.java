/*
 * Reads a user-count reply. On a 2xx code the body is parsed as a JSON array, and the "uc" string
 * of its first element is passed, with this callback, to a TextSetRunnable on the UI thread.
 * Otherwise nothing on screen changes: an empty array is skipped quietly. Network failures,
 * non-2xx codes, unparsable bodies and a first element that is not an object or lacks "uc" are
 * only printed.
 */
package tat.example.ildar.seer;

import app.handlers.TextSetRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UcCallback implements Callback {
    public final Main_Activity.UserCountTask owner;

    public UcCallback(Main_Activity.UserCountTask owner) {
        this.owner = owner;
    }

    @Override public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
    @Override public void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                String responseData = "";
                ResponseBody body = response.body();
                if (body != null) {
                    responseData = body.string();
                }
                JSONArray mArray = new JSONArray(new JSONTokener(responseData));
                // Only element 0 is read; any further elements are ignored.
                if (mArray.length() != 0) {
                    JSONObject oo = mArray.getJSONObject(0);
                    String uc = oo.getString("uc");
                    owner.activity.runOnUiThread(new TextSetRunnable(0, this, uc));
                }
            } else {
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
