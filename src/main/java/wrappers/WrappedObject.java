package wrappers;

import wrapper.IWrappedObject;

/** An opaque object handle read back from a binder reply (see wrapper.IWrappedObject). */
public interface WrappedObject extends IWrappedObject {
}
