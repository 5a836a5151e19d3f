/*
 * Iterates with a cursor that sits between elements: next reads at the cursor and then moves
 * right, while previous moves left and then reads. Subclasses only supply get. remove is left to
 * UnmodifiableIterator, and set and add always throw.
 */
package maps.internal;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Read-only list iterator that reads elements by index through get(int). */
public abstract class IndexedListIterator extends UnmodifiableIterator implements ListIterator {
    private final int size;
    private int position;

    protected IndexedListIterator(int size, int position) {
        // Rejects a start outside [0, size] at construction, so a bad index fails here rather than
        // on the first next.
        IndexChecks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    protected abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 0 this reads element 0 and leaves the cursor at 1.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from position 2 this moves to 1 and reads element 1, the same element
        // next just returned.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return position - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
