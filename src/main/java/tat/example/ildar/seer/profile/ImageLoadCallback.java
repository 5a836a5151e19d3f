/*
 * Picasso load callback: after an image loads into the held ImageView it attaches a ZoomAttacher
 * with zoomable set to false and calls update twice; load errors are ignored.
 */
package tat.example.ildar.seer.profile;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import photoview.ZoomAttacher;

public final class ImageLoadCallback implements Callback
{
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onError(Exception e)
    {
    }

    @Override
    public final void onSuccess()
    {
        ZoomAttacher PhotoViewAttacher = new ZoomAttacher(imageView);
        PhotoViewAttacher.zoomable = false;
        PhotoViewAttacher.update();
        PhotoViewAttacher.update();
    }
}
