/*
 * When Picasso finishes loading the content image, this wraps the holder's thumbnail in a
 * photoview.ZoomAttacher, makes it zoomable, calls update twice and hides the row's progress bar.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class OpenContentReadyListener implements com.squareup.picasso.Callback {
    public final Group_Open_Content_Activity.ContentAdapter.ContentViewHolder holder;

    public OpenContentReadyListener(Group_Open_Content_Activity.ContentAdapter.ContentViewHolder holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onSuccess() {
        photoview.ZoomAttacher thumbLoader = new photoview.ZoomAttacher(holder.thumbnail);
        thumbLoader.zoomable = true;
        thumbLoader.update();
        thumbLoader.update();
        holder.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * A failed load takes no action, so the progress bar keeps its current visibility.
     */
    @Override
    public void onError(Exception e) {
    }
}
