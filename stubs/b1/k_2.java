// Stand-in for PhotoView's PhotoViewAttacher (not on Maven Central), under the app's obfuscated
// name: attaches to an ImageView; f() is update(). Pinch zoom is not rebuilt, the image stays as
// it is drawn.
package b1;

import android.widget.ImageView;

public final class k_2 {
    public final ImageView imageView;
    /** Zoom enabled, as the image screens set it before updating; this stand-in does not zoom. */
    public boolean w;

    public k_2(ImageView imageView) {
        this.imageView = imageView;
    }

    public void f() {
        imageView.invalidate();
    }
}
