package tat.example.ildar.seer.profile;

import app.handlers.ProfileLoadedRunnable;
import app.handlers.ProfileParseErrorRunnable;

import app.click.listeners.GenericRunnable;

import app.ui.handlers.ProfileDataRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import z7.C_2;
import z7.E_2;

/**
 * Loads the user's own profile. A nonzero "usim" sets resumed before the data is posted to the UI.
 */
public final class MyProfileUsimCallback implements z7.f_2 {

    public final My_Profile_Activity.LoadProfileRequest owner;

    public MyProfileUsimCallback(My_Profile_Activity.LoadProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, C_2 response) {
        try {
            if (!response.c()) {
                throw new IOException("Unexpected code " + response);
            } else {
                String string;
                E_2 body = response.i;
                if (body != null) {
                    string = body.d();
                } else {
                    string = "";
                }
                JSONArray reader;
                try {
                    reader = new JSONArray(new JSONTokener(string));
                    if (reader.length() != 0) {
                        // A non-numeric "usim" throws NumberFormatException, which neither catch
                        // handles.
                        if (Integer.parseInt(reader.getJSONObject(0).getString("usim")) != 0) {
                            this.owner.activity.resumed = true;
                        }
                        // Both runnables are posted only for a non-empty array. An empty array
                        // posts nothing.
                        owner.activity.runOnUiThread(new ProfileDataRunnable(1, this, string));
                        owner.activity.runOnUiThread(new ProfileLoadedRunnable(this, 3));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON gets its own UI path, separate from HTTP and network errors.
                    owner.activity.runOnUiThread(new ProfileParseErrorRunnable(this, 2));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.runOnUiThread(new GenericRunnable(this, 1));
        }

    }
}
