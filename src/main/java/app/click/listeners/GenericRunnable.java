/*
 * Runs one of four deferred actions chosen by kind. Kinds 0 and 1 hide the progress bar of the
 * activity owned by a feed-posts or profile callback target. Kind 2 and every other value pass the
 * target to a static b method of a library class. The constructor takes the target first and the
 * kind second.
 */
package app.click.listeners;

import android.view.View;
import tat.example.ildar.seer.feed.FeedPostsCallback;
import tat.example.ildar.seer.profile.MyProfileUsimCallback;

public final class GenericRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GenericRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FeedPostsCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((MyProfileUsimCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) target);
                break;
            default:
                com.ironsource.lifecycle.b_2.b((com.ironsource.lifecycle.b_2) target);
                break;
        }
    }
}
