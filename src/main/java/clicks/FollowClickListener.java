package clicks;

import android.content.SharedPreferences;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * The follow button at the top of a group's message list: follows the group, or unfollows it when
 * it is followed. The stored set of followed groups ("followgroupid"), the button text and the
 * server (setFollowState) change together. The kind is kept as the caller passes it.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessagesAdapter adapter;
    public final Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder;
    public final int kind;

    public FollowClickListener(Group_Messages_List_Activity.MessagesAdapter adapter,
                               Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.playClickSound();
        String groupId = activity.groupId;
        Set<String> followed = new HashSet<>(activity.prefs.getStringSet("followgroupid", new HashSet<String>()));
        if (activity.isFollowedGroup(groupId)) {
            followed.remove(groupId);
            activity.setFollowState(0, groupId);
            holder.actionButton.setText(activity.getResources().getString(R.string.follow_button));
        } else {
            followed.add(groupId);
            activity.setFollowState(1, groupId);
            holder.actionButton.setText(activity.getResources().getString(R.string.following_button));
        }
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putStringSet("followgroupid", followed);
        editor.apply();
        activity.loadFollowedGroups();
    }
}
