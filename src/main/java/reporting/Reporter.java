/*
 * Names the Sink interface through which finished text is passed to a receiver. The holder class
 * itself cannot be instantiated.
 */
package reporting;

/** Hands finished text on; Sink is the receiving end. */
public final class Reporter {
    private Reporter() {
    }

    /** Receives one finished text. */
    public interface Sink {
        void send(String text);
    }
}
