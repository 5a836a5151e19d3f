/*
 * A read-only set base: subclasses supply iterator and size for AbstractSet as well as
 * readOnlyIterator, and AbstractCollection's add throws UnsupportedOperationException because it
 * is not overridden.
 */
package maps.internal;

import java.util.AbstractSet;

/**
 * Read-only set (Play services' internal immutable set). cachedList keeps the list view once a
 * subclass has made it.
 */
public abstract class BaseImmutableSet extends AbstractSet {
    /**
     * Marked transient, so the cached list is left out of Java serialization.
     */
    public transient BaseImmutableList cachedList;

    public abstract UnmodifiableIterator readOnlyIterator();

    /** Copies the elements into the start of the given array. */
    public void copyToArray(Object[] objArr) {
        // Fills slots in iteration order from index 0, so the array needs at least size() slots.
        int i = 0;
        for (Object o : this) {
            objArr[i++] = o;
        }
    }

    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** The array the elements live in, or null when they are not kept in one. */
    public Object[] backingArray() {
        return null;
    }
}
