/*
 * Kind-selected validator that also serves as a parsing-error handler, a bundle factory and a
 * listener event. test accepts doubles in [0, 1] for kinds 0 and 2, a non-empty string for kind 1,
 * and a non-negative long otherwise, including kind 8 from the three-argument constructor.
 * onParsingError rethrows, so any error reported here aborts its caller.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.vd;
import com.google.android.exoplayer2.Format;
import com.yandex.div.json.ParsingException;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;
import parsing.ParsingErrors;
import parsing.ValueValidator;

public final class ValueChecker implements ValueValidator, ParsingErrors.Handler, com.applovin.impl.o2_2.a_2,
        ListenerSet.Event {
    public final int kind;

    public ValueChecker(int kind) {
        this.kind = kind;
    }

    public ValueChecker(AnalyticsListener.EventTime listener, Format config, DecoderReuseEvaluation tracker) {
        this.kind = 8;
    }

    @Override
    public com.applovin.impl.o2_2 a(Bundle bundle) {
        return vd.b(bundle);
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
            // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.0001 fails; NaN fails both
            // comparisons.
            return (double) value >= 0.0 && (double) value <= 1.0;
        case 1:
            // Requiring a length of at least 1 rejects the empty string, and a null value throws
            // NullPointerException.
            return ((String) value).length() >= 1;
        case 2:
            return (double) value >= 0.0 && (double) value <= 1.0;
        case 3:
            return (long) value >= 0L;

        case 4:
            return (long) value >= 0L;
            default: return (long) value >= 0L;
    }
}

    @Override
    public void onParsingError(ParsingException error) {
        throw error;
    }
}
