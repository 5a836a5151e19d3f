/*
 * Holds a kind-selected numeric validator together with small helpers: a cursor-to-Boolean mapper,
 * a finiteness test, an integer sum and two event callbacks. kind is fixed at construction and
 * only isValid reads it.
 */
package validators;

import android.database.Cursor;

public final class CursorCountChecker implements validation.ValueValidator, mapping.Mapper, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.util.Consumer {
    public final int kind;

    public CursorCountChecker(int value) {
        this.kind = value;
    }

    /**
     * Sets kind to 9, which the default branch of isValid handles as a non-negative Long check.
     */
    public CursorCountChecker(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = 9;
    }

    /**
     * Adds i2 and i3 to w_2.w(i); the int sum wraps silently on overflow.
     */
    public static int sumOfThree(int i, int i2, int i3) {
        return com.google.android.gms.internal.play_billing.w_2.w(i) + i2 + i3;
    }

    /**
     * False for positive or negative infinity and for NaN, and true for every other double,
     * including -0.0.
     */
    public static boolean isFinite(double d) {
        return !Double.isInfinite(d) && !Double.isNaN(d);
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    /**
     * True when the cursor has at least one row. getCount leaves the position unchanged and the
     * cursor is not closed here, so the caller still owns it.
     */
    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
    }

    /**
     * Kind 2 is the only strict check: it needs a Double above zero, so 0.0 fails. Kind 4 needs a
     * Double in 0 to 1, and the rest need a non-negative Long.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 2:
                if (((Double) obj).doubleValue() > 0.0d) {
                    valid = true;
                }
                return valid;
            case 3:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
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

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
