/*
 * Gathers several callback roles into one class. These are a range check keyed by type id, helpers
 * for a summed int and a BillingResult, an fk reader delegated to k80.b, and a reader that
 * rebuilds a MediaItem from a Bundle. fromBundle reads the media id under key "0" and up to five
 * sub-bundles under "1" to "5". It substitutes a library default for each missing part, then
 * assembles the item through MediaItem.Builder.
 */
package validators;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.measurement.l3_2;
import com.yandex.mobile.ads.impl.fk;
import com.yandex.mobile.ads.impl.k80;

import java.util.Objects;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import checks.ValueCheck;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerBundleReader implements
        ValueCheck,
        fk.a_2,
        Bundleable.Creator,
        ListenerSet.Event {
   public final int typeId;

   public PlayerBundleReader(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Only id 2 demands a strictly positive Long, and id 4 a Double in [0, 1]. The second
      // constructor's id 10 falls to the default non-negative Long check.
      switch (typeId) {

         case 0:
            return (Long) value >= 0;

         case 1:
            return (Long) value >= 0;

         case 2:
            return (Long) value > 0;

         case 3:
            return (Long) value >= 0;

         case 4:
            Double four = (Double) value;
            return four >= 0 && four <= 1;

         default:
            return (Long) value >= 0;
      }
   }

   public static int sumWithOffsets(
           int message__number,
           int message__number1,
           int message__number2

   ) {
      // Adds the other two numbers to the result of l3_2.x on the first; int overflow wraps
      // silently.
      return l3_2.x(message__number) +
              message__number1 +
              message__number2;
   }

   /**
    * Returns a new BillingResult carrying the given response code and debug message.
    */
   public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
      BillingResult.Builder builder = BillingResult.newBuilder();
      builder.setResponseCode(responseCode);
      builder.setDebugMessage(debugMessage);
      return builder.build();
   }

   @Override
   public fk fromBundle_2(Bundle bundle) {
      return k80.b(bundle);
   }

   @Override
   public void invoke(Object who) {
      AnalyticsListener was = (AnalyticsListener) who;
   }

   // The captured arguments are not kept; the instance uses the fixed type id 10.
   public PlayerBundleReader(AnalyticsListener.EventTime bundle, long me) {
      this.typeId = 10;
   }

   @Override
   public Bundleable fromBundle(
           Bundle bundle
   ) {
      // A missing media id becomes the empty string. Util.intToStringMaxRadix turns 0 to 5 into
      // the keys "0" to "5".
      String string = bundle.getString(Util.intToStringMaxRadix(0), "");
      Objects.requireNonNull(string);
      Bundle bundle1 = bundle.getBundle(Util.intToStringMaxRadix(1));
      // Each absent sub-bundle falls back to the library's UNSET or EMPTY instance, so only the
      // local configuration can end up null.
      MediaItem.LiveConfiguration SCREEN = bundle1 == null ? MediaItem.LiveConfiguration.UNSET : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle1);
      Bundle bundle2 = bundle.getBundle(Util.intToStringMaxRadix(2));
      MediaMetadata CONTENT = bundle2 == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle2);
      Bundle bundle3 = bundle.getBundle(Util.intToStringMaxRadix(3));
      // The clipping creator's result is cast to ClippingProperties; any other subtype would throw
      // ClassCastException here.
      MediaItem.ClippingProperties this_CLICK =
              bundle3 == null ?
              MediaItem.ClippingProperties.UNSET :
              (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle3);

      Bundle bundle4 = bundle.getBundle(Util.intToStringMaxRadix(4));
      MediaItem.RequestMetadata this_EXTRAS =
              bundle4 == null ?
              MediaItem.RequestMetadata.EMPTY :
              (MediaItem.RequestMetadata) MediaItem.RequestMetadata.CREATOR.fromBundle(bundle4);

      Bundle bundle5 = bundle.getBundle(Util.intToStringMaxRadix(5));
      MediaItem.LocalConfiguration this_OPTIONAL = bundle5 == null ? null : (MediaItem.LocalConfiguration) MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle5);

      // The constructor order differs from the read order: id, c_2, f_2, e_2, r_2, g_2.
      // MediaItem's constructor is private, so the parts go in through its Builder.
      MediaItem.Builder builder = new MediaItem.Builder()
              .setMediaId(string)
              .setClippingConfiguration(this_CLICK)
              .setLiveConfiguration(SCREEN)
              .setMediaMetadata(CONTENT)
              .setRequestMetadata(this_EXTRAS);
      // URI, MIME type, DRM, ads, stream keys, cache key, subtitles and tag are copied only when
      // key "5" held a local configuration. Otherwise the item is built without one.
      if (this_OPTIONAL != null) {
         builder.setUri(this_OPTIONAL.uri)
                 .setMimeType(this_OPTIONAL.mimeType)
                 .setDrmConfiguration(this_OPTIONAL.drmConfiguration)
                 .setAdsConfiguration(this_OPTIONAL.adsConfiguration)
                 .setStreamKeys(this_OPTIONAL.streamKeys)
                 .setCustomCacheKey(this_OPTIONAL.customCacheKey)
                 .setSubtitleConfigurations(this_OPTIONAL.subtitleConfigurations)
                 .setTag(this_OPTIONAL.tag);
      }
      return builder.build();
   }
}
