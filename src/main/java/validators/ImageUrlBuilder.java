/*
 * Combines a kind-selected Long validator, a Bundle decoder for ThumbRating, an analytics listener
 * event and two string helpers. kind is fixed at construction and read only by isValid.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.pc;

public final class ImageUrlBuilder implements validation.ValueValidator, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public ImageUrlBuilder(int value) {
        this.kind = value;
    }

    public ImageUrlBuilder(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = 9;
    }

    /**
     * Logs str followed by str2 through pc.d, with str3 as the first argument.
     */
    public static void logWithMessage(String str, String str2, String str3) {
        pc.d(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Appends the four strings in argument order; a null one is written as "null".
     */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }

    /**
     * Casts to Long before the switch, so every kind rejects a Double with ClassCastException.
     * Kind 2 is an inclusive 0 to 360 range (360 passes, 361 fails), kind 3 needs a value above
     * zero, and the rest need a non-negative Long.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = true;
        int i = this.kind;
        Long l = (Long) obj;
        switch (i) {
            case 0:
                if (l.longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 1:
                if (l.longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 2:
                long longValue = l.longValue();
                if (longValue < 0 || longValue > 360) {
                    valid = false;
                }
                return valid;
            case 3:
                if (l.longValue() <= 0) {
                    valid = false;
                }
                return valid;
            case 4:
                if (l.longValue() < 0) {
                    valid = false;
                }
                return valid;
            default:
                if (l.longValue() < 0) {
                    valid = false;
                }
                return valid;
        }
    }

    /**
     * Key 0 must hold the type 3; a missing key yields -1 and fails checkArgument. When the flag
     * under key 1 is set, key 2 (default false) goes to the boolean constructor; otherwise the
     * no-argument ThumbRating is returned.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), -1) == 3);
        if (bundle.getBoolean(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), false)) {
            return new com.google.android.exoplayer2.ThumbRating(bundle.getBoolean(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), false));
        }
        return new com.google.android.exoplayer2.ThumbRating();
    }
}
