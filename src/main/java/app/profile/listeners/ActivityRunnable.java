/*
 * Runnable whose kind, fixed at construction, picks one of five actions on the two stored objects
 * c and d, each cast to the type that action needs. Kind 0 shows a centered toast on a
 * My_Profile_Activity. Kinds 1 to 3 hand c and d to library static methods. Any other kind runs a
 * Provider and completes a TaskCompletionSource with its result or its exception.
 */
package app.profile.listeners;

import android.view.Gravity;
import android.view.WindowManager;

import app.consent.Provider;

import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.hk;
import com.unity3d.mediation.LevelPlayAdError;
import com.yandex.mobile.ads.impl.ai0;
import com.yandex.mobile.ads.impl.tj0;

import java.util.HashSet;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ActivityRunnable implements Runnable {
    public final Object c;
    public final Object d;
    public final int kind;

    public ActivityRunnable(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                String msg = (String) d;
                My_Profile_Activity activity = (My_Profile_Activity) this.c;

                // A BadTokenException, raised when the window is no longer valid, is swallowed so
                // the runnable ends quietly.
                try {
                    // A finishing activity gets no new toast, and the previous toast is cancelled
                    // first so toasts replace each other rather than queue.
                    if (!activity.isFinishing()) {
                        if (activity.toast != null) {
                            activity.toast.cancel();
                        }
                        activity.toast = My_Profile_Activity.CustomToast.makeCustomToast(activity, msg);
                        activity.toast.setGravity(Gravity.CENTER, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                }
                break;
            case 1:
                AppLovinAdServiceImpl.c((AppLovinAdServiceImpl) c, (p9) d);
                break;
            case 2:
                LevelPlayAdError error = (LevelPlayAdError) d;
                hk.h((hk) c, error);
                break;
            case 3:
                tj0 item = (tj0) d;
                ai0.e((HashSet) c, item);
                break;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) d;
                Provider provider = (Provider) c;

                try {
                    // Any exception from provide() fails the task instead of escaping run.
                    taskCompletionSource.setResult(provider.provide());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                break;
        }
    }
}
