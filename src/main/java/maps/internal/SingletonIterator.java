/*
 * Yields its element once and is then exhausted; the element may be null, and done is the only
 * state it keeps.
 */
package maps.internal;

import java.util.NoSuchElementException;

/** Iterator over exactly one element. */
public final class SingletonIterator extends UnmodifiableIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // Set before returning, so a second call to next throws NoSuchElementException.
        done = true;
        return element;
    }
}
