/*
 * Runs one of five actions chosen by the mode fixed at construction. Mode 0 plays the activity's
 * loaded click sound, mode 3 reports completed initialization to a listener, and the others pass
 * the target to static methods.
 */
package app.handlers;

import com.applovin.impl.u9;
import com.ironsource.ij;
import com.ironsource.o3_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.yandex.mobile.ads.impl.n72;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity: проиграть звук клика
 *       1=u9.K
 *       2=o3_2.e
 *       3=IUnityAdsInitializationListener.onInitializationComplete
 *       иначе n72.j
 */
public final class InitCallbackRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public InitCallbackRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) target;
                // Plays at 12% volume on both channels, with priority 1, no looping (loop 0) and
                // normal rate 1.0. If clickSoundId is not loaded, SoundPool returns stream 0 and
                // nothing plays.
                a.soundPool.play(a.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
                break;
            }
            case 1:
                u9.K((u9) target);
                break;
            case 2:
                o3_2.e((ij) target);
                break;
            case 3:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                break;
            default:
                n72.j((n72) target);
                break;
        }
    }
}
