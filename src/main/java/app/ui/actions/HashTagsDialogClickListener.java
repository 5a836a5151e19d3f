/*
 * Click listener with three jobs chosen by type, each casting the Object target to its own class.
 * Type 0 shows an alert about hashtag creation, and type 1 changes text-track selection on an
 * ExoPlayer control view. Any other value passes the target and clicked view on to h9.b.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.h9;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class HashTagsDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public HashTagsDialogClickListener(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.hashtag_dialog_title);
                String message = activity.getResources().getString(R.string.hashtag_create_info);
                builder.setMessage(message);
                // The OK button gets a HashTagsRefreshClickListener bound to the same activity.
                builder.setPositiveButton(R.string.dialog_ok, new HashTagsRefreshClickListener(activity));
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case 1:
                // The player control view's text-track "off" item; its adapter is private to
                // ExoPlayer, so the control view itself is the target here.
                com.google.android.exoplayer2.ui.StyledPlayerControlView playerView = (com.google.android.exoplayer2.ui.StyledPlayerControlView) target;
                com.google.android.exoplayer2.Player player = playerView.getPlayer();
                // With no player attached, or when command 29 is not available, the click does
                // nothing and the view stays shown.
                if (player != null) {
                    if (player.isCommandAvailable(29)) {
                        TrackSelectionParameters settings = player.getTrackSelectionParameters();
                        // The new parameters drop overrides of track type 3 and ignore every
                        // selection flag except SELECTION_FLAG_FORCED. The view is hidden only
                        // after the parameters are set.
                        player.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~com.google.android.exoplayer2.C.SELECTION_FLAG_FORCED).build());
                        playerView.hide();
                    }
                }
                break;
            default:
                h9.b((h9) target, v);
                break;
        }
    }
}
