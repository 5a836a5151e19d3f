/*
 * Returns the same reference it is given, so a check can wrap an expression inline; the thrown
 * exception carries no message.
 */
package checks;

/** Null checks that fail fast with NullPointerException. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T ensureNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
