/*
 * Callers read the value through getValue without knowing when it was made.
 */
package lazy;

/** A value made on first use and kept (kotlin.Lazy's getValue()). */
public interface LazyValue {
    Object getValue();
}
