package tat.example.ildar.seer.profile;

import app.ui.actions.ProfileSurfaceRunnable;

import java.io.IOException;

import z7.C_2;

/**
 * Posts the UI step for any HTTP response, including error status codes. Only network failures
 * stop it.
 */
public final class MyProfileUiCallback implements z7.f_2 {

    public final My_Profile_Activity.DeleteImageRequest owner;

    public MyProfileUiCallback(My_Profile_Activity.DeleteImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, C_2 response) {
        this.owner.activity.runOnUiThread(new ProfileSurfaceRunnable(this, 1));
    }
}
