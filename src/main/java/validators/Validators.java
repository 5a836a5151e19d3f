/*
 * Puts several callback roles behind one kind field: long validation, a mapping function, a
 * listener event and a reflective extractor-constructor supplier. test needs a non-negative long
 * for kinds 0, 1 and 4, and a positive long for all other kinds. apply sends kind 7 through one
 * helper and every other kind through another that takes a SubscriptionManager. The three-argument
 * constructor ignores its arguments and sets kind to 12.
 */
package validators;

import android.telephony.SubscriptionManager;

import com.applovin.impl.tl;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.pk;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorsFactory;
import mapping.Mapper;
import parsing.ValueValidator;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicReference;

public final class Validators implements ValueValidator, Mapper, FunctionWithThrowable,
        ListenerSet.Event, ExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public final int kind;

    public Validators(int kind) {
        this.kind = kind;
    }

    public Validators(AnalyticsListener.EventTime listener, LoadEventInfo callback, MediaLoadData request) {
        this.kind = 12;
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    // Stores the exception only if no value has been set yet.
    public static void setOnce(AtomicReference ref, IllegalStateException exception) {
        // The loop retries only while the reference still reads null, so a value stored first by
        // another thread is kept.
        do {
            if (ref.compareAndSet(null, exception)) {
                return;
            }
        } while (ref.get() == null);
    }

    @Override
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loading by name needs no compile-time dependency. A missing class throws
        // ClassNotFoundException, a class with no public no-argument constructor throws
        // NoSuchMethodException, and asSubclass throws ClassCastException for a non-Extractor
        // class.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public Object apply(Object value) {
        // Each branch casts without checking, so the value must match the kind: a non-tl value for
        // kind 7, or a non-SubscriptionManager for any other kind, throws ClassCastException.
        switch (kind) {
            case 7:
                return com.applovin.impl.sdk.ad.b_2.x((tl) value);
            default:
                return pk.b((SubscriptionManager) value);
        }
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
            return (long) value >= 0L;
        case 1:
            return (long) value >= 0L;
        case 2:
            return (long) value > 0L;
        case 3:
            return (long) value > 0L;
        case 4:
            return (long) value >= 0L;
        case 5:
            return (long) value > 0L;
            // The default requires a strictly positive value, so kinds outside 0-5, such as 12,
            // reject 0.
            default: return (long) value > 0L;
    }
}
}
