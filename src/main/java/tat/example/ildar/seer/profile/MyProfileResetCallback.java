package tat.example.ildar.seer.profile;

import app.handlers.ProfileCreatedRunnable;

import java.io.IOException;

import z7.C_2;

/**
 * Handles the profile-creation response. Only a successful HTTP status clears userName and posts
 * the follow-up UI step.
 */
public final class MyProfileResetCallback implements z7.f_2 {

    public final My_Profile_Activity.CreateProfileRequest owner;

    public MyProfileResetCallback(My_Profile_Activity.CreateProfileRequest owner) {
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
                My_Profile_Activity activity = this.owner.activity;
                activity.userName = "";
                activity.runOnUiThread(new ProfileCreatedRunnable(activity, 4));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
