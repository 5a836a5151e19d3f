/*
 * Defers one of several actions, chosen by type, on a target object that is cast to the class that
 * case expects. Type 0 prepares a City_Messages_List_Activity from its "mysettings" preferences:
 * it loads blocked users and liked messages and checks two 12-hour unlock windows. Types 1 to 8
 * each hand the target to one method of the named class. Any other type recreates an Activity,
 * going through an activity-thread relaunch held in z.e_2 on API 26 and 27 and falling back to a
 * plain recreate whenever that path is unavailable or fails.
 */
package app.ui.handlers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.applovin.impl.hl;
import com.applovin.impl.u0_2;
import com.applovin.impl.y4;
import com.my.target.o2_2;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.yandex.mobile.ads.impl.mg1;

import java.lang.reflect.Method;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Selects the case in run; target must be an instance of the class that case casts to, or run
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;
    
    public DeferredActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public void run() {
        switch (type) {
            case 0: {
                City_Messages_List_Activity obj = (City_Messages_List_Activity) target;
                // prefs is assigned first so the load calls and the expiry checks below all see it
                // set.
                obj.prefs = obj.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                obj.loadBlockedUsers();
                obj.loadLikedMessages();
                if (obj.prefs.contains("expiredMilliseconds")) {
                    long startCalcMilliTime = obj.prefs.getLong("expiredMilliseconds", 0);
                    // 43200000 ms is 12 hours counted forward from the stored start time: a start
                    // of 1000 and a current time of 43201000 differ by exactly 43200000 and still
                    // disable ads, while one millisecond later they no longer do.
                    if (System.currentTimeMillis() - startCalcMilliTime <= 43200000) {
                        obj.adsDisabled = true;
                    }
                }
                if (obj.prefs.contains("expiredVIPMilliseconds")) {
                    long startCalcMilliTime = obj.prefs.getLong("expiredVIPMilliseconds", 0);
                    // The same 12-hour window applies to VIP access; this method only ever sets
                    // adsDisabled and paidAccess to true and never clears them.
                    if (System.currentTimeMillis() - startCalcMilliTime <= 43200000) {
                        obj.paidAccess = true;
                    }
                }
                break;
            }
            case 1: {
                // Cases 1 to 8 only cast the target and pass it to one method of its class; what
                // happens lives in that class.
                com.applovin.impl.adview.a_2 obj = (com.applovin.impl.adview.a_2) target;
                com.applovin.impl.adview.a_2.m(obj);
                break;
            }
            case 2: {
                hl obj = (hl) target;
                hl.b(obj);
                break;
            }
            case 3: {
                com.applovin.impl.sdk.j_2 obj = (com.applovin.impl.sdk.j_2) target;
                com.applovin.impl.sdk.j_2.m(obj);
                break;
            }
            case 4: {
                u0_2 obj = (u0_2) target;
                u0_2.k(obj);
                break;
            }
            case 5: {
                y4 obj = (y4) target;
                y4.g(obj);
                break;
            }
            case 6: {
                o2_2 obj = (o2_2) target;
                obj.b();
                break;
            }
            case 7: {
                ScarBannerContainer obj = (ScarBannerContainer) target;
                ScarBannerContainer.a(obj);
                break;
            }
            case 8: {
                mg1 obj = (mg1) target;
                mg1.e(obj);
                break;
            }
            default: {
                // Recreates the activity; on API 26/27 it is relaunched through the activity thread
                Activity obj = (Activity) target;
                // An activity that is already finishing is left as it is.
                if (!obj.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        obj.recreate();
                    } else {
                        boolean needsRelaunch = ((i == 26) || (i == 27));
                        Method relaunchMethod = z.e_2.f;
                        // On API 26 and 27 the relaunch path is tried only if the relaunch method
                        // was found; on other levels below 28 this check passes and the other
                        // requirements decide.
                        if (!needsRelaunch || relaunchMethod != null) {
                            if (z.e_2.e != null || z.e_2.d != null) {
                                try {
                                    Object token = z.e_2.c.get(obj);
                                    if (token != null) {
                                        // Both the token and the activity thread must be non-null;
                                        // if either is missing, control falls through to the plain
                                        // recreate.
                                        Object activityThread = z.e_2.b.get(obj);
                                        if (activityThread != null) {
                                            Application application = obj.getApplication();
                                            z.e_2.a_2 callback = new z.e_2.a_2(obj);
                                            // The callback is registered on the application before
                                            // the relaunch, and the finally block posts z.d_2 with
                                            // the same application and callback whether or not the
                                            // relaunch throws.
                                            application.registerActivityLifecycleCallbacks(callback);
                                            Handler handler = z.e_2.g;
                                            handler.post(new z.c_2(callback, token));
                                            try {
                                                if ((i == 26) || (i == 27)) {
                                                    // The nine arguments must match the reflected
                                                    // method's parameter list in number and order, with
                                                    // the token first; a mismatch makes invoke throw,
                                                    // and the outer catch then leads to a plain
                                                    // recreate.
                                                    Object[] objArr = new Object[9];
                                                    objArr[0] = token;
                                                    objArr[1] = null;
                                                    objArr[2] = null;
                                                    objArr[3] = 0;
                                                    objArr[4] = false;
                                                    objArr[5] = null;
                                                    objArr[6] = null;
                                                    objArr[7] = false;
                                                    objArr[8] = false;
                                                    relaunchMethod.invoke(activityThread, objArr);
                                                } else {
                                                    // Reached only below API 26, because API 28 and up
                                                    // returned earlier and 26 and 27 take the invoke
                                                    // branch.
                                                    obj.recreate();
                                                }
                                            } finally {
                                                handler.post(new z.d_2(application, callback));
                                            }
                                            // Returning here skips the fallback recreate, so the
                                            // activity is not recreated twice.
                                            return;
                                        }
                                    }
                                } catch (Throwable t) {
                                    // falls back to a plain recreate below
                                }
                            }
                        }
                        obj.recreate();
                    }
                }
                break;
            }
        }
    }
}
