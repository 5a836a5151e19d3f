/*
 * One object serves three callback roles, and what target must be depends on the role. For an
 * activity result it is a Feed_Posts_List_Activity; for a mapping step it goes to a static call;
 * for a success listener it is a Main_Activity that reads a LinkData link. The success path looks
 * for the first of five key words in the link's scheme-specific part and splits that part on "&".
 * It then stores the values found at fixed positions on the activity, raises the matching flag and
 * posts a runnable to the UI thread.
 */
package app.handlers;

import android.view.View;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.tl;
import com.google.android.gms.tasks.OnSuccessListener;


import links.LinkData;
import mapping.Mapper;
import tasks.ActionRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class DeepLinkResultHandler implements ActivityResultCallback, OnSuccessListener, Mapper {
   /**
    * Cast to a different class in each callback, so an instance should be registered only for the
    * role that matches the object passed here.
    */
   public final Object target;

   public DeepLinkResultHandler(Object target) {
      this.target = target;
   }

   /**
    * Returns the trimmed text between the first and second "=" of one part. e.g. " posid = 12 "
    * gives "12" and "a=b=c" gives "b". "msgid=" gives "" because split drops trailing empty
    * strings.
    */
   private static String partValue(String part) {
      String[] keyValue = part.trim().split("=");
      return keyValue.length > 1 ? keyValue[1].trim() : "";
   }

   @Override public void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      Feed_Posts_List_Activity feedActivity = (Feed_Posts_List_Activity)this.target;
      feedActivity.getClass();
      // -1 is Activity.RESULT_OK; any other result code changes nothing.
      if (result.getResultCode() == -1) {
         try {
            // If the result has no data intent, getStringExtra on a null getData() throws
            // NullPointerException. The catch swallows it, so the list is not reloaded.
            if (String.valueOf(result.getData().getStringExtra("updatemessage")).equals("true")) {
               feedActivity.progressBar.setVisibility(View.VISIBLE);
               feedActivity.postCount = 0;
               feedActivity.runOnUiThread(new ActivityTaskRunnable(feedActivity, 1));
            }
         } catch (NullPointerException e) {
         }
      }

   }

   /**
    * Passes the target and the value to a static call and returns its result unchanged; both casts
    * must succeed.
    */
   @Override public Object apply(Object value) {
      return b_2.E((b_2)this.target, (tl)value);
   }

   @Override public void onSuccess(Object pendingData) {
      LinkData linkData = (LinkData)pendingData;
      Main_Activity activity = (Main_Activity)this.target;
      activity.getClass();
      Uri uri;
      if (linkData != null) {
         uri = linkData.getLink();
      } else {
         uri = null;
      }

      // The key words are checked as one else-if chain in this order, so only the first one found
      // is tried. A link containing both "msgid" and "posid" is handled as a message link. If that
      // branch finds no id, the pos branch is never reached.
      if (uri != null) {
         boolean isEmpty;
         String[] parts;
         if (uri.getSchemeSpecificPart().contains("msgid")) {
            if (uri.getSchemeSpecificPart().contains("&")) {
               parts = uri.getSchemeSpecificPart().split("&");
               // Values are taken by position, not by key. e.g. "a=1&b=2&msgid=77" gives parts[2]
               // "msgid=77" and the id "77". A part with nothing after "=" gives an empty
               // value.
               if (parts.length > 2) {
                  String messageId = partValue(parts[2]);
                  // The id is stored before the emptiness check, so an empty value still replaces
                  // any earlier linkMessageId.
                  activity.linkMessageId = messageId;
                  if (!messageId.equals("")) {
                     activity.hasMessageLink = true;
                     activity.runOnUiThread(new CityMessageRunnable(activity, 0));
                     return;
                  }
               }
            }
         } else if (uri.getSchemeSpecificPart().contains("posid")) {
            if (uri.getSchemeSpecificPart().contains("&")) {
               parts = uri.getSchemeSpecificPart().split("&");
               // Needs at least five parts: parts[2] is the id, parts[3] the type and parts[4] the
               // extra. e.g. "a=1&b=2&posid=5&type=3&x=9" stores "5", "3" and "9". Only an empty
               // id stops the flag being set.
               if (parts.length > 4) {
                  activity.linkPosId = partValue(parts[2]);
                  activity.linkPosType = partValue(parts[3]);
                  activity.linkPosExtra = partValue(parts[4]);
                  isEmpty = activity.linkPosId.equals("");
                  if (!isEmpty) {
                     activity.hasPosLink = true;
                     activity.runOnUiThread(new ViewDisposeRunnable(activity, 0));
                     return;
                  }
               }
            }
         } else if (uri.getSchemeSpecificPart().contains("grpid")) {
            if (uri.getSchemeSpecificPart().contains("&")) {
               parts = uri.getSchemeSpecificPart().split("&");
               if (parts.length > 2) {
                  String groupId = partValue(parts[2]);
                  activity.linkGroupId = groupId;
                  if (!groupId.equals("")) {
                     activity.hasGroupLink = true;
                     activity.runOnUiThread(new ActionRunnable(activity, 1));
                     return;
                  }
               }
            }
         } else if (uri.getSchemeSpecificPart().contains("grppostid")) {
            if (uri.getSchemeSpecificPart().contains("&")) {
               parts = uri.getSchemeSpecificPart().split("&");
               // Needs at least four parts: parts[2] is the post id and parts[3] the group id, and
               // both must be non-empty. The two values are stored even when one is empty and no
               // flag is raised.
               if (parts.length > 3) {
                  activity.linkGroupPostId = partValue(parts[2]);
                  activity.linkGroupId = partValue(parts[3]);
                  isEmpty = activity.linkGroupPostId.equals("");
                  if (!isEmpty) {
                     isEmpty = activity.linkGroupId.equals("");
                     if (!isEmpty) {
                        activity.hasGroupPostLink = true;
                        activity.runOnUiThread(new CommentsLoadRunnable(activity, 0));
                        return;
                     }
                  }
               }
            }
         } else if (uri.getSchemeSpecificPart().contains("feedmesid")) {
            if (uri.getSchemeSpecificPart().contains("&")) {
               parts = uri.getSchemeSpecificPart().split("&");
               if (parts.length > 2) {
                  String feedMessageId = partValue(parts[2]);
                  activity.linkFeedMessageId = feedMessageId;
                  if (!feedMessageId.equals("")) {
                     activity.hasFeedLink = true;
                     activity.runOnUiThread(new MainResetRunnable(activity, 1));
                  }
               }
            }
         }
      }

   }
}
