/*
 * Runs one of seven deferred actions on the object it was built with, chosen by kind and cast to
 * the type that kind expects. The runnable does not pick a thread itself; whoever posts or runs it
 * decides where the UI calls happen. Kind 0 marks the main activity and opens the store page for
 * the Google text-to-speech package. Kinds 1 and 2 change a view's visibility, and kinds 3 and
 * above hand the target to a static method.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.applovin.impl.q9;
import com.applovin.impl.yp;
import com.ironsource.ct;
import com.ironsource.oc;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupDetailsCallback;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                // The flag is set before the store activity starts, so it is already true when
                // this activity is paused.
                activity.playStoreOpened = true;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
                activity.startActivity(intent);
                break;
            }
            case 1:
                ((GroupDetailsCallback) target).owner.activity.loadingView.setVisibility(View.INVISIBLE);
                break;
            case 2: {
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) target;
                // the start time is read but no longer kept
                System.currentTimeMillis();
                progressBar.setVisibility(View.VISIBLE);
                break;
            }
            // Each of these kinds passes the target, cast to the class it expects, to a static
            // method of that class.
            case 3:
                q9.E((q9) target);
                break;
            case 4:
                yp.g((yp.b_2) target);
                break;
            case 5:
                ct.b((ct) target);
                break;
            default:
                oc.M((oc) target);
        }
    }
}
