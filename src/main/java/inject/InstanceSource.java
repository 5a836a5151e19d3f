/*
 * Callers fetch an instance through get without knowing how it is produced.
 */
package inject;

/** Supplies an instance on each get() (javax.inject.Provider). */
public interface InstanceSource {
    Object get();
}
