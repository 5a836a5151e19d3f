/*
 * Runs one of four actions chosen by the mode fixed at construction. Mode 0, which
 * ActivityIntentRunnable posts to the UI thread, opens the app's store listing through a market
 * URI.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.ironsource.ck;
import com.ironsource.ij;
import com.ironsource.o3_2;

import tat.example.ildar.seer.Main_Activity;

/**
 * Runnable whose action is selected by mode; mode 0 opens the app's store page.
 */
public final class MarketIntentRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public MarketIntentRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        Object t = target;
        switch (mode) {
            case 0: {
                Main_Activity activity = (Main_Activity) t;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.seer"));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // market scheme.
                activity.startActivity(intent);
                break;
            }
            case 1:
                ((com.google.android.exoplayer2.ui.d_2) t).o();
                break;
            case 2:
                ck.g((ck) t);
                break;
            default:
                // Any mode other than 0, 1 or 2 takes this branch, so the target must then be an
                // ij.
                o3_2.f((ij) t);
                break;
        }
    }
}
