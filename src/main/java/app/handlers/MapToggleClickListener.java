/*
 * Handles three toggle clicks, chosen by kind and cast to the matching activity. Kind 0 switches
 * the main map between following and not following and saves the choice under "maptilt". Kind 1
 * sends a vote whose value depends on the list's current filter. Every other kind steps the
 * hashtag map through three display states.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.MapStyleOptions;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class MapToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public MapToggleClickListener(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.startBackgroundTask();
                // isTilted picks the branch but is not changed here. The saved "maptilt" value is
                // the opposite of the flag that was read. apply writes the preference in the
                // background.
                if (!activity.isTilted){
                    activity.startFollowing();
                    SharedPreferences.Editor edittextPreference = activity.prefs.edit();
                    edittextPreference.putBoolean("maptilt", true);
                    edittextPreference.apply();
                } else {
                    activity.stopFollowing();
                    SharedPreferences.Editor edittextPreference = activity.prefs.edit();
                    edittextPreference.putBoolean("maptilt", false);
                    edittextPreference.apply();
                }
                // The pending toast is shown after both branches, whichever way the toggle went.
                activity.showPendingToast();
                break;
            }

            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int filterMode = activity.filterMode;
                // The vote value comes from filterMode: 7 gives 5, 8 gives 6, and any other mode
                // gives 7. The comment id, paging values and sort mode pass through unchanged.
                if(filterMode==7){
                    activity.voteComment(activity.commentId, 5, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                else if(filterMode==8){
                    activity.voteComment(activity.commentId, 6, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                else{
                    activity.voteComment(activity.commentId, 7, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                break;
            }
            default: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
                try{
                    // The states form a cycle 3 → 1 → 2 → 3. State 1 applies the "inside" style
                    // resource, state 2 the "silver" one, and state 3 calls map.l(4) with no
                    // style. Any other mapState value leaves the map as it is.
                    if(activity.mapState==3){
                        activity.mapState = 1;
                        activity.map.l(1);
                        activity.map.k(MapStyleOptions.l(R.raw.inside, activity));

                    }
                    else if(activity.mapState==1){
                        activity.mapState = 2;
                        activity.map.l(1);
                        activity.map.k(MapStyleOptions.l(R.raw.silver, activity));

                    }
                    else if (activity.mapState==2){
                        activity.mapState = 3;
                        activity.map.l(4);

                    }
                }
                catch (NullPointerException e){ }
            }
        }

    }
}
