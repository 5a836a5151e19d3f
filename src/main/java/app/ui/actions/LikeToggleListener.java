/*
 * Toggles a comment's like when its like button is clicked. It finds the current state by
 * searching the activity's array of liked comment ids. It then updates the icon, the count colour
 * and the count text right away and tells the activity the new state through setLikeState. The
 * stored set is updated on a new thread by CommentLikeRemover or ActionDispatchRunnable.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class LikeToggleListener implements View.OnClickListener {
   public final Group_Comments_List_Activity.CommentAdapter adapter;
   public final ImageView likeIcon;
   public final TextView likeCount;
   public final Group_Comments_List_Activity.CommentItem comment;

   public LikeToggleListener(Group_Comments_List_Activity.CommentAdapter adapter, Group_Comments_List_Activity.CommentItem comment, ImageView likeIcon, TextView likeCount) {
      this.adapter = adapter;
      this.comment = comment;
      this.likeIcon = likeIcon;
      this.likeCount = likeCount;
   }

   @Override
   public final void onClick(View view) {
      Group_Comments_List_Activity.CommentAdapter adapter = this.adapter;
      Group_Comments_List_Activity activity = adapter.activity;
      activity.hideKeyboard();
      Group_Comments_List_Activity.CommentItem comment = this.comment;
      // parseInt throws NumberFormatException for a non-numeric id, so comment ids must be decimal
      // integers that fit in an int.
      int id = Integer.parseInt(comment.commentId);
      int[] likedIds = activity.likedCommentIdsArray;
      boolean liked = false;
      // A null array counts as nothing liked, so the click likes the comment.
      if(likedIds != null) {
         for(int likedId : likedIds) {
            if(likedId == id) {
               liked = true;
               break;
            }
         }
      }

      ImageView likeIcon = this.likeIcon;
      TextView likeCount = this.likeCount;
      String commentId = comment.commentId;
      if(liked) {
         likeIcon.setImageResource(R.drawable.comment_like_off);
         likeCount.setTextColor(activity.getResources().getColor(R.color.like_count_default));
         int count = comment.likeCount;
         // The count never drops below zero, and a count that reaches zero is shown as empty text.
         // For example, 1 becomes 0 and the label is cleared, while 3 becomes 2.
         if(count > 0) {
            int newCount = count - 1;
            comment.likeCount = newCount;
            if(newCount == 0) {
               likeCount.setText("");
            } else {
               likeCount.setText(String.valueOf(newCount));
            }
         }

         Group_Comments_List_Activity.setLikeState(0, commentId, activity);
         (new Thread(new CommentLikeRemover(0, adapter, comment))).start();
      } else {
         likeIcon.setImageResource(R.drawable.comment_like_on);
         likeCount.setTextColor(activity.getResources().getColor(R.color.like_count_liked));
         likeCount.setText(String.valueOf(++comment.likeCount));
         Group_Comments_List_Activity.setLikeState(1, commentId, activity);
         (new Thread(new ActionDispatchRunnable(0, adapter, comment))).start();
      }

   }
}
