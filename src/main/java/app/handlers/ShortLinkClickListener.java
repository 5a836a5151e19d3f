/*
 * Click listener that, for action 0, queues a MainActivityRunnable with code 0 on the main
 * activity's UI thread. For any other action it asks the Firebase Dynamic Links REST service to
 * shorten a share link for the current group. That branch plays a click sound, shows the progress
 * bar, records the group being shared, sets sharing, and posts a JSON body whose response goes to
 * ShortLinkCallback.
 */
package app.handlers;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.ShortLinkCallback;

public final class ShortLinkClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int action;

    public ShortLinkClickListener(FragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = this.activity;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.runOnUiThread(new MainActivityRunnable(mainActivity, 0));
                break;
            }

            default: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) activity;

                groupComments.playClickSound();
                groupComments.progressBar.setVisibility(View.VISIBLE);
                groupComments.shareGroupId = groupComments.groupId;
                groupComments.shareGroupTitle = groupComments.groupName;

                Group_Comments_List_Activity.ShortLinkCall shortLinkCall2 = groupComments.new ShortLinkCall();
                groupComments.sharing = true;

                JSONObject creation_obj2 = new JSONObject();

                try {
                    // If put fails with JSONException, the trace is printed and the body is sent
                    // as the empty object {}. A null link is sent as the text "null".
                    Object linkc = Group_Comments_List_Activity.buildShareLink(groupComments.messageIdText, groupComments.shareGroupId);
                    creation_obj2.put("longDynamicLink", String.valueOf(linkc));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The body is UTF-8 JSON of the form {"longDynamicLink": "..."}.
                MediaType JSON2 = MediaType.parse("application/json; charset=utf-8");
                RequestBody body2 = RequestBody.create(JSON2, creation_obj2.toString());

                Request.Builder requestBuilder = new Request.Builder();
                // The API key is passed as the key query parameter of the shortLinks endpoint.
                requestBuilder.url("https://firebasedynamiclinks.googleapis.com/v1/" + "shortLinks?key=" + "YOUR_API_KEY");
                requestBuilder.method("POST", body2);
                Request request2 = requestBuilder.build();
                // enqueue returns at once, and ShortLinkCallback receives the outcome on an OkHttp
                // worker thread.
                shortLinkCall2.client.newCall(request2).enqueue(new ShortLinkCallback(shortLinkCall2));
                break;
            }
        }
    }
}
