package app.encoding;

import java.io.IOException;

/**
 * In charge of serializing an object of type T into an ObjectEncoderContext (for objects) or
 * ValueEncoderContext (for values, such as primitives).
 */
public interface Encoder<TValue, TContext> {
  /**
   * Writes value into ctx; an IOException from the context's writers propagates.
   */
  void encode(TValue value, TContext ctx) throws IOException;
}
