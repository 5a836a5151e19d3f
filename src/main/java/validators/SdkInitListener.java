/*
 * Implements the SDK's InitializationListener. The kind given to the constructor is kept in a
 * public final field and included in the single debug log line.
 */
package validators;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Told when the ad SDK has started (kind 5: the feed screen). Nothing waits for it; it only logs.
 */
public final class SdkInitListener implements InitializationListener {
    public final int kind;

    public SdkInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("SdkInitListener", "ads initialized, kind " + kind);
    }
}
