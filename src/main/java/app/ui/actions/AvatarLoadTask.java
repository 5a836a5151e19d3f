/*
 * Fills in a message row's author avatar and text. When the user id is non-empty, both views are
 * made visible and Picasso loads a small JPEG avatar from the activity's server URL. It applies an
 * ImageTransform and passes failures to GroupBitmapFallbackCallback. The text view is set in every
 * case.
 */
package app.ui.actions;

import android.view.View;
import validators.ImageUrlBuilder;

import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.GroupBitmapFallbackCallback;
import transforms.ImageTransform;

public final class AvatarLoadTask implements Runnable {
   public final Group_Messages_List_Activity activity;
   public final String text;
   public final ImageView imageView;
   public final String userId;
   public final TextView textView;

   public AvatarLoadTask(Group_Messages_List_Activity activity, String userId, ImageView imageView, TextView textView, String text) {
      this.activity = activity;
      this.userId = userId;
      this.imageView = imageView;
      this.textView = textView;
      this.text = text;
   }

   @Override
   public final void run() {
      Group_Messages_List_Activity activity = this.activity;
      // With an empty id, no image is requested and the visibility of both views is left as it
      // was.
      if(!this.userId.equals("")) {
         ImageView imageView = this.imageView;
         imageView.setVisibility(View.VISIBLE);
         this.textView.setVisibility(View.VISIBLE);
         // avatars are stored in folders named after the first three characters of the id
         String folder = this.userId.substring(0, 3);
         Picasso loader = Picasso.get();
         StringBuilder builder = new StringBuilder();
         ImageUrlBuilder.appendAll(builder, activity.serverUrl, "images/users/avatars/small/", folder, "/");
         builder.append(this.userId);
         builder.append(".jpg");
         RequestCreator request = loader.load(builder.toString());
         request.transform(new ImageTransform(0));
         request.into(imageView, new GroupBitmapFallbackCallback(activity, this.text, imageView, this.userId));
      }

      this.textView.setText(this.text);
   }
}
