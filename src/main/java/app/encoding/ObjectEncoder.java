/*
 * Encoder fixed to write into an ObjectEncoderContext, for whole objects.
 */
package app.encoding;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
