package model.wrapper;

/** A value that ValueWrapper holds. */
public class WrappedValue {
}
