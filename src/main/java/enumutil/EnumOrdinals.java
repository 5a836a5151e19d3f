/*
 * Casts to Enum, so a non-enum value throws ClassCastException and null throws
 * NullPointerException.
 */
package enumutil;

/** Ordinal of an enum constant, for switch tables indexed by ordinal. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object value) {
        return ((Enum) value).ordinal();
    }
}
