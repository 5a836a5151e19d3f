/*
 * A single method, so a condition can be a lambda that is evaluated on each isMet call.
 */
package condition;

/** A yes/no condition checked when needed. */
public interface Condition {
    boolean isMet();
}
