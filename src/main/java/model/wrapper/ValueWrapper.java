/*
 * Holds one WrappedValue reference, fixed at construction.
 */
package model.wrapper;

public final class ValueWrapper {

    public final WrappedValue target;

    public ValueWrapper(WrappedValue target) {
        this.target = target;
    }
}
