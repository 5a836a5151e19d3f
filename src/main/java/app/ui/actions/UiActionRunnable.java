/*
 * Runs one of four UI steps chosen by kind on one target. Kind 0 opens the message input's
 * drop-down, and kind 1 calls hideThirdTab on a Groups_List_Activity. Kind 2 shows a loading
 * dialog for a profile image upload. Any other kind passes the target to a static method of
 * another class.
 */
package app.ui.actions;

import android.app.ProgressDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class UiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((Group_Create_Message_Activity) this.target).messageInput.showDropDown();
                return;
            case 1:
                Groups_List_Activity.hideThirdTab((Groups_List_Activity) this.target);
                return;
            case 2:
                My_Profile_Activity.UploadLargeImageRequest uploadLargeImageRequest = (My_Profile_Activity.UploadLargeImageRequest) this.target;
                // getClass() throws NullPointerException for a null request before any dialog is
                // built.
                uploadLargeImageRequest.getClass();
                // Every run creates a new ProgressDialog in the request's field.
                // DeferredUiRunnable kind 2 later reads that field when the image was not saved.
                uploadLargeImageRequest.progressDialog = new ProgressDialog(uploadLargeImageRequest.activity);
                uploadLargeImageRequest.progressDialog.setMessage(uploadLargeImageRequest.activity.getResources().getString(R.string.loading_image2));
                // The dialog is shown only while the activity is not finishing, but it is still
                // created and stored either way.
                if (!uploadLargeImageRequest.activity.isFinishing()) {
                    uploadLargeImageRequest.progressDialog.show();
                    return;
                }
                return;
            default:
                com.my.tracker.obfuscated.a_2.c((com.my.tracker.obfuscated.a_2) this.target);
                return;
        }
    }
}
