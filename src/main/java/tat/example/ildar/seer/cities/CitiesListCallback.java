/*
 * Receives the OkHttp reply for the city list and turns it into UI-thread posts on the owning
 * activity. The body must be a JSON array whose elements carry the string fields gid, lt, ln, nn
 * and dn. Each city becomes one AddCityRunnable, and an empty array becomes a single message
 * instead. Both callbacks end by clearing the activity's loading flag and posting
 * DispatchRunnable, so the activity can start another load once this one has finished.
 */
package tat.example.ildar.seer.cities;

import app.common.MessageRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.ui.handlers.AddCityRunnable;
import app.ui.handlers.DispatchRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

/**
 * Handles the city list reply. A network failure is logged, then the loading flag is reset and
 * the final dispatch runs.
 */
public final class CitiesListCallback implements Callback {
    /**
     * Gives access to the activity whose loading flag and distUp field this callback writes.
     */
    public final Cities_List_Activity.CitiesLoader owner;

    public CitiesListCallback(Cities_List_Activity.CitiesLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        owner.activity.loading = false;
        owner.activity.runOnUiThread(new DispatchRunnable(this, 0));

    }

    @Override
    public void onResponse(Call call, Response response) {
        Cities_List_Activity.CitiesLoader owner = this.owner;
        JSONTokener tokener = null;
        try {
            try {
                // A non-2xx status or an unparsable body still reaches the loading reset and the
                // final dispatch below.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody responseBody = response.body();
                String responseString = responseBody != null ? responseBody.string() : "";
                tokener = new JSONTokener(responseString);
                JSONArray citiesList = new JSONArray(tokener);
                Cities_List_Activity temp;
                // An empty array posts the zero-result string through MessageRunnable and adds no
                // cities.
                if (citiesList.length() == 0) {
                    Cities_List_Activity cv = owner.activity;
                    cv.runOnUiThread(new MessageRunnable(2, cv, cv.getResources().getString(R.string.zeroresult)));
                } else {
                for (int i = 0; i < citiesList.length(); i++) {
                        JSONObject cityData = citiesList.getJSONObject(i);
                        temp = owner.activity;
                  // gid, lt and ln arrive as JSON strings and are parsed into numbers here.
                  int gid = Integer.parseInt(cityData.getString("gid"));
                  double lt = Double.parseDouble(cityData.getString("lt"));
                   double ln = Double.parseDouble(cityData.getString("ln"));
                   String nn = cityData.getString("nn");
                 int cv = citiesList.length();

                    // The index and the total count travel with each city, e.g. the third of five
                    // entries is posted with 2 and 5.
                    temp.runOnUiThread(new AddCityRunnable(temp, gid, lt, ln, nn, i, cv));
                    // Only the last element's dn is kept as distUp.
                    if ((citiesList.length() - 1) == i) {
                        owner.activity.distUp = cityData.getString("dn");
                    }

                }
                                    }


            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        owner.activity.loading = false;
        owner.activity.runOnUiThread(new DispatchRunnable(this, 0));

    }
}
