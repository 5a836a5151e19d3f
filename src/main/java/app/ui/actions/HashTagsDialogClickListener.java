package app.ui.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.h9;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tracks.TrackSelectionSettings;

/**
 * Type 0 opens a confirmation dialog, type 1 clears text track overrides in the player, and any
 * other type forwards to h9.
 */
public final class HashTagsDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public HashTagsDialogClickListener(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ArrayList hashTags = Group_HashTags_List_Activity.hashTagList;
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131952424);
                String message = activity.getResources().getString(2131951719);
                builder.setMessage(message);
                builder.setPositiveButton(2131952217, new HashTagsRefreshClickListener(activity));
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case 1:
                com.google.android.exoplayer2.ui.d_2.i_2 harnessHolder = (com.google.android.exoplayer2.ui.d_2.i_2) target;
                com.google.android.exoplayer2.ui.d_2 playerView = harnessHolder.this$0$;
                if (playerView.j0 != null) {
                    // Only acts when a player is attached and command 29 is available.
                    if (playerView.j0.j(29)) {
                        TrackSelectionSettings settings = playerView.j0.l();
                        // Clears overrides of type 3 and resets text selection flags, then closes
                        // the settings popup.
                        playerView.j0.d(settings.buildUpon().clearOverridesOfType(3).resetTextSelectionFlags().build());
                        playerView.m.dismiss();
                    }
                }
                break;
            default:
                h9.b((h9) target, v);
                break;
        }
    }
}
