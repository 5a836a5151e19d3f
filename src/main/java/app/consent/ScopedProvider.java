/*
 * Caches the first result of a wrapped Provider, so every later provide() returns that same
 * object. It uses double-checked locking on volatile fields to do this.
 */
package app.consent;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object instance;

    public static ScopedProvider of(Provider provider) {
        // An existing ScopedProvider is returned as is, so caching is never layered.
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider) provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.factory = provider;
        return scopedProvider;
    }

    @Override // app.consent.Provider
    public final Object provide() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.factory.provide();
                    // Read again because factory.provide() can re-enter this method on the same
                    // thread and store a value. A different value there means a circular
                    // dependency.
                    Object obj2 = this.instance;
                    if (obj2 == UNINITIALIZED || obj2 == obj) {
                        this.instance = obj;
                        // The factory is dropped after the first success, since it is never called
                        // again.
                        this.factory = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return obj;
    }
}
