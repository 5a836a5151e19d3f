/*
 * Small callback whose behavior depends on an integer kind. As a value validator, test accepts a
 * positive double for kind 3 and a non-negative long for every other kind. As an ID3 frame
 * predicate it rejects every frame, and as a listener event it only touches the listener. The
 * second constructor ignores its arguments and sets kind to 7, which test treats like the default.
 */
package validators;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import parsing.ValueValidator;

public final class ConstantValidator implements ValueValidator, Id3Decoder.FramePredicate, ListenerSet.Event {
    public final int kind;

    public ConstantValidator(int kind) {
        this.kind = kind;
    }

    public ConstantValidator(AnalyticsListener.EventTime listener, int responseCode) {
        this.kind = 7;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    @Override
    public void invoke(Object value) {
        AnalyticsListener events = (AnalyticsListener) value;

                events.getClass();

    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                // The unchecked casts throw ClassCastException when the boxed type does not match,
                // e.g. an Integer here.
                return (long) value >= 0L;

            case 1:
                return (long) value >= 0L;

            case 2:
                return (long) value >= 0L;

            case 3:
                return (double) value > 0.0d;

            case 4:
                return (long) value >= 0L;
            default: return (long) value >= 0L;
        }
    }
}
