/*
 * Handles clicks for three hosts chosen by action code. On the main map it opens the medal screen,
 * or defers it behind a gate. On the group comments screen it opens the profile of the user whose
 * avatar was chosen. On the hashtag map it shows a help dialog. The host is cast to the type its
 * code expects, so a mismatched pair throws ClassCastException on the first click.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.ui.actions.HashTagMapSoundClickListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final FragmentActivity host;
    public final int action;

    public DialogClickListener2(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity host = this.host;

        switch (action) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) host;

                mainActivity.startBackgroundTask();

                // When the gate is enabled but not yet passed, medalPending records the request
                // and runDialogAction("medal") runs in place of opening the screen. With no gate,
                // or once the gate is passed, the medal opens directly.
                if (mainActivity.gateEnabled) {
                    if (!mainActivity.gatePassed) {
                        mainActivity.medalPending = true;
                        mainActivity.runDialogAction("medal");
                    } else {
                        mainActivity.openMedal();
                    }
                } else {
                    mainActivity.openMedal();
                }
                break;
            }

            case 1: {
                Group_Comments_List_Activity groupComments = (Group_Comments_List_Activity) host;
                groupComments.openProfile(groupComments.avatarUserId, groupComments.userType);
                break;
            }

            default: {
                Group_HashTag_Map_Activity hashTagMap = (Group_HashTag_Map_Activity) host;

                // The help dialog has a single OK button, and its listener receives the hashtag
                // map activity.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(hashTagMap);
                builder2.setTitle(R.string.hashtag_dialog_title);
                builder2.setMessage(hashTagMap.getResources().getString(R.string.group_hashtag_create_help_text));
                builder2.setPositiveButton(R.string.pressok, new HashTagMapSoundClickListener(hashTagMap));

                AlertDialog alert2 = builder2.create();
                alert2.show();
                break;
            }
        }
    }
}
