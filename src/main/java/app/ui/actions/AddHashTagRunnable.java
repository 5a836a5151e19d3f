/*
 * Appends one received hashtag to the activity's shared static tag list and rebinds the list view.
 * The first tag after listReset is cleared also empties that list. It marks hasTypeZero when the
 * activity's mode is 1 and the tag's type is "0".
 */
package app.ui.actions;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class AddHashTagRunnable implements Runnable {
    public final Group_HashTags_List_Activity activity;
    public final String tagId;
    public final String tagText;
    public final String tagType;
    public final String tagTime;

    public AddHashTagRunnable(Group_HashTags_List_Activity activity, String tagId, String tagText, String tagType, String tagTime) {
        this.activity = activity;
        this.tagId = tagId;
        this.tagText = tagText;
        this.tagType = tagType;
        this.tagTime = tagTime;
    }

    @Override
    public void run() {
        // The first tag that arrives replaces the previously shown list
        if (!activity.listReset) {
            activity.listReset = true;
            Group_HashTags_List_Activity.hashTags.clear();
            activity.tagsView.setAdapter(activity.adapter);
        }
        Group_HashTags_List_Activity.hashTags.add(new Group_HashTags_List_Activity.HashTag(tagId, tagText, tagType, tagTime));
        // The adapter is set again after each add so the view picks up the new row.
        activity.tagsView.setAdapter(activity.adapter);
        if (activity.mode == 1 && tagType.equals("0")) {
            activity.hasTypeZero = true;
        }
    }
}
