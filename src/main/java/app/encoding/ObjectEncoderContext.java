package app.encoding;

import java.io.IOException;

/** Knows how to encode a field of different types of data types. */
public interface ObjectEncoderContext {
  /**
   * Each add returns a context, so field calls can be chained.
   */
  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;
  
  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

  ObjectEncoderContext addObject(FieldDescriptor field, Object obj) throws IOException;
}
