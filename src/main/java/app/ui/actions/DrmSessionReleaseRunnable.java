package app.ui.actions;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.ironsource.ck;

import tat.example.ildar.seer.groups.FollowersListCallback;

/**
 * Runs one action chosen by the action code. The default branch releases a DRM session reference
 * once.
 */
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
                ((FollowersListCallback) this.target).holder.outer.progressBar.setVisibility(4);
                return;
            case 1:
                ck.n((ck) this.target);
                return;
            default:
                DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) this.target;
                // Once reference.d is set, later runs return at once, so the release happens at
                // most once.
                if (!reference.d) {
                    DrmSession drmSession = reference.c;
                    if (drmSession != null) {
                        drmSession.b(reference.b);
                    }
                    // The reference is removed from the manager's collection only after the
                    // release.
                    reference.this$0.n.remove(reference);
                    reference.d = true;
                    return;
                }
                return;
        }
    }
}
