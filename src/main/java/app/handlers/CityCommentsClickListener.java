/*
 * Click listener whose job depends on the action number. Action 0 treats the host as
 * Main_Activity: it stores the localized rate string as pending text, starts the background task
 * and shows the toast. Any other number treats the host as City_Comments_List_Activity and asks
 * Firebase Dynamic Links for a short share link. It marks the activity as loading, builds the long
 * link from the current message id, and posts it as JSON through the client of a fresh
 * ReportRequestHolder. ShortLinkCallback receives the reply asynchronously.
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
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.ShortLinkCallback;

// Одна реализация OnClickListener на (хост, действие).
public final class CityCommentsClickListener
        implements View.OnClickListener {

    private static final int ACT_RATE_APP = 0;

    public final FragmentActivity host;
    public final int action;

    public CityCommentsClickListener(FragmentActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case ACT_RATE_APP: {
                Main_Activity activity = (Main_Activity) host;
                // The pending text is filled before startBackgroundTask and showPendingToast run,
                // in that order.
                activity.pendingText = activity.getResources().getString(R.string.rate);
                activity.startBackgroundTask();
                activity.showPendingToast();
                break;
            }
            default: {
                City_Comments_List_Activity activity =
                        (City_Comments_List_Activity) host;
                activity.playClickSound();
                // The bar is shown before the request is enqueued, because the reply arrives later
                // on another thread.
                activity.loadingBar.setVisibility(View.VISIBLE);

                // The share link below is built from lastSentComment, so it takes the current
                // messageId before the request is assembled.
                activity.lastSentComment = activity.messageId;
                activity.unusedMessage = activity.messageBody;

                City_Comments_List_Activity.ReportRequestHolder reportRequestHolder =
                        activity.new ReportRequestHolder();
                // loadingMore is raised before the call is enqueued, so it is already true when
                // ShortLinkCallback can first run.
                activity.loadingMore = true;
                // Запрос короткой ссылки у Firebase Dynamic Links
                JSONObject params = new JSONObject();
                try {
                    // The long link is the only field in the body, e.g.
                    // {"longDynamicLink":"<link>"}.
                    params.put("longDynamicLink",
                            String.valueOf(City_Comments_List_Activity.buildShareLink(activity.lastSentComment)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is sent as the POST body with a UTF-8 JSON content type.
                MediaType Content = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(Content, params.toString());
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks" +
                        "?key=YOUR_FIREBASE_API_KEY");
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                // enqueue returns at once. ShortLinkCallback, given the same holder, handles the
                // reply on an OkHttp worker thread.
                reportRequestHolder.client.newCall(request).enqueue(new ShortLinkCallback(reportRequestHolder));
                break;
            }
        }
    }
}
