/*
 * Both checks return the index unchanged, so callers can check and use it in one expression.
 */
package maps.internal;

/** Index checks of the immutable collections: they throw IndexOutOfBoundsException. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** An element index must be in [0, size). */
    public static int checkElementIndex(int index, int size) {
        // For example, index 3 with size 3 fails here, because the elements run from 0 to 2.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /** A position may also be size itself (the end). */
    public static int checkPositionIndex(int index, int size) {
        // For example, index 3 with size 3 passes here, because it marks the position after the
        // last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + "]");
        }
        return index;
    }
}
