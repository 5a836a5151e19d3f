/*
 * Runs one of six actions chosen by the mode fixed at construction, casting the single target to
 * the type that mode needs. Modes 0 to 2 act on an animator, a dialog or a view, so they must run
 * on the UI thread.
 */
package app.handlers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.yandex.mobile.ads.impl.uu1;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity: introAnimator.start()
 *       1=ProgressDialog: закрыть, если есть
 *       2=TextView→INVISIBLE
 *       3=com.applovin.impl.sdk.d_2.a
 *       4=UnityAdsImplementation.a
 *       иначе uu1.a
 */
public final class DismissDialogRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public DismissDialogRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        Object t = target;
        switch (mode) {
            case 0:
                ((Main_Activity) t).introAnimator.start();
                break;
            case 1: {
                // Casting null succeeds, so a null target reaches the check below and is skipped
                // instead of throwing.
                Dialog dialog = (ProgressDialog) t;
                if (dialog != null)
                    dialog.dismiss();
                break;
            }
            case 2:
                ((TextView) t).setVisibility(View.INVISIBLE);
                break;
            case 3:
                com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) t);
                break;
            case 4:
                UnityAdsImplementation.a((IUnityAdsTokenListener) t);
                break;
            default:
                uu1.a((uu1) t);
                break;
        }
    }
}
