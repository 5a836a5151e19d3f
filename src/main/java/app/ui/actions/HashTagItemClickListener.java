package app.ui.actions;

import android.view.View;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/**
 * Opens a hashtag; the flags passed depend on the activity mode and the tag type.
 */
public final class HashTagItemClickListener implements View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagsAdapter holder;
    public final Group_HashTags_List_Activity.HashTag item;

    public HashTagItemClickListener(Group_HashTags_List_Activity.HashTagsAdapter holder, Group_HashTags_List_Activity.HashTag item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.getClass();
        Group_HashTags_List_Activity activity = holder.outer;
        activity.playClickSound();
        // Mode 0 opens the tag at its own place with flags "0","0".
        if (activity.mode == 0) {
            Group_HashTags_List_Activity.openHashTag(activity, item.id, item.latitude, item.longitude, "0", "0");
        } else if (item.latitude.equals("0")) {
            // A tag without a place outside mode 0 uses the group's place (defaultType and
            // defaultTime) with flags "1","1".
            Group_HashTags_List_Activity.openHashTag(activity, item.id, activity.defaultType, activity.defaultTime, "1", "1");
        } else {
            Group_HashTags_List_Activity.openHashTag(holder.outer, item.id, item.latitude, item.longitude, "0", "1");
        }
    }
}
