/*
 * View click handler whose mode picks one of two screen transitions, with source and extra cast to
 * the types that mode expects. Mode 0 dismisses an alert dialog on the main screen, records that
 * the terms were opened, and starts the terms of use screen. Any other mode opens a group's
 * message list from a groups adapter, passing the server, the group id and the current
 * coordinates.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;


import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class GroupsTermsClickListener implements View.OnClickListener {
    public final Object extra;
    public final int mode;
    public final Object source;

    public GroupsTermsClickListener(int mode, Object source, Object extra) {
        this.mode = mode;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object source = this.source;
        switch (mode) {
            case 0:
                Main_Activity main_Activity = (Main_Activity) source;
                main_Activity.getClass();
                ((androidx.appcompat.app.AlertDialog) extra).dismiss();
                main_Activity.termsOpened = true;
                Intent intent = new Intent(main_Activity, Terms_Of_Use_Activity.class);
                main_Activity.startActivity(intent);
                return;
            default:
                Groups_List_Activity.GroupsAdapter groupsAdapter = (Groups_List_Activity.GroupsAdapter) source;
                groupsAdapter.getClass();
                Groups_List_Activity groupsActivity = groupsAdapter.outer;
                groupsActivity.playClickSound();
                // reloadPending is raised on the groups screen before the message list starts, so
                // the flag is already set if the groups screen resumes later.
                groupsActivity.reloadPending = true;
                String groupId = ((Groups_List_Activity.GroupItem) extra).id;
                Intent groupIntent = new Intent(groupsActivity, Group_Messages_List_Activity.class);
                // The receiving screen reads these four extras by key. Latitude and longitude are
                // sent as strings, so a latitude of 55.79 arrives as the extra "55.79".
                groupIntent.putExtra("server", groupsActivity.serverId);
                groupIntent.putExtra("groupid", groupId);
                groupIntent.putExtra("lat", String.valueOf(groupsActivity.latitude));
                groupIntent.putExtra("lon", String.valueOf(groupsActivity.longitude));
                groupsActivity.startActivity(groupIntent);
                return;
        }
    }
}
