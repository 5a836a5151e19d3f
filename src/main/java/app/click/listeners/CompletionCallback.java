/*
 * One object serving three callback interfaces, each of which casts target to the type it expects:
 * an SDK callback, a Play services task completion that cancels a scheduled future, and an
 * activity result that refreshes the feed. Only the interface matching target's actual type can be
 * used; the others throw ClassCastException.
 */
package app.click.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.my.target.z5_2;

import java.util.concurrent.ScheduledFuture;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class CompletionCallback implements ActivityResultCallback, z5_2.b_2.a_2, OnCompleteListener {
    public final Object target;
    public CompletionCallback(Object target) {
        this.target = target;
    }
    @Override
    public void a() {
        z5_2.g((z5_2)this.target);
    }
    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }
    @Override
    public void onActivityResult(Object activityResult) {
        ActivityResult result = (ActivityResult)activityResult;
        Feed_Posts_List_Activity activity = (Feed_Posts_List_Activity)this.target;

        activity.getClass();
        // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
        if (result.getResultCode() == -1) {
            try {
                // String.valueOf turns a missing extra into "null", which fails the check below; a
                // null data intent throws NullPointerException, which the catch discards.
                String updateComment = String.valueOf(result.getData().getStringExtra("updatecomment"));
                if (updateComment.equals("true")) {
                    activity.loadLikedMessages();
                    activity.loadBlockedUsers();
                }
            } catch (NullPointerException e) {
            }
        }
    }
}
