/*
 * Click listener with four actions, chosen by the code given at construction. Code 0 confirms the
 * main activity's pending marker. Code 1 reloads group comments with a mode derived from the view
 * mode. Code 2 rounds two values read from the hashtag map to five decimals, stores them and posts
 * them with the hashtag id as a multipart form. Any other code passes the host and the clicked
 * view to u6_2.a.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.u6_2;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupHashTagMapCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final int action;

    public MultiActionClickListener2(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) activity;

                mainActivity.startBackgroundTask();

                // Marker mode ends and the controls are redrawn before the confirm call, which
                // gets latitude and longitude as String.valueOf text.
                mainActivity.markerMode = false;
                mainActivity.toggleControls(false, true);

                Main_Activity.ConfirmMarkerTask.confirmMarker(mainActivity.new ConfirmMarkerTask(), String.valueOf(mainActivity.markerLat), String.valueOf(mainActivity.markerLon));
                break;
            }

            case 1: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) activity;

                // Mode mapping: view mode 7 gives 6, 8 gives 7, and any other value gives 8.
                // Group, view mode, filter, query and flag pass through unchanged.
                if (groupComments.viewMode == 7) {
                    groupComments.reloadComments(groupComments.groupId, 6, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else if (groupComments.viewMode == 8) {
                    groupComments.reloadComments(groupComments.groupId, 7, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                } else {
                    groupComments.reloadComments(groupComments.groupId, 8, groupComments.viewMode, groupComments.listFilter, groupComments.listQuery, groupComments.listFlag);
                }
                break;
            }

            case 2: {
                Group_HashTag_Map_Activity hashTagMap = (Group_HashTag_Map_Activity) activity;
                // Rounding to five places: 55.7558261 times 100000 is 5575582.61, Math.round gives
                // 5575583, and dividing back yields 55.75583.
                hashTagMap.hashtagLat = (double) Math.round(hashTagMap.googleMap.e().b.b * 100000.0) / 100000.0;
                hashTagMap.hashtagLon = (double) Math.round(hashTagMap.googleMap.e().b.c * 100000.0) / 100000.0;
                // The form sends these text forms, so they must be set before the body is built.
                hashTagMap.hashtagLatText = String.valueOf(hashTagMap.hashtagLat);
                hashTagMap.hashtagLonText = String.valueOf(hashTagMap.hashtagLon);

                // HashtagUploadCall supplies the HTTP client and is handed to
                // GroupHashTagMapCallback, which receives the response.
                Group_HashTag_Map_Activity.HashtagUploadCall postCallHashtag = hashTagMap.new HashtagUploadCall();

                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // The form carries four fields: user_id from UserIdProvider, hashtag_id, and the
                // rounded latitude and longitude text.
                formBuilder.addFormDataPart("user_id", util.UserIdProvider.getUserId(hashTagMap.getContentResolver()));
                formBuilder.addFormDataPart("hashtag_id", hashTagMap.hashtagId);
                formBuilder.addFormDataPart("hashtag_lat", hashTagMap.hashtagLatText);
                formBuilder.addFormDataPart("hashtag_lon", hashTagMap.hashtagLonText);
                MultipartBody formBody = formBuilder.build();

                Request.Builder requestBuilder = new Request.Builder();
                // UrlBuilder.buildUrl is given baseUrl, the script path and requestBuilder, and
                // the POST method with the form body is set after it.
                validators.UrlBuilder.buildUrl(new StringBuilder(), hashTagMap.baseUrl, "groups/hashtags/set_hashtag_coor.php", requestBuilder);
                requestBuilder.method("POST", formBody);
                Request request = requestBuilder.build();
                // enqueue returns at once, and the callback gets the outcome later on an OkHttp
                // worker thread, not on the UI thread.
                postCallHashtag.client.newCall(request).enqueue(new GroupHashTagMapCallback(postCallHashtag));
                break;
            }

            default: {
                u6_2 dialogActivity = (u6_2) activity;
                u6_2.a(dialogActivity, view);
                break;
            }

        }
    }
}
