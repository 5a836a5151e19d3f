/*
 * A single-method interface; an implementation decides from the object alone and returns true to
 * accept it.
 */
package validation;

/** Accepts or rejects one parsed value (a range check on a number, for example). */
public interface ValueValidator {
    boolean isValid(Object value);
}
