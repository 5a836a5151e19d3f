/*
 * Finishes an image upload step for the create-message activity. It hides the given progress bar
 * through the activity's static hideProgress helper, then posts DeferredActionTask action 2 for
 * the given image view to the UI thread. The activity is reached through the upload callback's
 * owner, so that owner must be set before this runs.
 */
package app.ui.actions;

import app.handlers.DeferredActionTask;

import android.widget.ImageView;
import android.widget.ProgressBar;

import tat.example.ildar.seer.groups.ImageUploadCallback;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ThumbnailLoadRunnable implements Runnable {
    public final ImageView imageView;
    public final ImageUploadCallback holder;
    public final ProgressBar progressBar;

    public ThumbnailLoadRunnable(ImageUploadCallback imageUploadCallback, ProgressBar progressBar2, ImageView imageView2) {
        this.holder = imageUploadCallback;
        this.progressBar = progressBar2;
        this.imageView = imageView2;
    }

    @Override
    public final void run() {
        Group_Create_Message_Activity.LargeImageUploader imageUploadHandler = this.holder.owner;
        Group_Create_Message_Activity.hideProgress(imageUploadHandler.activity, this.progressBar);
        Group_Create_Message_Activity group_Create_Message_Activity = imageUploadHandler.activity;
        group_Create_Message_Activity.runOnUiThread(new DeferredActionTask(this.imageView, 2));
    }
}
