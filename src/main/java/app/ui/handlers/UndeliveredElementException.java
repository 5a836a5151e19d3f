/*
 * Reports a failed undelivered-element handler as a RuntimeException with a message and its first
 * cause.
 */
package app.ui.handlers;

/**
 * The failure of an undelivered-element handler, as ResponseCallback.invokeUndeliveredHandler
 * reports it: one exception that carries the first failure as its cause and later ones as
 * suppressed exceptions (kotlinx.coroutines keeps its own class of this name internal).
 */
public class UndeliveredElementException extends RuntimeException {
    /**
     * Takes only message and cause; later failures can be attached with the inherited
     * addSuppressed.
     */
    public UndeliveredElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
