package validators;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.yandex.mobile.ads.impl.fk;
import com.yandex.mobile.ads.impl.k80;

import java.util.Objects;

import analytics.PlaybackListener;
import checks.ValueCheck;
import playerutil.ListenerList;

public final class PlayerBundleReader implements
        ValueCheck,
        fk.a_2,
        Bundleable.Creator,
        ListenerList.Event {
   public final int typeId;

   public PlayerBundleReader(int typeId) {
      this.typeId = typeId;
   }

   @Override
   public boolean isValid(Object value) {
      // Case 2 rejects zero and case 4 takes a Double from 0 to 1. The rest accept any
      // non-negative Long.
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
      // Only the first argument goes through l3_2.x; the other two are added unchanged. int
      // addition wraps past Integer.MAX_VALUE without error.
      return l3_2.x(message__number) +
              message__number1 +
              message__number2;
   }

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
      PlaybackListener was = (PlaybackListener) who;
   }

   // The captured arguments are not kept; the instance uses the fixed type id 10.
   public PlayerBundleReader(PlaybackListener.Moment bundle, long me) {
      // Type id 10 reaches the default case of isValid.
      this.typeId = 10;
   }

   @Override
   public Bundleable fromBundle(
           Bundle bundle
   ) {
      // A missing key or a stored null both read as the empty string.
      String string = bundle.getString(q_2.j, "");
      Objects.requireNonNull(string);
      Bundle bundle1 = bundle.getBundle(q_2.k);
      // Each absent sub-bundle falls back to a shared default instance. Only the f_2 part stays
      // null when missing.
      q_2.e_2 SCREEN = bundle1 == null ? q_2.e_2.h : (q_2.e_2) q_2.e_2.n.fromBundle(bundle1);
      Bundle bundle2 = bundle.getBundle(q_2.l);
      r_2 CONTENT = bundle2 == null ? r_2.K : (r_2) r_2.s0.fromBundle(bundle2);
      Bundle bundle3 = bundle.getBundle(q_2.m);
      q_2.c_2 this_CLICK =
              bundle3 == null ?
              q_2.c_2.o :
              (q_2.c_2) q_2.b_2.n.fromBundle(bundle3);

      Bundle bundle4 = bundle.getBundle(q_2.n);
      q_2.g_2 this_EXTRAS =
              bundle4 == null ?
              q_2.g_2.d :
              (q_2.g_2) q_2.g_2.i.fromBundle(bundle4);

      Bundle bundle5 = bundle.getBundle(q_2.o);
      q_2.f_2 this_OPTIONAL = bundle5 == null ? null : (q_2.f_2) q_2.f_2.r.fromBundle(bundle5);

      // The constructor order differs from the read order: id, c_2, f_2, e_2, r_2, g_2.
      return new q_2(
              string,
              this_CLICK,
              this_OPTIONAL,
              SCREEN,
              CONTENT,
              this_EXTRAS
      );
   }
}
