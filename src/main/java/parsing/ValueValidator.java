/*
 * A single check applied to a parsed value: true accepts the value, false rejects it.
 */
package parsing;

/** Accepts or rejects one parsed value (a range check on a number, for example). */
public interface ValueValidator {
    boolean test(Object value);
}
