package components;

/** Gives the instances a component depends on, by type (Firebase's ComponentContainer). */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
