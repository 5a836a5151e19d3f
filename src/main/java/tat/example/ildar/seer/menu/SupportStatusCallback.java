/*
 * Handles a status reply from the support server. A successful body is parsed as a JSON array, and
 * when the array holds any element, a fresh SupportRequester made through the activity loads the
 * support responses. Failures, bad status codes and unparsable bodies are only printed.
 */
package tat.example.ildar.seer.menu;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SupportStatusCallback implements Callback {
    public final Support_Activity.ClientHolder clientHolder;

    public SupportStatusCallback(Support_Activity.ClientHolder clientHolder) {
        this.clientHolder = clientHolder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                String bodyString = "";
                ResponseBody body = response.body();
                if (body != null)
                    bodyString = body.string();
                // A missing body leaves an empty string, which org.json rejects with
                // JSONException; "[]" parses to length 0 and sends nothing, while "[{}]" has
                // length 1 and triggers a request.
                JSONArray statusArray = new JSONArray(new JSONTokener(bodyString));
                if (statusArray.length() != 0) clientHolder.outerActivity().new SupportRequester().sendRequest();
            } else {
                // When isSuccessful() is false, the response goes to the same catch as parse errors and is
                // only logged.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException | JSONException exception) {
            exception.printStackTrace();
        }
    }
}
