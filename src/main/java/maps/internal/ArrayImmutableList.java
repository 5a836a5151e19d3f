/*
 * Immutable list over the first length slots of an array passed in by the caller. The array is
 * stored without a copy, so it must not change afterwards. The index methods expose that range to
 * the base class.
 */
package maps.internal;

public final class ArrayImmutableList extends BaseImmutableList {

    /**
     * A shared zero-length instance for empty results.
     */
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ArrayImmutableList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final void copyToArray(Object[] objArr) {
        // Copies only the first length elements, even if the backing array is longer.
        System.arraycopy(this.elements, 0, objArr, 0, this.length);
    }

    @Override
    public final int arrayEnd() {
        return this.length;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final Object get(int i) {
        // Indexes are checked against length, not the array length; slots past length can never be
        // read.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null element throws NullPointerException here instead of being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
