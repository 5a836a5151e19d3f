/*
 * Click handler shared by two buttons. kind is fixed when the handler is built, so each button
 * needs its own instance. The photo path plays a sound and stops once nine slots are used. It then
 * either opens the picker at once or leaves that to the permission result.
 */
package app.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Two buttons of the new group post screen. Kind 1 (the photo button) opens the image picker,
 * asking first for the media permission when none is held; the grant comes back under code 808,
 * which the screen turns into pickImage. Any other kind is the discard button: it leaves as the
 * back key does, so the started post is deleted on the server and the screen closes.
 */
public final class DiscardClickListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;
    public final int kind;

    public DiscardClickListener(Group_Create_Message_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            activity.playSound();
            // Only nine slots exist.
            if (activity.selectedSlot >= 9) {
                return;
            }
            // API 33 and later use the separate media-read permissions, and earlier versions use
            // the storage pair.
            String[] wanted = Build.VERSION.SDK_INT >= 33
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // One granted permission of the pair is enough to open the picker.
            for (String permission : wanted) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    activity.pickImage();
                    return;
                }
            }
            // No request is made while the screen is closing.
            if (!activity.isFinishing()) {
                // Both permissions are asked for together, and code 808 comes back in the screen's
                // permission result.
                ActivityCompat.requestPermissions(activity, wanted, 808);
            }
            return;
        }
        // Any kind but 1 goes to onBackPressed, so the screen's own back handling does the
        // leaving.
        activity.onBackPressed();
    }
}
