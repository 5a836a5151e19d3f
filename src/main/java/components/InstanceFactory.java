/*
 * Returns Object, so callers cast the instance it makes to its component type.
 */
package components;

/** Makes one component instance from the dependency container (Firebase's ComponentFactory). */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
