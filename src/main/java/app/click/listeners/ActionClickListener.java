/*
 * Routes a tap by its kind code. Kind 0 opens the comment screen for a feed post, using the
 * adapter's activity and the post's messageId. Any other kind hands the target, extra and tapped
 * view to bv0.c. Both fields are cast without checks, so the kind set at construction must match
 * the objects passed in.
 */
package app.click.listeners;

import android.view.View;

import com.yandex.mobile.ads.impl.bv0;
import com.yandex.mobile.ads.impl.tv;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.Post;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity.PostsAdapter;

// kind=0 opens comments; otherwise delegates to bv0.c
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;   // for kind 0: PostsAdapter; otherwise bv0
    public final Object extra;   // for kind 0: Post; otherwise tv.g_2

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                PostsAdapter host = (PostsAdapter) target;
                // Dereferences the adapter, so a null one fails here before the post is read.
                host.getClass();
                Post post = (Post) extra;
                Feed_Posts_List_Activity.openComments(host.activity,
                        String.valueOf(post.messageId));
                break;
            }

            default: {
                bv0.c((bv0) target, (tv.g_2) extra, v);
                break;
            }
        }
    }
}
