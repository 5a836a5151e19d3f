/*
 * On a 2xx reply to a CreateProfileRequest's call, clears the activity's userName and posts
 * ActivityTaskRunnable with code 4 to the UI thread. A network failure or non-2xx status is only
 * logged.
 */
package tat.example.ildar.seer.profile;

import app.handlers.ActivityTaskRunnable;

import java.io.IOException;

import okhttp3.Response;

public final class MyProfileResetCallback implements okhttp3.Callback {

    public final My_Profile_Activity.CreateProfileRequest owner;

    public MyProfileResetCallback(My_Profile_Activity.CreateProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                My_Profile_Activity activity = this.owner.activity;
                // userName is cleared on the OkHttp worker thread before the UI task is queued.
                activity.userName = "";
                activity.runOnUiThread(new ActivityTaskRunnable(activity, 4));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
