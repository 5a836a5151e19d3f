/*
 * Runs one of ten deferred tasks on a stored target, chosen by an integer code set at
 * construction. The target is cast to the type each code expects, so the code and the target must
 * be built as a pair. Code 0 shows a group-change screen's progress bar, code 1 reports a hashtag
 * update and reloads the list, code 2 calls start() on a c2.u_2's m field, and the other codes
 * pass the target to helper methods.
 */
package app.ui.actions;

import android.view.View;
import tat.example.ildar.seer.R;
import com.applovin.impl.kb;
import com.applovin.impl.qr;
import com.applovin.impl.v9;
import com.ironsource.dq;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.oq;
import com.ironsource.zj;

import java.util.concurrent.CountDownLatch;

import tat.example.ildar.seer.groups.GroupHashTagsListCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class MultiTaskRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ((Group_Change_Activity.RequestHolder)this.target).activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise, while reloadList is called directly on whatever thread runs this
                // task.
                Group_HashTags_List_Activity.HashTagsRequest request = ((GroupHashTagsListCallback)this.target).owner;
                Group_HashTags_List_Activity activity = request.activity;
                String string = activity.getResources().getString(R.string.hashtag_updated);
                activity.runOnUiThread(new ToastOrUiRunnable(0, activity, string));
                request.activity.reloadList();
                return;
            }
            case 2: {
                ((c2.u_2)this.target).m.start();
                return;
            }
            case 3: {
                kb.a((kb)this.target);
                return;
            }
            case 4: {
                qr.d((qr)this.target);
                return;
            }
            case 5: {
                v9.I((v9)this.target);
                return;
            }
            case 6: {
                // Code 6 expects a CountDownLatch target rather than an instance of the helper's
                // own class.
                IronSourceThreadManager.c((CountDownLatch)this.target);
                return;
            }
            case 7: {
                oq.k((dq)this.target);
                return;
            }
            case 8: {
                zj.o((zj)this.target);
                return;
            }
            default: {
                // Any code outside 0 through 8, including negative values, reaches this default
                // and needs a LevelPlayNativeAd target.
                LevelPlayNativeAd.c((LevelPlayNativeAd)this.target);
            }
        }
    }

    public final int action;
    public final Object target;

    public MultiTaskRunnable(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}
