/*
 * Immutable set that keeps its elements twice. An ordered array serves iteration and copying, and
 * an open-addressed table serves contains lookups. The hash code is computed elsewhere and passed
 * in. Both iterators go through a list view over the ordered array, built on first use and cached.
 */
package maps.internal;

import java.util.Iterator;

public final class HashImmutableSet extends BaseImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The zero-length table makes contains return false without probing.
     */
    public static final HashImmutableSet EMPTY_SET = new HashImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public HashImmutableSet(Object[] objArr, int i, Object[] objArr2, int i2, int i3) {
        this.elements = objArr;
        this.hash = i;
        this.table = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final void copyToArray(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, this.size);
    }

    @Override
    public final boolean contains(Object obj) {
        // Null is never a member, so contains(null) returns false.
        if (obj != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                // Smeared hash, then linear probing through the table
                int i = (int) (((long) Integer.rotateLeft((int) (((long) obj.hashCode()) * -862048943), 15)) * 461845907);
                while (true) {
                    // The probe slot is i & mask; reaching a null slot means the element is
                    // absent. The loop ends only at a null slot or a match, so the table must keep
                    // at least one empty slot.
                    Object obj2 = objArr[i & this.mask];
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    // Linear probing steps one slot at a time, and the mask wraps the index back
                    // to the table start.
                    i++;
                }
            }
        }
        return false;
    }

    @Override
    public final int arrayEnd() {
        return this.size;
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
    public final UnmodifiableIterator readOnlyIterator() {
        BaseImmutableList list = this.cachedList;
        // The list view is built on the first call and reused by later calls to either iterator
        // method.
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final Iterator iterator() {
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = createAsList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final ArrayImmutableList createAsList() {
        IndexedListIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
        int i = this.size;
        // An empty set returns the shared ArrayImmutableList.EMPTY; otherwise the list reads the
        // same elements array without a copy.
        return i == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(this.elements, i);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
