/*
 * Mutable holder with one public Payload field.
 */
package model.holder;

public final class ValueHolder {

    public content.Payload value;
}
