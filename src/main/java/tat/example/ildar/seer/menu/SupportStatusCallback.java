package tat.example.ildar.seer.menu;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import z7.C_2;
import z7.E_2;
import z7.e_2;
import z7.f_2;

/**
 * Handles the reply to a status request by parsing it as a JSON array.
 */
public final class SupportStatusCallback implements f_2 {
    public final Support_Activity.ClientHolder clientHolder;

    public SupportStatusCallback(Support_Activity.ClientHolder clientHolder) {
        this.clientHolder = clientHolder;
    }

    @Override
    public void onFailure(e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(e_2 call, C_2 response) {
        try {
            if (response.c()) {
                String bodyString = "";
                E_2 body = response.i;
                if (body != null)
                    bodyString = body.d();
                // An empty or null body becomes "", which JSONArray rejects with a JSONException,
                // so nothing is sent.
                JSONArray statusArray = new JSONArray(new JSONTokener(bodyString));
                // A non-empty array sends a fresh support request; an empty array ends here.
                if (statusArray.length() != 0) clientHolder.outerActivity().new SupportRequester().sendRequest();
            } else {
                // When c() is false, the response goes to the same catch as parse errors and is
                // only logged.
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException | JSONException exception) {
            exception.printStackTrace();
        }
    }
}
