/*
 * Runs one deferred action selected by kind on a single bound target. Kind 0 refreshes the city
 * comments header, and kind 1 reloads the group comments list. Kind 2 shows an image view, and
 * kind 3 puts the profile screen into its signed-out state. The other kinds pass the target to
 * static methods on other classes. The target is cast per kind, so the kind and the target type
 * must match.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sg_2;

import io.appmetrica.analytics.impl.i1_2;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.MyProfileSimCallback;

public final class ActionRunnable3 implements Runnable {
    public final int kind;

    public final Object target;

    public ActionRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                City_Comments_List_Activity commentsActivity = (City_Comments_List_Activity) target;
                commentsActivity.updateHeader();
                break;
            case 1:
                Group_Comments_List_Activity comments = (Group_Comments_List_Activity) target;
                // commentItems is a static list, shared by every Group_Comments_List_Activity
                // instance.
                ArrayList<?> items = Group_Comments_List_Activity.commentItems;
                Group_Comments_List_Activity activity = comments;
                // Reloads only when both commentItems and commentListView are non-null. The list
                // is cleared before the adapter is reattached.
                if (items != null) {
                    if (activity.commentListView != null) {
                        items.clear();
                        activity.commentListView.setAdapter(activity.commentAdapter);
                        // scrollDirection returns to 0 so that the new load starts from a neutral
                        // state.
                        activity.scrollDirection = 0;
                        // CommentLoader is an inner class bound to this activity; the static
                        // loadComments starts the load for it.
                        Group_Comments_List_Activity.CommentLoader loader = activity.new CommentLoader();
                        Group_Comments_List_Activity.CommentLoader.loadComments(loader);
                    }
                } else {
                    // Only a null check on the activity; the branch makes no other change when
                    // commentItems is null.
                    activity.getClass();
                }
                break;
            case 2:
                ImageView v = (ImageView) target;
                v.setVisibility(View.VISIBLE);
                break;
            case 3:
                MyProfileSimCallback callback = (MyProfileSimCallback) target;
                // The profile activity is reached through the callback's owner holder.
                My_Profile_Activity.RequestHolder holder = callback.owner;
                // The no_avatar image, a visible sign-in button and a hidden progress bar together
                // form the signed-out look.
                holder.activity.avatarView.setImageResource(tat.example.ildar.seer.R.drawable.no_avatar);
                My_Profile_Activity activity2 = holder.activity;
                activity2.signInButton.setVisibility(View.VISIBLE);
                // INVISIBLE hides the progress bar but keeps its layout space.
                activity2.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 4:
                com.applovin.exoplayer2.ui.d_2.u((com.applovin.exoplayer2.ui.d_2) target);
                break;
            case 5:
                sg_2.t((sg_2) target);
                break;
            case 6:
                com.ironsource.lifecycle.b_2.e((com.ironsource.lifecycle.b_2) target);
                break;
            default:
                ((i1_2) target).e();
                break;
        }
    }
}
