/*
 * Mixes a kind-selected numeric validator with several converters: a Bundle to SelectionOverride
 * decoder, a Bundle to nh wrapper, a tl mapper, a logging helper and an analytics listener event.
 * kind is fixed at construction and only isValid reads it.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.nh;
import com.applovin.impl.tl;
import com.applovin.mediation.MaxAdListener;

import java.util.Objects;

public final class IntArrayBundleFactory implements validation.ValueValidator, com.google.android.exoplayer2.Bundleable.Creator, com.applovin.impl.o2_2.a_2, mapping.Mapper, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public IntArrayBundleFactory(int value) {
        this.kind = value;
    }

    /**
     * Sets kind to 11, which isValid sends to its default non-negative Long check.
     */
    public IntArrayBundleFactory(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters) {
        this.kind = 11;
    }

    /**
     * Appends the listener's string form to sb before logging, so the message carries whatever sb
     * already held plus the listener; sb stays modified afterwards.
     */
    public static void appendAndLog(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.p_2 logger, String str) {
        sb.append(maxAdListener);
        logger.a(str, sb.toString());
    }

    @Override // com.applovin.impl.o2_2.a_2
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return new nh(bundle);
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.Q((tl) obj);
    }

    /**
     * Kinds 0 and 3 need a Double in 0 to 1; every other kind, the default included, needs a
     * non-negative Long. A value of the wrong box type throws ClassCastException.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        switch (this.kind) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 2:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                double doubleValue2 = ((Double) obj).doubleValue();
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
        }
    }

    /**
     * Group index (key 0) and type (key 2) default to -1 when absent, so checkArgument rejects a
     * missing or negative one before the track array (key 1) is checked for null. For example,
     * keys 0 = 2, 1 = [0, 1] and 2 = 0 give an override of group 2, tracks 0 and 1, type 0.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        int i = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1);
        int[] intArray = bundle.getIntArray(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1));
        int i2 = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), -1);
        boolean valid = true;
        if (i < 0 || i2 < 0) {
            valid = false;
        }
        com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
        Objects.requireNonNull(intArray);
        return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(i, intArray, i2);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
