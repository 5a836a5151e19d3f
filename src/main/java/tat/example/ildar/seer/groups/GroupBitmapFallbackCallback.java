/*
 * Picasso callback that repairs a failed image load by putting a bitmap from the activity's
 * createLetterAvatar, built from the numeric group id and the image URL, into the ImageView. A
 * successful load needs nothing more, and an empty URL leaves the view untouched by this callback.
 */
package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;


public final class GroupBitmapFallbackCallback implements com.squareup.picasso.Callback {
    public final Group_Messages_List_Activity activity;
    public final String imageUrl;
    public final ImageView imageView;
    public final String groupId;

    public GroupBitmapFallbackCallback(Group_Messages_List_Activity activity, String imageUrl, ImageView imageView, String groupId) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.groupId = groupId;
    }

    @Override
    public final void onError(Exception e) {
        String image_url = this.imageUrl;
        if (!image_url.equals("")) {
            // groupId must parse as a decimal long; otherwise parseLong throws
            // NumberFormatException out of onError.
            long group_id = Long.parseLong(this.groupId);
            Bitmap bitmap = this.activity.createLetterAvatar(group_id, image_url);
            this.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onSuccess() {
    }
}
