/*
 * Combines a condition that is never met, a kind-selected numeric validator and an analytics
 * listener event. kind is fixed by the constructor and read only by isValid.
 */
package validators;

public final class ConstantFalseSupplier implements validation.ValueValidator, condition.Condition, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public ConstantFalseSupplier(int value) {
        this.kind = value;
    }

    /**
     * Sets kind to 8, which isValid routes to its default branch, so such an instance accepts only
     * a Long greater than zero.
     */
    public ConstantFalseSupplier(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaMetadata metadata) {
        this.kind = 8;
    }

    @Override // condition.Condition
    public final boolean isMet() {
        return false;
    }

    /**
     * Kind 3 needs a non-negative Double, kind 5 a Double in 0 to 1, the default a Long above
     * zero, and the other listed kinds a non-negative Long. A wrongly boxed value throws
     * ClassCastException, and NaN fails both Double checks.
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
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                if (((Double) obj).doubleValue() >= 0.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 5:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            default:
                return ((Long) obj).longValue() > 0;
        }
    }

    /**
     * Only casts the argument, so anything that is not an AnalyticsListener throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }
}
