/*
 * Checks a server flag for a UserAccountLoader. It parses the reply as a JSON array and reads the
 * "yes" string of the first element only. When that string equals "1", it posts a
 * ResetFlagRunnable to the activity's UI thread. Any other value, an empty array, a failed request
 * or bad JSON leads to no UI action.
 */
package tat.example.ildar.seer.groups;

import app.ui.actions.ResetFlagRunnable;

import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupCheckCallback implements okhttp3.Callback {
    public final Groups_List_Activity.UserAccountLoader holder;

    public GroupCheckCallback(Groups_List_Activity.UserAccountLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody responseBody = response.body();
            String res = responseBody != null ? responseBody.string() : "";
            // Parse errors are caught here, inside the IOException handler, so a missing "yes" key
            // is printed and the method returns quietly.
            try {
                JSONTokener tokener = new JSONTokener(res);
                JSONArray arr = new JSONArray(tokener);
                if (arr.length() != 0) {
                    JSONObject object = arr.getJSONObject(0);
                    String yes = object.getString("yes");
                    Log.d("iiii", String.valueOf(yes));
                    // Example: [{"yes":"1"}] posts the runnable, while [{"yes":"0"}] only logs
                    // "0".
                    if (yes.equals("1")) {
                        holder.activity.runOnUiThread(new ResetFlagRunnable(this));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
