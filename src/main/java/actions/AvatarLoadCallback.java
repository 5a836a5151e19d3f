/*
 * Picasso callback for the author's avatar load. A successful load keeps the picture. Only a
 * failure replaces it with a bitmap built from the activity's avatarUserId and avatarUserName.
 */
package actions;

import android.graphics.Bitmap;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Avatar of the message's author on the group comments screen: when the picture cannot be loaded,
 * shows the generated letter avatar instead.
 */
public final class AvatarLoadCallback implements Callback {
    public final Group_Comments_List_Activity activity;

    public AvatarLoadCallback(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        // Uses the id and name the activity holds when the error arrives, not the ones it held
        // when the load began.
        Bitmap bitmap = activity.createAvatarBitmap(activity.avatarUserId, activity.avatarUserName);
        activity.avatarView.setImageBitmap(bitmap);
    }
}
