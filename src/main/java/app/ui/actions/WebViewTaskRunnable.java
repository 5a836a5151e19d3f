/*
 * Runs one of four actions chosen by the code. Code 0 hides the group-change progress bar, code 1
 * destroys a WebView, and codes 2 and up pass the target to a static method of its type. WebView
 * calls have to be made on the UI thread, so code 1 must be run there.
 */
package app.ui.actions;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.ft;
import com.ironsource.qg;

import tat.example.ildar.seer.groups.GroupChangeResultCallback;

public final class WebViewTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public WebViewTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((GroupChangeResultCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((WebView) this.target).destroy();
                return;
            case 2:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            default:
                ft.g((qg) this.target);
                return;
        }
    }
}
