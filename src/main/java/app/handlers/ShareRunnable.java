/*
 * Runs one of eight jobs chosen by the action number, casting the stored target to whatever that
 * job needs. A target of the wrong type throws ClassCastException when run, not when built. Action
 * 0 posts a DeferredActionRunnable with action 0 to Main_Activity's UI thread, 1 makes a TextView
 * visible, and 2 shares an install link from Menu_Activity. Actions 3 to 6 and any other number
 * each hand the target to a single call.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ironsource.lk;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.my.target.bb;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Menu_Activity;

// Одна реализация Runnable на пару (хост, действие).
public final class ShareRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ShareRunnable(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        Object context = target;
        switch (action) {
            case 0: {
                // Запускает отложенное действие Main_Activity на UI-потоке
                Activity activity = (Main_Activity) context;
                activity.runOnUiThread(new DeferredActionRunnable(activity, 0));
                break;
            }
            // Views may only be changed on the UI thread, so action 1 must be run there.
            case 1: {
                ((TextView) context).setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // Делится ссылкой на установку приложения
                Menu_Activity to = (Menu_Activity) context;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the localized recommendation string, a space and a newline,
                // then the install link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, to.getResources().getString(R.string.menu_recomendations) + " \nhttps://app-invite.example/install");
                sendIntent.setType("text/html");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The progress view is hidden before the chooser opens.
                to.progressView.setVisibility(View.INVISIBLE);
                // createChooser shows the app picker every time, even when a default sharing app
                // is set.
                to.startActivity(Intent.createChooser(sendIntent, ""));
                break;
            }
            case 3: {
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) context);
                break;
            }
            case 4: {
                lk.n((lk) context);
                break;
            }
            case 5: {
                ((bb) context).b();
                break;
            }
            case 6: {
                com.my.tracker.obfuscated.g0_2.e((Context) context);
                break;
            }
            // Action numbers 7 and above, and negative ones, land here and need a
            // TestSuiteActivity target.
            default: {
                TestSuiteActivity.d((TestSuiteActivity) context);
                break;
            }
        }
    }
}
