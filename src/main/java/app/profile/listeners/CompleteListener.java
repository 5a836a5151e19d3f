/*
 * Callback object serving two interfaces through one stored listener, cast for each use. As a Task
 * completion listener it puts My_Profile_Activity into its signed-out state. As the other callback
 * it forwards both of its arguments to the listener as a v9.
 */
package app.profile.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.my.target.m_2;
import com.my.target.q_2;
import com.my.target.v9;
import com.my.target.y9;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CompleteListener implements OnCompleteListener, com.my.target.l_2.b_2 {
    public final Object listener;

    public CompleteListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public void a(q_2 ad, m_2 reason) {
        ((v9)listener).a((y9) ad, reason);
    }
    @Override
    public final void onComplete(Task task) {

        My_Profile_Activity activity = (My_Profile_Activity) listener;

        activity.signInButton.setVisibility(View.VISIBLE);
        activity.continueButton.setVisibility(View.GONE);

        // The six counter views reset to zero, and the name, status and avatar return to their
        // default resources.
        activity.mcView.setText("0");
        activity.pcView.setText("0");
        activity.pcmmView.setText("0");
        activity.plView.setText("0");
        activity.plmmView.setText("0");
        activity.mrView.setText("0");

        activity.nameView.setText(R.string.app_credit);

        activity.statusView.setText(activity.getResources().getString(R.string.login_title));
        activity.statusView.setTextColor(activity.getResources().getColor(R.color.white));

        activity.avatarView.setImageResource(R.drawable.avatar_default);

        // Cleared so that ProfileClickListener's camera/gallery action shows the sign-in message
        // instead.
        activity.signedIn = false;

        activity.showMessage(activity.getResources().getString(R.string.signed_out));
        activity.welcomeView.setVisibility(View.GONE);

    }
}
