/*
 * Runs one of four unrelated UI actions chosen by kind, with target cast to the type that action
 * needs. The actions are opening the app's store page from the main screen, reporting a missing
 * hashtag and closing the hashtag map screen, or handing target to an n72 or n6.z_2 call. If
 * target has the wrong type for its kind, run() throws ClassCastException.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import com.yandex.mobile.ads.impl.n72;

import app.ui.actions.ToastAndInitRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupHashTagMapCallback;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class ActionRunnable2 implements Runnable {

    /**
     * Kinds 0, 1 and 2 each have their own case; every other value falls through to default.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable2(Object target, int mode) {
        this.kind = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Main_Activity activity = (Main_Activity) target;
                // A VIEW intent with a market: URI lets whichever store app handles that scheme
                // show the page.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=tat.example.dev.seer"));
                activity.startActivity(intent);
                return;

            case 1:
                GroupHashTagMapCallback callback = (GroupHashTagMapCallback) target;
                // The activity is reached through the callback's owner holder rather than held
                // directly.
                Group_HashTag_Map_Activity.GroupHashTagMapHolder activity2 = callback.owner;
                Group_HashTag_Map_Activity activity3 = activity2.activity;
                String text = activity3.getResources().getString(R.string.hashtag_not_exist);
                ToastAndInitRunnable runnable = new ToastAndInitRunnable(0, activity3, text);
                // finish() below runs right after posting, without waiting for the posted toast
                // runnable to run.
                activity3.runOnUiThread(runnable);
                activity2.activity.finish();
                return;

            case 2:
                n72.f((n72) target);
                return;

            default:
                ((n6.z_2) target).requestLayout();
                return;
        }
    }
}
