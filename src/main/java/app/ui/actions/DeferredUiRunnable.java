/*
 * Runs one of seven UI or callback steps chosen by kind against a single target object, which each
 * kind casts to its own type. Kind 2 ends a profile image upload. When the activity's imageSaved
 * flag is still false, it passes the upload's progress dialog to postDialogAction and shows an
 * error message. In either case it resets imageSaved to false, so the next upload starts from
 * unsaved.
 */
package app.ui.actions;

import android.view.View;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.ironsource.kt;
import com.ironsource.q5_2;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupsListFilterCallback;
import tat.example.ildar.seer.profile.MyProfileStatusCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DeferredUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredUiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Group_Create_Message_Activity) this.target).messageInput.showDropDown();
                return;
            case 1:
                ((GroupsListFilterCallback) this.target).holder.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                My_Profile_Activity.UploadLargeImageRequest uploadLargeImageRequest = ((MyProfileStatusCallback) this.target).owner;
                My_Profile_Activity activity = uploadLargeImageRequest.activity;
                // The error path runs only when no save was recorded, so a successful upload
                // closes without a message here.
                if (!activity.imageSaved) {
                    My_Profile_Activity.postDialogAction(activity, uploadLargeImageRequest.progressDialog);
                    uploadLargeImageRequest.activity.showMessage(uploadLargeImageRequest.activity.getResources().getString(R.string.app_error_msg4));
                }
                // The reset runs on both paths, so a true flag is consumed by exactly one run.
                uploadLargeImageRequest.activity.imageSaved = false;
                return;
            case 3:
                // Kinds 3, 4, 5 and any other value hand the target to a static method of its own
                // class.
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target);
                return;
            case 4:
                kt.g((kt) this.target);
                return;
            case 5:
                q5_2.J((q5_2) this.target);
                return;
            default:
                com.my.tracker.obfuscated.a_2.d((com.my.tracker.obfuscated.a_2) this.target);
                return;
        }
    }
}
