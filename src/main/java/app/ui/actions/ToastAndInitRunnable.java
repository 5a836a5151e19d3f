/*
 * Runnable with four jobs chosen by type: 0 shows a centred custom toast on a hashtag map
 * activity, and the other values pass target and payload on to j_2.n, ck.w and w72.a_2.j. Each
 * case casts its objects according to type.
 */
package app.ui.actions;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.ck;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.yandex.mobile.ads.impl.w72;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ToastAndInitRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public ToastAndInitRunnable(int type, Object target, Object payload) { this.type = type; this.target = target; this.payload = payload; }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                String message = (String) payload;
                Group_HashTag_Map_Activity mapA = (Group_HashTag_Map_Activity) target;
                try {
                    // No toast is made once the activity is finishing.
                    if (!mapA.isFinishing()) {
                        Toast previous = mapA.toast;
                        // The previous toast is cancelled before it is replaced, so quick
                        // successive messages do not queue behind each other.
                        if (previous != null) previous.cancel();
                        mapA.toast = My_Profile_Activity.CustomToast.makeCustomToast(mapA, message);
                        mapA.toast.setGravity(Gravity.CENTER, 0, 0);
                        mapA.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignore) {}
                break;
            case 1:
                com.applovin.impl.sdk.j_2.n((com.applovin.impl.sdk.j_2) target, (AppLovinSdk.SdkInitializationListener) payload);
                break;
            case 2:
                ck.w((ck) target, (LevelPlayAdInfo) payload);
                break;
            default:
                w72.a_2.j((w72.a_2) target, (String) payload);
                break;
        }
    }
}
