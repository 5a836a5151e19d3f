/*
 * Runs one deferred step per kind code, with the target cast to the type that kind expects. Kind 0
 * reloads the comments from the start, kind 1 closes the group change screen after a save, and
 * kind 2 shows a saved message on the hashtag screen. Kinds 3 to 6 and any other value pass the
 * target to a static method of the matching class.
 */
package app.ui.handlers;

import app.ui.actions.ToastOrUiRunnable;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.ft;
import com.ironsource.zo;
import com.yandex.mobile.ads.impl.ib1;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeResultCallback;
import tat.example.ildar.seer.groups.GroupHashTagsParseCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class DeferredTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredTaskRunnable(Object aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                ArrayList c = City_Comments_List_Activity.comments;
                // A null shared list, or a missing list view, ends the step without clearing
                // anything or starting a load.
                if (c == null) {
                    break;
                }
                // Reload the comments from the first page
                if (activity.commentList != null) {
                    c.clear();
                    activity.commentList.setAdapter(activity.commentAdapter);
                    // endCommentId is reset to 0 before the new CommentsLoadTask is created, so
                    // the load does not continue from the previous position.
                    activity.endCommentId = 0;
                    City_Comments_List_Activity.CommentsLoadTask.loadComments(activity.new CommentsLoadTask());
                }
                break;
            }
            case 1: {
                GroupChangeResultCallback cb = (GroupChangeResultCallback) target;
                Group_Change_Activity outer = cb.owner.outer;
                // The thank-you text is shown first. Then ClearLikesRunnable kind 1 is posted to
                // the UI thread to hide the same screen's progress bar, and imageChanged is
                // cleared before finish() closes the screen.
                outer.showMessage(String.valueOf(outer.getResources().getString(R.string.data_saved_thank_you)));
                outer.runOnUiThread(new ClearLikesRunnable(cb, 1));
                outer.imageChanged = false;
                cb.owner.outer.finish();
                break;
            }
            case 2: {
                Group_HashTags_List_Activity activity = ((GroupHashTagsParseCallback) target).owner.outer;
                String msg = activity.getResources().getString(R.string.saved);
                // The text goes to ToastOrUiRunnable kind 0 through runOnUiThread. That call runs
                // at once on the UI thread and otherwise posts there, so this step may run on any
                // thread.
                activity.runOnUiThread(new ToastOrUiRunnable(0, activity, msg));
                break;
            }
            case 3:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) target);
                break;
            case 4:
                MaxNativeAdView.c((MaxNativeAdView) target);
                break;
            case 5:
                ft.f((ft) target);
                break;
            case 6:
                zo.k((zo) target);
                break;
            default:
                ib1.c((ib1) target);
        }
    }
}
