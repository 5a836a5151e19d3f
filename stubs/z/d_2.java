// Stand-in for AndroidX Core's obfuscated ActivityRecreator clean-up runnable (not public in the
// served library): unregisters the lifecycle callbacks.
package z;

import android.app.Application;

public final class d_2 implements Runnable {
    public final Application application;
    public final e_2.a_2 callbacks;

    public d_2(Application application, e_2.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
