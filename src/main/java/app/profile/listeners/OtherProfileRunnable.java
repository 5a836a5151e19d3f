/*
 * Runnable whose pos, set at construction, selects what to do with the stored c and d. Pos 0 shows
 * d as a long centered toast on the Other_Profile_Activity held in c. Pos 1 and any other value
 * pass c and d to library static methods.
 */
package app.profile.listeners;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.yandex.mobile.ads.impl.lg1;
import com.yandex.mobile.ads.impl.p3_2;
import com.yandex.mobile.ads.impl.yf;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class OtherProfileRunnable implements Runnable {
    public final Object c;
    public final Object d;
    public final int pos;

    public OtherProfileRunnable(int pos,Object c, Object d) {
        this.pos = pos;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {

        switch(pos){
            case 0:
                String msg = (String) d;

                Other_Profile_Activity activity = (Other_Profile_Activity) this.c;

                try {
                    // Nothing is shown once the activity is finishing. An earlier toast is
                    // cancelled so only the newest one shows, and a BadTokenException is
                    // swallowed.
                    if (!activity.isFinishing()) {
                        if (activity.toast != null) {
                            activity.toast.cancel();
                        }
                        activity.toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
                        activity.toast.setGravity(Gravity.CENTER, 0, 0);
                        activity.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                }
            break;
            case 1:
                lg1.b((p3_2) c, (lg1) d);
            break;
            default:
                yf.a_2.j((yf.a_2) c, (String) d);
            break;

        }



    }
}
