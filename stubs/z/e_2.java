// Stand-in for AndroidX Core's obfuscated ActivityRecreator (not public in the served library):
// the reflective handles stay null, so callers fall back to Activity.recreate().
package z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class e_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private e_2() {
    }

    /** Lifecycle callbacks registered around a relaunch; they keep the activity and do nothing. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object a;

        public a_2(Activity activity) {
            this.a = activity;
        }

        /**
         * These bodies are empty, while AndroidX's callbacks record whether the activity started
         * or was destroyed.
         */
        @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
