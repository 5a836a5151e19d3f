/*
 * Combines a type-id range check, an SDK initialization callback that logs, a UUID-keyed factory
 * delegating to n_2.d, and a Bundle reader that rebuilds clipping properties. Its string helpers
 * append into a caller's StringBuilder before logging, reporting or setting a request URL.
 * fromBundle reads five values under keys "0" to "4", using
 * MediaItem.ClippingConfiguration.UNSET's values as defaults. It checks the two positions and
 * builds through ClippingConfiguration.Builder.
 */
package validators;

import android.os.Bundle;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.jF;
import com.monetization.ads.exo.drm.m_2;
import com.monetization.ads.exo.drm.n_2;
import com.yandex.mobile.ads.common.InitializationListener;

import java.util.UUID;

import checks.ValueCheck;
import com.google.android.exoplayer2.util.Assertions;
import reporting.Reporter;

public final class UrlBuilder implements
        ValueCheck,
        InitializationListener,
        m_2.c_2,
        Bundleable.Creator {
   public final int typeId;

   public UrlBuilder(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Ids 1 and 3 take a Double in [0, 1], and id 2 needs a strictly positive Long. All other
      // ids need a non-negative Long.
      switch (typeId) {

         case 0:
            return (Long) value >= 0;

         case 1:
            return (Double) value >= 0 && (Double) value <= 1;

         case 2:
            return (Long) value > 0;

         case 3:
            return (Double) value >= 0 && (Double) value <= 1;

         case 4:
            return (Long) value >= 0;

         default:
            return (Long) value >= 0;
      }
   }

   @Override
   public void onInitializationCompleted() {
      // The static lists are only read, not used.
      switch (typeId) {
         // Id 7 and every other id log the same message under the same tag, so the output does not
         // depend on typeId.
         case 7:
            Log.d("YandexMobileAds", "SDK initialized");
            break;
         default:
            Log.d("YandexMobileAds", "SDK initialized");
            break;
      }
   }


   /**
    * Appends into the caller's builder and returns its whole contents; for example, "t=" plus 12
    * and "ms" gives "t=12ms".
    */
   public static String appendLongAndString(StringBuilder builder, long one, String next_name) {
      builder.append(one);
      builder.append(next_name);
      return builder.toString();
   }

   /**
    * The message is the prefix followed by the number, so "code " and 3 give "code 3", which is
    * passed with the tag to jF.f.
    */
   public static void logMessage(int number, String prefix, String tag) {
      jF.f(
              tag,
              new StringBuilder(prefix).append(number).toString());
   }

   /**
    * Sends everything in the builder, including text appended before this call.
    */
   public static void appendAndReport(StringBuilder builder, String sno, String state, Reporter.Sink sink) {
      builder.append(sno);
      builder.append(state);
      sink.send(builder.toString());
   }

   /**
    * Request URL helpers: the builder's URL becomes the base joined with the path (the
    * StringBuilder collects them, so reusing it adds to earlier content). appendUrl, applyUrl,
    * appendAndReport, setUrl and buildUrl are the same helper under the names the callers use.
    */
   public static void appendUrl(StringBuilder builder, String base, String path, okhttp3.Request.Builder request) {
      builder.append(base);
      builder.append(path);
      // For example, an empty builder with base "a" and path "/b" sets the URL "a/b"; calling
      // again with the same builder sets "a/ba/b".
      request.url(builder.toString());
   }

   /**
    * Takes the same steps for the other request builder type; each overload pair differs only in
    * the request class.
    */
   public static void appendUrl(StringBuilder builder, String base, String path, http.Request.RequestBuilder request) {
      builder.append(base);
      builder.append(path);
      request.url(builder.toString());
   }

   public static void applyUrl(StringBuilder builder, String base, String path, okhttp3.Request.Builder request) {
      appendUrl(builder, base, path, request);
   }

   public static void applyUrl(StringBuilder builder, String base, String path, http.Request.RequestBuilder request) {
      appendUrl(builder, base, path, request);
   }

   public static void appendAndReport(StringBuilder builder, String base, String path, okhttp3.Request.Builder request) {
      appendUrl(builder, base, path, request);
   }

   public static void appendAndReport(StringBuilder builder, String base, String path, http.Request.RequestBuilder request) {
      appendUrl(builder, base, path, request);
   }

   public static void setUrl(StringBuilder builder, String base, String path, okhttp3.Request.Builder request) {
      appendUrl(builder, base, path, request);
   }

   public static void setUrl(StringBuilder builder, String base, String path, http.Request.RequestBuilder request) {
      appendUrl(builder, base, path, request);
   }

   public static void buildUrl(StringBuilder builder, String base, String path, okhttp3.Request.Builder request) {
      appendUrl(builder, base, path, request);
   }

   public static void buildUrl(StringBuilder builder, String base, String path, http.Request.RequestBuilder request) {
      appendUrl(builder, base, path, request);
   }

   @Override
   public m_2 a(UUID v) {
      return n_2.d(v);
   }


   @Override
   public Bundleable fromBundle(Bundle boolean__bundle) {
      MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
      MediaItem.ClippingConfiguration DEFAULT_INSTANCE = MediaItem.ClippingConfiguration.UNSET;

      // Each read uses UNSET's field as its default, so a key missing from the bundle keeps the
      // unclipped value.
      long default_DEFAULT_number = DEFAULT_INSTANCE.startPositionMs;
      String boolean__key = Util.intToStringMaxRadix(0);

      long boolean__number =
              boolean__bundle.getLong(boolean__key, default_DEFAULT_number);

      // checkArgument throws IllegalArgumentException for a negative start such as -1.
      Assertions.checkArgument(boolean__number >= 0);
      builder.setStartPositionMs(boolean__number);

      long default_default_number = DEFAULT_INSTANCE.endPositionMs;
      String default_default_key = Util.intToStringMaxRadix(1);
      long default_default_received_bundle_get_long_default_default_key_default_default_number =
              boolean__bundle.getLong(default_default_key, default_default_number);

      // The end may be Long.MIN_VALUE, ExoPlayer's end-of-source marker, or any non-negative time;
      // -5 fails.
      Assertions.checkArgument(
              default_default_received_bundle_get_long_default_default_key_default_default_number == Long.MIN_VALUE ||
                      default_default_received_bundle_get_long_default_default_key_default_default_number >= 0);

      builder.setEndPositionMs(default_default_received_bundle_get_long_default_default_key_default_default_number);

      boolean default_default_bool = DEFAULT_INSTANCE.relativeToLiveWindow;

      // Keys "2", "3" and "4" carry the three flags, each read with its UNSET default in the same
      // way.
      String default_default_bool_key = Util.intToStringMaxRadix(2);
      boolean default_default_bool_get_boolean_default_default_bool_key_default_default_bool =
              boolean__bundle.getBoolean(default_default_bool_key, default_default_bool);

      builder.setRelativeToLiveWindow(default_default_bool_get_boolean_default_default_bool_key_default_default_bool);

      boolean boolean_default_DEFAULT_bool = DEFAULT_INSTANCE.relativeToDefaultPosition;

      String boolean_default_DEFAULT_bool_key = Util.intToStringMaxRadix(3);
      boolean default_DEFAULT_bool_get_default_DEFAULT_bool_key_boolean_default_DEFAULT_bool =
              boolean__bundle.getBoolean(boolean_default_DEFAULT_bool_key, boolean_default_DEFAULT_bool);

      builder.setRelativeToDefaultPosition(default_DEFAULT_bool_get_default_DEFAULT_bool_key_boolean_default_DEFAULT_bool);

      boolean default_default_DEFAULT_bool = DEFAULT_INSTANCE.startsAtKeyFrame;

      String default_default_DEFAULT_bool_key = Util.intToStringMaxRadix(4);
      boolean default_default_DEFAULT_bool_get_default_default_DEFAULT_bool_key_boolean_default_default_DEFAULT_bool =
              boolean__bundle.getBoolean(default_default_DEFAULT_bool_key, default_default_DEFAULT_bool);

      builder.setStartsAtKeyFrame(default_default_DEFAULT_bool_get_default_default_DEFAULT_bool_key_boolean_default_default_DEFAULT_bool);

      // Builds the ClippingProperties subtype rather than a plain ClippingConfiguration.
      return builder.buildClippingProperties();
   }

}
