/*
 * Dialog button handler for the hashtag list that only plays the click sound; neither the dialog
 * nor the chosen button is used.
 */
package app.ui.actions;

import android.content.DialogInterface;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class HashTagsRefreshClickListener implements DialogInterface.OnClickListener {
    public final Group_HashTags_List_Activity activity;

    public HashTagsRefreshClickListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
    }
}
