/*
 * Applies a payload held in data to a target, both chosen by type. Type 0 shows a String message
 * as a centred long toast on a City_Messages_List_Activity and replaces any toast that activity is
 * still showing. Types 1 to 5 pass target and data to one static method of the named class, and
 * any other type delivers a VideoSize to a VideoRendererEventListener.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.impl.q1_2;
import com.applovin.impl.re;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.yandex.mobile.ads.impl.aw;
import com.yandex.mobile.ads.impl.d4_2;
import com.yandex.mobile.ads.impl.w72;
import com.yandex.mobile.ads.impl.z3_2;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class DispatchTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    /**
     * The class of data depends on type: a String for 0, an Exception for 1, a Context for 2, an
     * initialization configuration for 3, and a VideoSize for the default case.
     */
    public final Object data;
    
    public DispatchTaskRunnable(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }
    
    @Override
    public void run() {
        switch (type) {
            case 0: {
                String msg = (String) data;
                City_Messages_List_Activity obj = (City_Messages_List_Activity) target;
                // A BadTokenException from showing into a window that is already gone is caught
                // and ignored, so the message is simply dropped.
                try {
                    // A finishing activity gets no toast.
                    if (!obj.isFinishing()) {
                        if (obj.toast != null) {
                            // Cancelling the previous toast first keeps only one on screen, so
                            // quick messages replace each other instead of queueing, and obj.toast
                            // always holds the latest one.
                            obj.toast.cancel();
                        }
                        obj.toast = Toast.makeText(obj, msg, Toast.LENGTH_LONG);
                        obj.toast.setGravity(Gravity.CENTER, 0, 0);
                        obj.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                }
                break;
            }
            case 1: {
                q1_2.a_2 obj = (q1_2.a_2) target;
                Exception exception = (Exception) data;
                q1_2.a_2.e(obj, exception);
                break;
            }
            case 2: {
                re obj = (re) target;
                Context context = (Context) data;
                re.b(obj, context);
                break;
            }
            case 3: {
                com.applovin.impl.sdk.j_2 obj = (com.applovin.impl.sdk.j_2) target;
                AppLovinSdkInitializationConfiguration configuration = (AppLovinSdkInitializationConfiguration) data;
                com.applovin.impl.sdk.j_2.o(obj, configuration);
                break;
            }
            case 4: {
                w72.a_2 obj = (w72.a_2) target;
                aw payload = (aw) data;
                w72.a_2.c(obj, payload);
                break;
            }
            case 5: {
                z3_2 obj = (z3_2) target;
                d4_2 payload = (d4_2) data;
                z3_2.b(obj, payload);
                break;
            }
            default: {
                // ExoPlayer's video event dispatcher keeps its listener private, so the listener
                // itself is the target here.
                com.google.android.exoplayer2.video.VideoRendererEventListener obj = (com.google.android.exoplayer2.video.VideoRendererEventListener) target;
                com.google.android.exoplayer2.video.VideoSize videoSize = (com.google.android.exoplayer2.video.VideoSize) data;
                int i = com.google.android.exoplayer2.util.Util.SDK_INT;
                obj.onVideoSizeChanged(videoSize);
                break;
            }
        }
    }
}
