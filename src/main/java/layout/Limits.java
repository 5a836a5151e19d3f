/*
 * Never instantiated; DEFAULT is Integer.MAX_VALUE, the largest int, so no int count can exceed
 * it.
 */
package layout;

/** Item-count limits of ad layouts; Source gives one limit. */
public final class Limits {
    /** No limit. */
    public static final int DEFAULT = Integer.MAX_VALUE;

    private Limits() {
    }

    public interface Source {
        int getLimit();
    }
}
