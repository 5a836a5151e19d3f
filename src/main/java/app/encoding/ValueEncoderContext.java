/*
 * Sink for single values, where each add returns the context so calls chain.
 */
package app.encoding;

import java.io.IOException;

/** Encodes a value type */
public interface ValueEncoderContext {
  ValueEncoderContext addString(String s) throws IOException;

  ValueEncoderContext addBoolean(boolean value) throws IOException;
}
