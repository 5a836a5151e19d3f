/*
 * Runs one of four deferred actions, chosen by kind, on an untyped target and payload. Kind 0 adds
 * a post's message id to the "mesidlike" set in the feed activity's preferences, creating the set
 * if absent, and reloads liked messages. Kinds 1 and 2 hand their arguments to static methods of
 * g_2 and bp. Any other kind uses an ExoPlayer PreacquiredSessionReference: unless manager.p is 0
 * or session.d is set, it stores the result of manager.e in session.c and adds the session to
 * manager.n.
 */
package app.click.listeners;

import validators.PreferencesHelper;
import validators.PreferencesWriter;

import com.ironsource.bp;
import com.ironsource.mi;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** Deferred action: like a post, forward an SDK callback or acquire a DRM session. */
public final class DeferredPrefsRunnable implements Runnable {
    /**
     * Values 0, 1 and 2 have their own cases; any other value takes the default branch.
     */
    public final int kind;

    /**
     * Expected runtime type: PostsAdapter for kind 0, g_2 for 1, bp for 2,
     * PreacquiredSessionReference otherwise.
     */
    public final Object target;
    /**
     * Expected runtime type: Post for kind 0, Activity for 1, mi for 2, Format otherwise.
     */
    public final Object payload;

    public DeferredPrefsRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0: {
                final Feed_Posts_List_Activity.PostsAdapter holder = (Feed_Posts_List_Activity.PostsAdapter) target;

                final String messageId =
                        ((Feed_Posts_List_Activity.Post) payload).messageId;

                final Feed_Posts_List_Activity activity =
                        holder.activity;

                // Like action
                final java.util.Set<String> messageIds;

                // With no stored key the set starts empty. The first like of id "42" therefore
                // writes {"42"}.
                if (activity.sharedPref.contains("mesidlike")) {

                    // Copying leaves the helper's returned set unmodified before the add.
                    messageIds =
                            new java.util.HashSet<>(
                                    PreferencesHelper.getStringSet(
                                            activity.sharedPref,
                                            "mesidlike"
                                    )
                            );

                } else {

                    messageIds = new java.util.HashSet<>();
                }

                // A set keeps no duplicates, so liking the same id twice still leaves a single
                // entry.
                messageIds.add(messageId);

                PreferencesWriter.putStringSet(
                        activity.sharedPref,
                        "mesidlike",
                        messageIds
                );

                // Refreshes the activity's liked state from the set written just above.
                activity.loadLikedMessages();
                return;
            }

            case 1: {
                com.applovin.impl.mediation.g_2.t(
                        (com.applovin.impl.mediation.g_2) target,
                        (android.app.Activity) payload
                );
                return;
            }

            case 2: {
                bp.b((bp) target, (mi) payload);
                return;
            }

            default: {
                final com.google.android.exoplayer2.drm.PreacquiredSessionReference session =
                        (com.google.android.exoplayer2.drm.PreacquiredSessionReference) target;

                final com.google.android.exoplayer2.drm.DrmSessionManagerInternals manager =
                        session.manager;

                // Either early return leaves session.c unchanged and keeps the session out of
                // manager.n.
                if (manager.p == 0) {
                    return;
                }

                if (session.d) {
                    return;
                }

                final android.os.Looper looper =
                        manager.t;

                // getClass() throws NullPointerException when manager.t is null, so a missing
                // looper fails here, before manager.e is called.
                looper.getClass();

                // Arguments are the manager's looper, session.b, the Format payload and false; the
                // result replaces session.c.
                session.c =
                        manager.e(
                                looper,
                                session.b,
                                (com.google.android.exoplayer2.Format) payload,
                                false
                        );

                // The session is added only after session.c is assigned, so every session added
                // here carries its result.
                manager.n.add(session);
            }
        }
    }
}
