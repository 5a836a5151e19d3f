/*
 * Immutable set holding exactly one element, which must be non-null because contains, hashCode and
 * toString call methods on it. Both iterators yield that single element.
 */
package maps.internal;

import java.util.Iterator;

public final class SingletonImmutableSet extends BaseImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final void copyToArray(Object[] objArr) {
        // Writes only index 0, so the target array needs length at least 1.
        objArr[0] = this.element;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final UnmodifiableIterator readOnlyIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // A one-element set's hash equals its element's hash, matching the Set hashCode rule of
        // summing element hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // For an element whose toString is "x", this returns "[x]".
        return common.StringConcat.concat("[", this.element.toString(), "]");
    }
}
