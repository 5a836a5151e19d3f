/*
 * Runs one of seven actions on an untyped target, chosen by the action code. Code 0 prepares the
 * hashtag map screen, code 2 tells an adapter its data changed, and the remaining codes pass the
 * target to a method of its own type. Each case casts the target, so the code and the target type
 * must match.
 */
package app.ui.actions;

import android.content.Context;

import com.applovin.impl.ec;
import com.applovin.impl.y4;
import com.google.android.gms.maps.SupportMapFragment;
import com.ironsource.wl;
import com.my.target.f9;
import com.unity3d.services.banners.BannerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class MapFragmentRunnable implements Runnable {
    public final int action;
    public final Object target;

    public MapFragmentRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Group_HashTag_Map_Activity group_HashTag_Map_Activity = (Group_HashTag_Map_Activity) this.target;
                // Code 0 does nothing once the activity is finishing or already holds a map, so a
                // repeated run does not set up a second one. When the fragment with id map is
                // found, it and the activity go to MixedActionRunnable action 0 on the UI thread.
                // A missing fragment is skipped.
                if (!group_HashTag_Map_Activity.isFinishing() && group_HashTag_Map_Activity.map == null) {
                    SupportMapFragment supportMapFragment = (SupportMapFragment) group_HashTag_Map_Activity.getSupportFragmentManager().findFragmentById(R.id.map);
                    if (supportMapFragment != null) {
                        group_HashTag_Map_Activity.runOnUiThread(new MixedActionRunnable(0, group_HashTag_Map_Activity, supportMapFragment));
                    }
                    return;
                }
                return;
            case 1:
                com.applovin.impl.adview.a_2.l((com.applovin.impl.adview.a_2) this.target);
                return;
            case 2:
                ec ecVar = (ec) this.target;
                ecVar.notifyDataSetChanged();
                return;
            case 3:
                y4.d((y4) this.target);
                return;
            case 4:
                wl.P((wl) this.target);
                return;
            case 5:
                f9.a((Context) this.target);
                return;
            default:
                BannerView.a((BannerView) this.target);
                return;
        }
    }
}
