/*
 * Handles the reply to a group-info request made for a
 * Group_Messages_List_Activity.GroupInfoLoader. On success it reads the first object of a JSON
 * array into fields of the loader's activity, then hands the UI work to runnables through
 * runOnUiThread. A non-2xx status or an unparsable body is logged and nothing is applied, but
 * ViewDisposeRunnable is still posted at the end of onResponse. A network failure is only logged.
 * The callback runs on an OkHttp thread, so activity fields are written off the UI thread and only
 * the runnables touch views.
 */
package tat.example.ildar.seer.groups;

import app.handlers.CityMessageRunnable;
import app.handlers.ViewDisposeRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GroupInfoCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.GroupInfoLoader loader;

    public GroupInfoCallback(Group_Messages_List_Activity.GroupInfoLoader holder) {
        loader = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        // A network failure is only logged; unlike onResponse, nothing is posted to the UI thread
        // here.
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        final Group_Messages_List_Activity.GroupInfoLoader holder = loader;
        String error;
        try {
            // A non-2xx status is turned into an IOException so it takes the same logging path as
            // a parse error.
            if (!response.isSuccessful()) {
                error = "Unexpected code " + response;
                throw new IOException(error);
            }
            okhttp3.ResponseBody body = response.body();
            String value;
            if (body != null) {
                value = body.string();
            } else {
                // An absent body becomes "", which JSONArray rejects with a JSONException, so no
                // field is changed.
                value = "";
            }

            JSONArray jsonArray = new JSONArray(new JSONTokener(value));
            int length = jsonArray.length();
            // An empty array leaves every field as it was; when the array has several objects,
            // only element 0 is read.
            if (length != 0) {
                final JSONObject jsonObject = jsonArray.getJSONObject(0);
                final Group_Messages_List_Activity activity = loader.activity;
                activity.userName = jsonObject.getString("mynm");
                           activity.groupName = jsonObject.getString("gn");
                           jsonObject.getString("gts");
                           jsonObject.getString("gvs");
                           activity.groupDescription = jsonObject.getString("gd");
                           activity.ownersSummary = jsonObject.getString("ows");
                           activity.serverAddress = jsonObject.getString("sas");
                           activity.adminId = jsonObject.getString("aui");
                           activity.adminName = jsonObject.getString("an");
                           activity.userCount = jsonObject.getInt("uc");
                           activity.memberCount = jsonObject.getInt("mc");
                           // Negative counts are clamped to 0, so a uc of -1 is stored as 0.
                           if (activity.userCount < 0) activity.userCount = 0;
                           if (activity.memberCount < 0) activity.memberCount = 0;
                           value = jsonObject.getString("gvs");
                           // A gvs of "0" closes the screen with finish(), but the code below
                           // still copies the info and posts CityMessageRunnable.
                           if (value.equals("0")) {
                               activity.finish();
                           }
                           activity.copyGroupInfo();
                           activity.runOnUiThread(new CityMessageRunnable(activity, 2));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Posted after a successful parse and after a caught failure alike.
        holder.activity.runOnUiThread(new ViewDisposeRunnable(this, 1));
    }
}
