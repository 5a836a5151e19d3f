package app.profile.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Player;
import com.my.target.nativeads.views.PromoCardRecyclerView;
import com.my.target.r0_2;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * One stored object serves three callback roles and is cast to the type each role needs. As an
 * activity-result callback it passes a successful sign-in result's data to My_Profile_Activity. As
 * the r0_2 callback it hands the object to PromoCardRecyclerView.c. As a ListenerSet event it
 * reports the object as a VideoSize to each Player.Listener.
 */
public final class ProfileResultListener implements ActivityResultCallback, r0_2.a_2, ListenerSet.Event {
    public final Object activity;

    public ProfileResultListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {

        ActivityResult result = (ActivityResult) o;
        My_Profile_Activity profile = (My_Profile_Activity) this.activity;

        // Results other than RESULT_OK are ignored, and a NullPointerException during the hand-off
        // is swallowed.
        if(result.getResultCode()== Activity.RESULT_OK){
            try{
                profile.onSignInResult(com.google.android.gms.auth.api.signin.a_2.b(result.getData()));

            }catch(NullPointerException e){}
        }

    }

    @Override
    public void a() {

        PromoCardRecyclerView.c((PromoCardRecyclerView) activity);

    }

    @Override
    public void invoke(Object listener) {

        ((Player.Listener) listener).onVideoSizeChanged((VideoSize)activity);
    }
}
