/*
 * Runs one deferred action picked by an integer type, casting holder and item to whatever that
 * case needs. Type 0 marks a comment as liked: it builds a set from the stored "commidlike" string
 * set, adds the comment id, writes the set back and asks the activity to refresh its like display.
 * Types 1 to 6 pass the pair on to external library callbacks. A holder or item of the wrong type
 * for the chosen case throws ClassCastException when the runnable runs.
 */
package app.ui.actions;

import validators.PreferencesHelper;
import validators.PreferencesWriter;

import android.app.Activity;
import android.content.SharedPreferences;

import com.applovin.impl.n5_2;
import com.ironsource.ck;
import com.ironsource.zj;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.yandex.mobile.ads.impl.aw;
import com.yandex.mobile.ads.impl.w72;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActionDispatchRunnable implements Runnable {
   public final int type;
   public final Object holder;
   public final Object item;

   public ActionDispatchRunnable(int type, Object holder, Object item) {
      this.type = type;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void run() {
      Object item = this.item;
      Object holder = this.holder;
      switch(this.type) {
      case 0: {
         Group_Comments_List_Activity.CommentAdapter adapter = (Group_Comments_List_Activity.CommentAdapter)holder;
         String commentId = ((Group_Comments_List_Activity.CommentItem)item).commentId;
         Group_Comments_List_Activity activity = adapter.activity;
         HashSet set;
         SharedPreferences prefs;
         if(activity.prefs.contains("commidlike")) {
            // The stored set is copied into a new HashSet before the id is added, and the write
            // below stores that copy; an id that is already present leaves the set unchanged,
            // because HashSet ignores duplicates.
            set = new HashSet<>((Collection)PreferencesHelper.getStringSet(activity.prefs, "commidlike"));
            set.add(commentId);
            prefs = activity.prefs;
         } else {
            // With no stored key yet, the set starts out holding only this comment id.
            set = new HashSet<>();
            set.add(commentId);
            prefs = activity.prefs;
         }

         // Both branches reach this point with the id in the set. The write runs on whatever
         // thread started the runnable, and LikeToggleListener starts it on a new thread.
         PreferencesWriter.putStringSet(prefs, "commidlike", set);
         activity.refreshLikes();
         return;
      }
      case 1:
         com.applovin.impl.mediation.g_2.w((com.applovin.impl.mediation.g_2)holder, (Activity)item);
         return;
      case 2:
         com.applovin.impl.q1_2.a_2.h((com.applovin.impl.q1_2.a_2)holder, (n5_2)item);
         return;
      case 3:
         ck.t((ck)holder, (LevelPlayAdInfo)item);
         return;
      case 4:
         zj.t((zj)holder, (LevelPlayAdInfo)item);
         return;
      case 5:
         ((com.my.target.k1_2)holder).a((Map)item);
         return;
      case 6:
         w72.a_2.h((w72.a_2)holder, (aw)item);
         return;
      default: {
         // Any unlisted type lands here, so holder and item must then be this dispatcher and a
         // String.
         // ExoPlayer's video event dispatcher keeps its listener private, so the listener itself
         // is the holder here: it is told that the named decoder was released.
         com.google.android.exoplayer2.video.VideoRendererEventListener dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener)holder;
         dispatcher.onVideoDecoderReleased((String)item);
         return;
      }
      }
   }
}
