/*
 * Pairs a kind-selected numeric validator with a factory that wraps a colour int in a new
 * ColorDrawable. kind is set once by the constructor and read only by isValid.
 */
package validators;

import android.graphics.drawable.ColorDrawable;

public final class ColorDrawableFactory implements validation.ValueValidator, drawable.DrawableFactory {
    public final int kind;

    /**
     * Kinds 0 to 2 need a non-negative Long, 3 a Double in 0 to 1, and 4 a Long above zero; every
     * other kind, negatives included, takes the default non-negative Long check. So with kind 4 a
     * value of 0 fails, while kind 5 accepts it.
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
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() > 0) {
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

    public ColorDrawableFactory(int i) {
        this.kind = i;
    }

    @Override // drawable.DrawableFactory
    public final ColorDrawable create(int i) {
        return new ColorDrawable(i);
    }
}
