package actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import tat.example.ildar.seer.groups.ImageUploadCallback;

/**
 * The large copy of a picked image reached the server: the slot's progress bar goes away and its
 * preview is shown in full.
 */
public final class ImageUploadedRunnable implements Runnable {
    public final ImageUploadCallback callback;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageUploadedRunnable(ImageUploadCallback callback, ProgressBar progressBar, ImageView imageView) {
        this.callback = callback;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        progressBar.setVisibility(View.INVISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setAlpha(1f);
    }
}
