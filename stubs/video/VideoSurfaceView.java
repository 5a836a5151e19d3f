// Stand-in for ExoPlayer's spherical surface view internals under the app's own name (private in
// the served library): the surface, its texture and the listeners told when it goes away.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurfaceView {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<SurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();

    /** Told when the video surface is destroyed. */
    public interface SurfaceListener {
        void onSurfaceDestroyed();
    }
}
