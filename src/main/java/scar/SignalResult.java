/*
 * Mutable holder that SignalRequest fills. signal receives the query string, and both fields start
 * out null.
 */
package scar;

/** Result of one ad-signal (query info) request: the signal, or the error text. */
public final class SignalResult {
    public String signal;
    public String error;
}
