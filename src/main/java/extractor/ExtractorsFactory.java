/*
 * Both classes are non-instantiable holders. The supplier's throws clause covers the reflective
 * lookup, so a missing class reaches the caller as ClassNotFoundException, for the caller to
 * handle.
 */
package extractor;

import java.lang.reflect.Constructor;

/**
 * Extractor factory plumbing: ExtensionLoader.ConstructorSupplier finds the constructor of an
 * optional extractor (loaded by class name, so it may be missing at run time).
 */
public final class ExtractorsFactory {
    private ExtractorsFactory() {
    }

    public static final class ExtensionLoader {
        private ExtensionLoader() {
        }

        public interface ConstructorSupplier {
            Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
                    java.lang.reflect.InvocationTargetException;
        }
    }
}
