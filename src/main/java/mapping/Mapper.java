/*
 * The single method takes and returns Object, so implementers cast their input and callers cast
 * the result.
 */
package mapping;

/**
 * A function from one value to another (the app's merged callback classes implement it).
 */
public interface Mapper {
    Object apply(Object value);
}
