/*
 * Forwards to a delegate that is set after construction. provide() needs the delegate to be a
 * non-null Provider, while get() treats the same field as a LazyValue.
 */
package app.consent;

import inject.InstanceSource;
import lazy.LazyValue;

public final class ProviderProxy implements Provider, InstanceSource {

    public Object delegate;

    @Override // inject.InstanceSource
    public Object get() {
        return ((LazyValue) this.delegate).getValue();
    }

    @Override // app.consent.Provider
    public Object provide() {
        Provider provider = (Provider) this.delegate;
        if (provider != null) {
            return provider.provide();
        }
        throw new IllegalStateException();
    }
}
