/*
 * Runs one of six actions chosen by the mode fixed at construction. Mode 0 shows the main
 * activity's loading view, modes 1 and 2 hide a progress bar of a group or payment activity, and
 * the rest pass the target to static methods.
 */
package app.handlers;

import android.view.View;

import com.applovin.impl.x9;
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.yandex.mobile.ads.impl.m01;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupInfoCallback;
import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=Main_Activity (loadingView→VISIBLE)
 *       1=GroupInfoCallback (progressBar→INVISIBLE)
 *       2=Pay_Activity (progressBar→INVISIBLE)
 *       3=x9.E
 *       4=LoadModuleDecoratorTimeout.a
 *       иначе m01.g
 */
public final class ViewDisposeRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ViewDisposeRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((Main_Activity) target).loadingView.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((GroupInfoCallback) target).loader.outer.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ((Pay_Activity) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            case 3:
                x9.E((x9) target);
                break;
            case 4:
                // Here the target is a LoadOperationState, not a LoadModuleDecoratorTimeout.
                LoadModuleDecoratorTimeout.a((LoadOperationState) target);
                break;
            default:
                m01.g((m01) target);
                break;
        }
    }
}
