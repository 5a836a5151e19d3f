/*
 * Runs one of four deferred actions, chosen by the int kind, on an untyped target and payload.
 * Kind 0 removes a post's message id from the "mesidlike" string set in the feed activity's shared
 * preferences and then reloads the activity's liked messages. Kind 1 shows a message as a centred
 * long toast on the followers activity, replacing any earlier toast. Kind 2 and every other kind
 * hand target and payload to static methods of bp and vh0. Callers must pair each kind with the
 * matching target and payload types, or the casts in run() throw ClassCastException.
 */
package app.click.listeners;

import validators.PreferencesHelper;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.ironsource.bp;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.yandex.mobile.ads.impl.oa2;
import com.yandex.mobile.ads.impl.vh0;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

/** Deferred action: unlike a post, show a toast or forward an SDK callback. */
public final class DeferredActionRunnable implements Runnable {
    /**
     * Values 0, 1 and 2 have their own cases; any other value, such as 3 or -1, takes the default
     * branch.
     */
    public final int kind;

    /**
     * Expected runtime type: PostsAdapter for kind 0, Group_Followers_List_Activity for 1, bp for
     * 2, vh0 otherwise.
     */
    public final Object target;
    /**
     * Expected runtime type: Post for kind 0, String for 1, IronSourceError for 2, oa2 otherwise.
     */
    public final Object payload;

    public DeferredActionRunnable(int kind, Object target, Object payload) {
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

                // Unlike action
                if (activity.sharedPref.contains("mesidlike")) {

                    // This branch runs only when the key exists. With no stored set there is
                    // nothing to unlike, so nothing is written. The copy keeps the set returned by
                    // the helper unmodified, and the copy is what gets written back.
                    final java.util.Set<String> messageIds =
                            new java.util.HashSet<>(
                                    PreferencesHelper.getStringSet(
                                            activity.sharedPref,
                                            "mesidlike"
                                    )
                            );

                    // An id that is not in the set leaves it unchanged, yet the set is still
                    // written. For example, {"7","9"} minus "5" stays {"7","9"}.
                    messageIds.remove(messageId);

                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the call below already sees the reduced set.
                    activity.sharedPref
                            .edit()
                            .putStringSet(
                                    "mesidlike",
                                    messageIds
                            )
                            .apply();

                    activity.loadLikedMessages();
                }
                return;
            }

            case 1: {
                final String message = (String) payload;

                final Group_Followers_List_Activity activity =
                        (Group_Followers_List_Activity) target;

                // If the activity's window is no longer valid, showing the toast can throw
                // BadTokenException. It is swallowed, so the message is dropped silently.
                try {
                    if (!activity.isFinishing()) {

                        // Cancelling the previous toast keeps successive messages from queueing
                        // behind one another; the new toast then takes over the field.
                        if (activity.toast != null) {
                            activity.toast.cancel();
                        }

                        activity.toast =
                                Toast.makeText(
                                        activity,
                                        message,
                                        Toast.LENGTH_LONG
                                );

                        // CENTER with zero x and y offsets places the toast in the middle of the
                        // screen.
                        activity.toast.setGravity(
                                Gravity.CENTER,
                                0,
                                0
                        );

                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                return;
            }

            case 2: {
                final bp bridge = (bp) target;
                final IronSourceError error = (IronSourceError) payload;

                bp.c(bridge, error);
                return;
            }

            // Casts assume a vh0 target and an oa2 payload; a mismatched kind fails here with
            // ClassCastException.
            default: {
                final vh0 listener = (vh0) target;
                final oa2 event = (oa2) payload;

                vh0.b(listener, event);
            }
        }
    }
}
