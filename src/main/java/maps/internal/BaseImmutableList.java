/*
 * A read-only list whose subclasses supply size and get. AbstractList's add, set and remove are
 * not overridden, so they throw UnsupportedOperationException, and listIterator builds an
 * index-based iterator over get.
 */
package maps.internal;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list over a backing array (Play services' internal immutable list): writes throw,
 * iteration goes through an IndexedListIterator.
 */
public abstract class BaseImmutableList extends AbstractList implements RandomAccess {
    /** Iterator over no elements. */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(0, 0) {
        // Size 0 makes hasNext and hasPrevious false, so next and previous throw before get is
        // ever reached.
        @Override
        protected Object get(int index) {
            throw new IndexOutOfBoundsException();
        }
    };

    /** Copies the elements into the start of the given array. */
    public void copyToArray(Object[] objArr) {
        // The array needs at least size() slots, or ArrayIndexOutOfBoundsException is thrown
        // part-way; slots past size() are left as they were.
        for (int i = 0; i < size(); i++) {
            objArr[i] = get(i);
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

    @Override
    public IndexedListIterator listIterator(int index) {
        // The position may equal size: for example, listIterator(3) on three elements starts at
        // the end, where only previous returns an element.
        IndexChecks.checkPositionIndex(index, size());
        // Captures this list so the anonymous iterator's own get(int) calls the list's get instead
        // of recursing into itself.
        final BaseImmutableList list = this;
        return new IndexedListIterator(size(), index) {
            @Override
            protected Object get(int i) {
                return list.get(i);
            }
        };
    }
}
