/*
 * Runs one of three actions chosen by the code. It either hides the progress bar of the
 * followers-list activity reached through a callback holder, passes the target to a static method
 * of its own type, or releases a DRM session reference. The target must be of the type cast in the
 * chosen case, and every code other than 0 and 1 takes the release path.
 */
package app.ui.actions;

import android.view.View;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.ironsource.ck;

import tat.example.ildar.seer.groups.FollowersListCallback;

public final class DrmSessionReleaseRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DrmSessionReleaseRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((FollowersListCallback) this.target).holder.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ck.n((ck) this.target);
                return;
            default:
                // The manager's pre-acquired session reference is private to ExoPlayer; its public
                // release() does the same once-only release and removal.
                DrmSessionManager.DrmSessionReference reference = (DrmSessionManager.DrmSessionReference) this.target;
                reference.release();
                return;
        }
    }
}
