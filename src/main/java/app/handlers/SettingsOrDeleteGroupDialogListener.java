/*
 * Handles a dialog button by action code. Code 0 opens the system app-details settings for this
 * package and flags returnedFromSettings. Code 1, unless the group activity is finishing, posts a
 * UI task, marks imageChanged and sends a multipart POST to groups/control/delete_group.php. That
 * form carries the user id, group id and admin email and account fields, and the response goes to
 * GroupJoinCheckCallback. Any other code forwards the dialog and button to qv.e.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.yandex.mobile.ads.impl.qv;

import app.ui.actions.MultiTaskRunnable;

import validators.UrlBuilder;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.GroupJoinCheckCallback;

import util.UserIdProvider;

public final class SettingsOrDeleteGroupDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public SettingsOrDeleteGroupDialogListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                final tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity)this.target;
                Intent alphaIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                alphaIntent.addFlags(268435456);
                alphaIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(alphaIntent);
                // The flag is set after startActivity returns; InitSettingsRunnable reads it on
                // its next run, asks for location permission again and clears it.
                activity.returnedFromSettings = true;
                break;
            case 1:
                if (!((Group_Change_Activity)this.target).isFinishing()) {
                    // One holderB instance backs both the posted UI task and the OkHttp client
                    // that sends the request, so both share its state.
                    tat.example.ildar.seer.groups.Group_Change_Activity.GroupChangeUnusedHolderB holderB = ((Group_Change_Activity)this.target).new GroupChangeUnusedHolderB();
                    ((Group_Change_Activity)this.target).runOnUiThread(new MultiTaskRunnable(holderB, 0));
                    ((Group_Change_Activity)this.target).imageChanged = true;

                    MultipartBody.Builder formBody = new MultipartBody.Builder();
                    formBody.setType(MultipartBody.FORM);
                    formBody.addFormDataPart("user_id", UserIdProvider.getUserId(((Group_Change_Activity)this.target).getContentResolver()));
                    formBody.addFormDataPart("group_id", ((Group_Change_Activity)this.target).groupIdCopy);
                    formBody.addFormDataPart("admin_email", ((Group_Change_Activity)this.target).stringThree);
                    formBody.addFormDataPart("admin_accid", ((Group_Change_Activity)this.target).stringFour);
                    MultipartBody body = formBody.build();

                    Request.Builder reqBuilder = new Request.Builder();
                    // appendUrl is given serverUrl, the script path and the request builder before
                    // the POST method and body are attached.
                    UrlBuilder.appendUrl(new StringBuilder(), ((Group_Change_Activity)this.target).serverUrl, "groups/control/delete_group.php", reqBuilder);
                    reqBuilder.method("POST", body);
                    Request request = reqBuilder.build();
                    // enqueue sends the request asynchronously; OkHttp calls
                    // GroupJoinCheckCallback on its own thread, not on the UI thread.
                    holderB.client.newCall(request).enqueue(new GroupJoinCheckCallback(holderB));
                }
                break;
            default:
                final W6.a_2 act = (W6.a_2)this.target;
                qv.e(act, dialog, which);
                break;
        }
    }
}
