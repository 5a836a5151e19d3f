/*
 * Picasso calls one of these two methods when loading the avatar ends; success only sets
 * retryCount, and failure only swaps in the default image.
 */
package callbacks;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Result of loading my profile's avatar: a shown avatar makes a tap on it offer the photo menu
 * (open, change, delete; retryCount 1, as for a Google photo), a failed download leaves the
 * default avatar in place.
 */
public final class AvatarCallback implements Callback {
    public final My_Profile_Activity activity;

    public AvatarCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.retryCount = 1;
    }

    @Override
    public void onError(Exception e) {
        // The exception is not inspected; every failure, whatever its cause, ends with the same
        // default drawable.
        activity.avatarView.setImageResource(R.drawable.avatar_default);
    }
}
