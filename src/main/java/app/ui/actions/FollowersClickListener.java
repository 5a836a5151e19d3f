/*
 * Handles a click with one of two actions picked by the code. Code 0 plays the followers
 * activity's click sound and closes it. Any other code forwards the target and the clicked view to
 * a static method of the target's own type, so the target must then be a p9.
 */
package app.ui.actions;

import android.view.View;

import com.applovin.impl.p9;


import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

public final class FollowersClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FollowersClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                Group_Followers_List_Activity group_Followers_List_Activity = (Group_Followers_List_Activity) obj;
                group_Followers_List_Activity.playClickSound();
                group_Followers_List_Activity.finish();
                return;
            default:
                p9.l((p9) obj, view);
                return;
        }
    }
}
