/*
 * Runs one of four two-argument actions chosen by the mode fixed at construction. Mode 0 writes
 * the extra string into the label of the activity reached through a UcCallback's owner.
 */
package app.handlers;

import android.content.Context;

import com.ironsource.lk;
import com.my.target.b5_2;
import com.unity3d.mediation.LevelPlayAdInfo;

import tat.example.ildar.seer.UcCallback;

/**
 * Runnable с двумя аргументами, действие которого выбирается по mode.
 * mode: 0=LabelTextCallback (labelText.setText)
 *       1=lk.k
 *       2=com.ironsource.sdk.controller.v_2.i
 *       иначе b5_2.a
 */
public final class TextSetRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * The argument order is mode, target, extra, unlike ParseAndDispatchRunnable, which takes
     * extra before target.
     */
    public TextSetRunnable(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((UcCallback) target).owner.activity.labelText.setText((String) extra);
                break;
            case 1:
                lk.k((lk) target, (LevelPlayAdInfo) extra);
                break;
            case 2:
                com.ironsource.sdk.controller.v_2.i((com.ironsource.sdk.controller.v_2) target, (String) extra);
                break;
            default:
                ((b5_2) target).a((Context) extra);
                break;
        }
    }
}
