/*
 * Declares the handler through which errors from parsing layout JSON are passed on. The holder
 * class itself cannot be instantiated.
 */
package parsing;

import com.yandex.div.json.ParsingException;

/** Where parse errors of the ad layout JSON go; Handler decides what to do with one. */
public final class ParsingErrors {
    private ParsingErrors() {
    }

    /** Receives one parse error. */
    public interface Handler {
        void onParsingError(ParsingException error);
    }
}
