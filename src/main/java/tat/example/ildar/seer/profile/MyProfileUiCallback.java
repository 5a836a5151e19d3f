/*
 * After a DeleteImageRequest's call gets any HTTP reply, closes that reply unread and posts
 * ProfileSurfaceRunnable code 1 to the UI thread. The status code is not checked, and a network
 * failure is only logged.
 */
package tat.example.ildar.seer.profile;

import app.ui.actions.ProfileSurfaceRunnable;

import java.io.IOException;

import okhttp3.Response;

public final class MyProfileUiCallback implements okhttp3.Callback {

    public final My_Profile_Activity.DeleteImageRequest owner;

    public MyProfileUiCallback(My_Profile_Activity.DeleteImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        // The body is never consumed, so closing the response releases its connection back to
        // OkHttp.
        response.close();
        this.owner.activity.runOnUiThread(new ProfileSurfaceRunnable(this, 1));
    }
}
