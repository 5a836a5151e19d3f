/*
 * Handles two clicks, chosen by kind. Kind 0 steps the main screen's mode through three values and
 * updates the button, title and spoken cue. Any other kind sends a vote on the group comment, with
 * a value based on the current filter.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public ModeToggleClickListener(FragmentActivity target, int kind) {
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
                // mapMode cycles 250 → 500 → 1000 → 250. Each step sets the button background, the
                // mode title and a spoken cue numbered 1, 2 or 3 under "rezhim". Any other mapMode
                // matches no case, so nothing changes, but the pending toast still shows.
                switch (activity.mapMode) {
                    case 250:
                        activity.modeButton.setBackgroundResource(R.drawable.triplebutton250);
                        activity.mapMode = 500;
                        activity.modeTitle = activity.getResources().getString(R.string.mode_image);
                        activity.speakAsync(2, "rezhim");
                        break;
                    case 500:
                        activity.modeButton.setBackgroundResource(R.drawable.triplebutton1000);
                        activity.mapMode = 1000;
                        activity.modeTitle = activity.getResources().getString(R.string.mode_video);
                        activity.speakAsync(3, "rezhim");
                        break;
                    case 1000:
                        activity.modeButton.setBackgroundResource(R.drawable.triplebutton);
                        activity.mapMode = 250;
                        activity.modeTitle = activity.getResources().getString(R.string.mode_mesage);
                        activity.speakAsync(1, "rezhim");
                        break;
                }
                // m kere ekrandan mesage,şekil ve video olarak dönüşümlü olabilir.
                activity.showPendingToast();
                break;
            }

            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int filterMode = activity.filterMode;
                // Filter 5 or 8 votes 5, and any other filter votes 6. For example, filter 7 sends
                // 6.
                if (filterMode == 5 || filterMode == 8) {
                    activity.voteComment(activity.commentId, 5, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                } else {
                    activity.voteComment(activity.commentId, 6, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
            }
        }

    }
}
