/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package util.dimens;

public final class EmptyMarkerS {
}
