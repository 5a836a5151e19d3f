package callbacks;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Result of loading my profile's avatar: a failed download leaves the default avatar in place.
 */
public final class AvatarCallback implements Callback {
    public final My_Profile_Activity activity;

    public AvatarCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        activity.avatarView.setImageResource(R.drawable.avatar_default);
    }
}
