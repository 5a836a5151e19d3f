/*
 * Runs one of four actions chosen by the mode fixed at construction. The first two hide a progress
 * view of an activity reached through a callback's owner, and the others hand the target to the
 * named static methods.
 */
package app.handlers;

import android.view.View;

import com.applovin.impl.sg_2;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

import tat.example.ildar.seer.UserInfoCallback;
import tat.example.ildar.seer.profile.MyProfileSimCallback;

/**
 * Runnable, действие которого выбирается по mode.
 * mode: 0=LoadingViewCallback (loadingView→INVISIBLE)
 *       1=MyProfileSimCallback (progressBar→INVISIBLE)
 *       2=sg_2.u
 *       иначе CommonInitAwaitingGetHeaderBiddingToken.b
 */
public final class HideViewRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public HideViewRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((UserInfoCallback) target).owner.activity.loadingView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((MyProfileSimCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                sg_2.u((sg_2) target);
                break;
            default:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) target);
                break;
        }
    }
}
