/*
 * Turns a short-link reply into an ActionTask posted to the UI thread. The task carries the
 * "shortLink" string from a JSON object reply. It gets an empty string on a network failure, a
 * non-2xx code, an unparsable body, an empty object or a missing key. Each outcome path posts one
 * task, so the activity gets an answer either way.
 */
package tat.example.ildar.seer;

import app.handlers.ActionTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Обработка ответа с короткой ссылкой + запуск ActionTask. */
public final class ShortLinkCallback implements Callback {
    public final Main_Activity.ShortLinkTask owner;

    public ShortLinkCallback(Main_Activity.ShortLinkTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.runOnUiThread(new ActionTask(0, owner.activity, ""));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Main_Activity.ShortLinkTask outer = owner;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            String responseData = "";
            ResponseBody body = response.body();
            if (body != null) {
                responseData = body.string();
            }
            // A null body leaves "" here, which fails to parse and falls to the JSONException
            // branch.
            JSONObject json = new JSONObject(new JSONTokener(responseData));
            if (json.length() == 0) {
                outer.activity.runOnUiThread(new ActionTask(0, outer.activity, ""));
            } else {
                // getString throws JSONException when the key is absent, which also ends in the
                // empty-string task.
                String shortLink = json.getString("shortLink");
                outer.activity.runOnUiThread(new ActionTask(0, outer.activity, shortLink));
            }
        } catch (IOException e) {
            e.printStackTrace();
            outer.activity.runOnUiThread(new ActionTask(0, outer.activity, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            outer.activity.runOnUiThread(new ActionTask(0, outer.activity, ""));
        }
    }
}
