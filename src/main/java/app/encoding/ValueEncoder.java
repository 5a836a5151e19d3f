package app.encoding;

/** Encodes a value type directly to a {@link ValueEncoderContext} */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
