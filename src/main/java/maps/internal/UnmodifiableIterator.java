/*
 * Base iterator that rejects remove with UnsupportedOperationException; subclasses provide only
 * hasNext and next.
 */
package maps.internal;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
