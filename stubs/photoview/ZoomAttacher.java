// Stand-in for PhotoView's PhotoViewAttacher (the PhotoView library is not on Maven Central):
// keeps the image view and its zoom switch; no pinch-zoom gestures are installed.
package photoview;

import android.widget.ImageView;

public class ZoomAttacher {
    public final ImageView imageView;
    /** Whether pinch-zoom is on; the stand-in never zooms either way. */
    public boolean zoomable = true;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Re-reads the image's size; the view keeps the image as it is. */
    public void update() {
        imageView.invalidate();
    }
}
