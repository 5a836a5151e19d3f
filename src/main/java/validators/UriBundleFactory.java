package validators;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

/**
 * Holds a kind number that picks one fixed range check in isValid. It also rebuilds an object from
 * a Bundle and acts as a listener event.
 */
public final class UriBundleFactory implements validation.ValueValidator, com.google.android.exoplayer2.f_2.a_2, util.ListenerSet.Event {
    public final int kind;

    public UriBundleFactory(int value) {
        this.kind = value;
    }

    public UriBundleFactory(int value, long time, analytics.AnalyticsListener.EventTime eventTime) {
        // This constructor always sets kind 7, so isValid falls to its default branch: a Double
        // from 0.0 to 1.0 inclusive.
        this.kind = 7;
    }

    @Override // util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((analytics.AnalyticsListener) obj).getClass();
    }

    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        // obj must be boxed to match the branch: a Long for kinds 0, 1, 2 and 4, and a Double
        // otherwise. A wrong type or null throws instead of returning false.
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 2:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                double doubleValue = ((Double) obj).doubleValue();
                // Both bounds are inclusive, so 0.0 and 1.0 pass. NaN fails both comparisons and
                // is rejected.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                double doubleValue2 = ((Double) obj).doubleValue();
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    valid = true;
                }
                return valid;
        }
    }

    @Override // com.google.android.exoplayer2.f_2.a_2
    public final com.google.android.exoplayer2.f_2 fromBundle(Bundle bundle) {
        Uri uri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.q_2.i_2.j);
        // The Uri is the only required entry. A Bundle without it throws here, before any builder
        // exists.
        Objects.requireNonNull(uri);
        String string = bundle.getString(com.google.android.exoplayer2.q_2.i_2.k);
        String string2 = bundle.getString(com.google.android.exoplayer2.q_2.i_2.l);
        // Missing int entries read as 0. Missing strings come back null and are passed on
        // unchanged.
        int i = bundle.getInt(com.google.android.exoplayer2.q_2.i_2.m, 0);
        int i2 = bundle.getInt(com.google.android.exoplayer2.q_2.i_2.n, 0);
        String string3 = bundle.getString(com.google.android.exoplayer2.q_2.i_2.o);
        String string4 = bundle.getString(com.google.android.exoplayer2.q_2.i_2.p);
        com.google.android.exoplayer2.q_2.i_2.a_2 builder = new com.google.android.exoplayer2.q_2.i_2.a_2();
        builder.a = uri;
        builder.b = string;
        builder.c = string2;
        builder.d = i;
        builder.e = i2;
        builder.f = string3;
        builder.g = string4;
        return new com.google.android.exoplayer2.q_2.i_2(builder);
    }
}
