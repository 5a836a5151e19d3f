/*
 * A deferred unit of work. Whoever holds it decides when perform() runs.
 */
package tasks;

/**
 * Work kept for later; perform() does it.
 */
public interface ScheduledAction {
    void perform();
}
