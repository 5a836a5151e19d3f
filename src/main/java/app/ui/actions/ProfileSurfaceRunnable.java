/*
 * Runnable with three jobs chosen by type. Type 0 hides a loading indicator reached through a
 * callback's holder, and type 1 resets the profile avatar to the default image and shows the
 * photo_deleted message. Any other value tears down a VideoSurfaceView's surface and texture. The
 * target is cast per type, so it must match.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import tat.example.ildar.seer.groups.GroupsListLoadCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.MyProfileUiCallback;
import video.VideoSurfaceView;

public final class ProfileSurfaceRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ProfileSurfaceRunnable(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                GroupsListLoadCallback cb = (GroupsListLoadCallback) target;
                cb.holder.outer.loadingIndicator.setVisibility(View.INVISIBLE);
                break;
            case 1:
                MyProfileUiCallback uiCallback = (MyProfileUiCallback) target;
                My_Profile_Activity.DeleteImageRequest delete = uiCallback.owner;
                delete.activity.avatarView.setImageResource(R.drawable.avatar_default);
                String text = delete.activity.getResources().getString(R.string.photo_deleted);
                delete.activity.showMessage(text);
                // retryCount goes back to 0 once the deletion message has been shown.
                delete.activity.retryCount = 0;
                break;
            default:
                VideoSurfaceView playerInstance = (VideoSurfaceView) target;
                Surface surface = playerInstance.surface;
                // Listeners hear that the surface is going away before anything is released, and
                // only when a surface exists.
                if (surface != null) {
                    for (VideoSurfaceView.SurfaceListener listener : playerInstance.surfaceListeners)
                        listener.onSurfaceDestroyed();
                }
                SurfaceTexture texture = playerInstance.surfaceTexture;
                // Each object is released only if present, and both fields are then nulled, so a
                // second run finds both null and does nothing.
                if (texture != null)
                    texture.release();
                if (surface != null)
                    surface.release();
                playerInstance.surfaceTexture = null;
                playerInstance.surface = null;
                break;
        }
    }
}
