/*
 * One-method contract for supplying an object; ScopedProvider caches it and ProviderProxy forwards
 * it.
 */
package app.consent;

public interface Provider {
    Object provide();
}
