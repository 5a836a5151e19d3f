/*
 * Click handler for the menu button of a group's message list. It plays the click sound and
 * returns unless the activity marks the user as group owner. For the owner it builds a two-item
 * dialog, and the chosen item starts one of two group screens with the activity's server and group
 * id. The adapter only supplies the activity.
 */
package clicks;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The menu button at the top of a group's message list. The group's admin gets "settings", which
 * opens the screen to change or delete the group, and "hashtags", which opens the group's hashtags
 * for editing (control 1); for anyone else it only clicks. The kind is kept as the caller passes it.
 */
public final class MoreButtonClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessage item;
    public final int kind;

    public MoreButtonClickListener(Group_Messages_List_Activity.MessagesAdapter adapter,
                                   Group_Messages_List_Activity.GroupMessage item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        final Group_Messages_List_Activity activity = adapter.activity;
        // The sound plays on every tap, even when the owner check below ends the call.
        activity.playClickSound();
        if (!activity.groupOwner) return;
        String settings = activity.getResources().getString(R.string.settings);
        String hashtags = activity.getResources().getString(R.string.hashtag_dialog_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The item order fixes the indices: which 0 is settings, and any other index, here only 1,
        // is hashtags.
        builder.setItems(new String[]{settings, hashtags}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The list reloads on return, since the group may have changed.
                    activity.reloadPending = true;
                    Intent intent = new Intent(activity, Group_Change_Activity.class);
                    intent.putExtra("server", activity.server);
                    intent.putExtra("groupid", activity.groupId);
                    activity.startActivity(intent);
                } else {
                    // This branch leaves reloadPending as it was, and it also sends the activity's
                    // latitude and longitude.
                    Intent intent = new Intent(activity, Group_HashTags_List_Activity.class);
                    intent.putExtra("server", activity.server);
                    intent.putExtra("groupid", activity.groupId);
                    intent.putExtra("lat", activity.latitude);
                    intent.putExtra("lon", activity.longitude);
                    intent.putExtra("control", 1);
                    activity.startActivity(intent);
                }
            }
        });
        // The dialog is built anew on every tap, so its strings are read from resources each time.
        builder.create().show();
    }
}
