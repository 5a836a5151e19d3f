/*
 * Hands CameraIdleStub the cancelable-callback interface descriptor and stores the given listener
 * unchanged; callback is typed Object, so nothing here checks what it is.
 */
package callbacks;

import app.maps.delegate.CameraIdleStub;

/**
 * Binder callback for a camera animation (finish / cancel): keeps the app's listener in callback; CameraIdleStub does the work.
 */
public final class CameraAnimationCallback extends CameraIdleStub {
    public final Object callback;

    public CameraAnimationCallback(Object callback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
        this.callback = callback;
    }
}
