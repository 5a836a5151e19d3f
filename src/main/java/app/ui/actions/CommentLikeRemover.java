/*
 * Runs one deferred action picked by an integer type. Type 0 removes a comment id from the stored
 * "commidlike" set and refreshes the activity's like display. Types 1 and 2, and every other
 * value, pass holder and item on to external library callbacks, so any unknown type falls into the
 * default case.
 */
package app.ui.actions;

import validators.PreferencesHelper;

import com.ironsource.ck;
import com.ironsource.y6;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.yandex.mobile.ads.impl.gl;
import com.yandex.mobile.ads.impl.s6_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentLikeRemover implements Runnable {
   public final int type;
   public final Object holder;
   public final Object item;

   public CommentLikeRemover(int type, Object holder, Object item) {
      this.type = type;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         Group_Comments_List_Activity.CommentAdapter adapter = (Group_Comments_List_Activity.CommentAdapter)this.holder;
         String commentId = ((Group_Comments_List_Activity.CommentItem)this.item).commentId;
         Group_Comments_List_Activity activity = adapter.activity;
         // With no stored key there is nothing to remove, so nothing is written or refreshed.
         // Removing an id that is not in the set still rewrites the same set and refreshes.
         if(activity.prefs.contains("commidlike")) {
            HashSet set = new HashSet<>((Collection)PreferencesHelper.getStringSet(activity.prefs, "commidlike"));
            set.remove(commentId);
            activity.prefs.edit().putStringSet("commidlike", set).apply();
            activity.refreshLikes();
         }
         return;
      }
      case 1:
         ck.o((ck)this.holder, (LevelPlayInterstitialAdListener)this.item);
         return;
      case 2:
         y6.c((y6)this.holder, (BannerAdView)this.item);
         return;
      default:
         gl.d((gl)this.holder, (s6_2)this.item);
         return;
      }
   }
}
