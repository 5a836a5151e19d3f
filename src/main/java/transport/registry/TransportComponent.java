/*
 * Factory whose create returns whatever TransportRegistrar.a yields for the given dependency
 * container.
 */
package transport.registry;

import components.DependencyContainer;
import components.InstanceFactory;

import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponent implements InstanceFactory {

    @Override
    public final Object create(DependencyContainer container) {
        return TransportRegistrar.a(container);
    }
}
