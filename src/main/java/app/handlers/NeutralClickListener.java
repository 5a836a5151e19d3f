/*
 * Dialog click handler whose mode picks one of two actions on the host activity. Mode 0 prepares a
 * marker share on the main screen: it stores zoom, speed and coordinates as strings, picks a share
 * text from the speed, and posts a short-link request whose response goes to a ShortLinkCallback.
 * Any other mode cancels the dialog on the city messages screen, selects the cities tab and
 * launches the pay screen through its result launcher.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ShortLinkCallback;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;

public final class NeutralClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity host;
    public final int mode;

    public NeutralClickListener(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity fragmentActivity = this.host;
        switch (mode) {
            case 0:
                Main_Activity main_Activity = (Main_Activity) fragmentActivity;
                main_Activity.logAnalytics("share_marker");
                main_Activity.startBackgroundTask();
                main_Activity.sheetView.setVisibility(View.VISIBLE);
                // The share fields hold strings, the form later passed to buildShareLink.
                // currentPoint must not be null here, or reading its fields throws
                // NullPointerException.
                main_Activity.shareZoom = String.valueOf(main_Activity.zoomLevel);
                main_Activity.shareSpeed = String.valueOf(main_Activity.speedValue);
                main_Activity.shareLat = String.valueOf(main_Activity.currentPoint.b);
                main_Activity.shareLng = String.valueOf(main_Activity.currentPoint.c);
                int speed = main_Activity.speedValue;
                // Speed picks the share text: 9 gives the pedestrian text, anything else below 30
                // the low-speed text, and 30, 50, 60, 70 and 80 their own texts. Both 40 and 45
                // get the 40 text; for example 45 fails the 30 check, fails the not-40-and-not-45
                // test, and lands in the final else. Any other speed above 30, such as 90, leaves
                // shareText as it was.
                if (speed == 9) {
                    main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_pedestrian);
                } else if (speed < 30) {
                    main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_low);
                } else if (speed == 30) {
                    main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_30);
                } else if (speed != 40 && speed != 45) {
                    if (speed == 50) {
                        main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_50);
                    } else if (speed == 60) {
                        main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_60);
                    } else if (speed == 70) {
                        main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_70);
                    } else if (speed == 80) {
                        main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_80);
                    }
                } else {
                    main_Activity.shareText = main_Activity.getResources().getString(R.string.share_text_speed_40);
                }
                // Ask Firebase Dynamic Links for a short link to the shared marker
                Main_Activity.ShortLinkTask shareLinkRequest = main_Activity.new ShortLinkTask();
                JSONObject jSONObject = new JSONObject();
                // A JSONException is only printed, and the request is still built from whatever
                // the JSON object holds.
                try {
                    Main_Activity requestOwner = shareLinkRequest.activity;
                    jSONObject.put("longDynamicLink", String.valueOf(Main_Activity.buildShareLink(requestOwner.shareZoom, requestOwner.shareLat, requestOwner.shareLng)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body goes out as a POST with a UTF-8 JSON content type. enqueue runs the
                // call asynchronously and reports the result to ShortLinkCallback.
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                RequestBody requestBody = RequestBody.create(mediaType, jSONObject.toString());
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY");
                requestBuilder.method("POST", requestBody);
                Request request = requestBuilder.build();
                shareLinkRequest.client.newCall(request).enqueue(new ShortLinkCallback(shareLinkRequest));
                return;
            default:
                City_Messages_List_Activity city_Messages_List_Activity = (City_Messages_List_Activity) fragmentActivity;
                city_Messages_List_Activity.playClickSound();
                dialog.cancel();
                city_Messages_List_Activity.tabLayout.selectTab(city_Messages_List_Activity.tabCities, true);
                // pendingAdShow is cleared before the pay screen launches, and
                // createMessageLauncher delivers the pay screen's result back to the city messages
                // screen.
                city_Messages_List_Activity.pendingAdShow = false;
                Intent payIntent = new Intent(city_Messages_List_Activity, Pay_Activity.class);
                city_Messages_List_Activity.createMessageLauncher.launch(payIntent);
                return;
        }
    }
}
