/*
 * Each tile gets its own listener with a fixed position. The message id, media count, blur status,
 * server and layout flag are read from the activity at click time, so later changes to them are
 * used.
 */
package handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Click on one media tile in the header of the group comments screen: opens the message's media
 * full screen at that tile's position.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final int position;

    public ButtonClickListener(Group_Comments_List_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.openMedia(activity.messageIdText, position, activity.mediaCount,
                activity.mediaBlurStatus, activity.mediaServer, activity.mediaLayoutFlag);
    }
}
