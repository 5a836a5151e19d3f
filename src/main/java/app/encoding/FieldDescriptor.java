/*
 * Key for a field: a name plus a map of properties keyed by class, compared by value so that equal
 * descriptors match in hash-based lookups.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

/** Fields are identified by name and properties. */
public final class FieldDescriptor {

  public final String name;

  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return this.name.equals(that.name) && this.properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes with a factor of 31, which keeps it consistent with equals.
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their class keys.
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
  }
}
