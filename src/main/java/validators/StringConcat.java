/*
 * Offers a kind-selected numeric validator, a holder factory for a container layout and a helper
 * that appends two strings to a shared StringBuilder. kind is fixed at construction and only
 * isValid reads it.
 */
package validators;

import android.view.ViewGroup;

public final class StringConcat implements validation.ValueValidator, layout.HolderFactory {
    public final int kind;

    public StringConcat(int value) {
        this.kind = value;
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the two pieces: with sb
     * holding "a", concat(sb, "b", "c") returns "abc" and leaves sb holding "abc".
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Builds a new DefaultHolder from the three arguments on every call.
     */
    @Override // layout.HolderFactory
    public final layout.Container.Holder createHolder(ViewGroup viewGroup, com.my.target.H_2 target, com.ironsource.F1_2 provider) {
        return new layout.DefaultHolder(viewGroup, target, provider);
    }

    /**
     * Kind 2 needs a Double strictly above zero and kind 3 one in 0 to 1. The default accepts a
     * Long from 1 to 100 inclusive, so 0 and 101 fail while 100 passes. The other listed kinds
     * need a non-negative Long.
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
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue > 0.0d) {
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
            case 5:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                long longValue = ((Long) obj).longValue();
                if (longValue > 0 && longValue <= 100) {
                    valid = true;
                }
                return valid;
        }
    }
}
