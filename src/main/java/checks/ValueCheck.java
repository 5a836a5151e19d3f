/*
 * A single-method interface, so a check can be written as a lambda.
 */
package checks;

/** Accepts or rejects one parsed value (a range check on a number, for example). */
public interface ValueCheck {
    boolean isValid(Object value);
}
