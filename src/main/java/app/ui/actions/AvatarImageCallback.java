/*
 * Picasso callback for an avatar load: if loading into the image view fails, the view gets a
 * bitmap that the activity builds from the stored timestamp and URL.
 */
package app.ui.actions;

import android.widget.ImageView;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class AvatarImageCallback implements com.squareup.picasso.Callback {
   public final Group_Messages_List_Activity activity;
   public final String avatarUrl;
   public final ImageView imageView;
   public final long timestamp;

   public AvatarImageCallback(Group_Messages_List_Activity activity, ImageView imageView, long timestamp, String avatarUrl) {
      this.activity = activity;
      this.imageView = imageView;
      this.timestamp = timestamp;
      this.avatarUrl = avatarUrl;
   }

   // falls back to a generated avatar when the image cannot be loaded
   @Override
   public final void onError(Exception e) {
      this.imageView.setImageBitmap(this.activity.createLetterAvatar(this.timestamp, this.avatarUrl));
   }

   @Override
   public final void onSuccess() {
   }
}
