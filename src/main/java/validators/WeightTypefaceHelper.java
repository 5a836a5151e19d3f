/*
 * Holds a weight-to-typeface mapper, a reflective FLAC extractor lookup, timing and logging
 * helpers, and a kind-selected validator. selectTypeface picks one of four faces from a numeric
 * weight, and getConstructor returns a FLAC extractor constructor or null. test checks longs or
 * doubles depending on kind. The ID3 predicate and bundle factory hand off to external helpers,
 * and the two-argument constructor ignores its arguments and sets kind to 12, which test treats
 * like the default.
 */
package validators;

import android.graphics.Typeface;
import android.os.Bundle;

import com.applovin.impl.sj;
import com.my.target.ja;
import com.yandex.mobile.ads.impl.fk;
import com.yandex.mobile.ads.impl.le0;
import com.yandex.mobile.ads.impl.ua1;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.extractor.Extractor;
import extractor.ExtractorsFactory;
import typeface.TypefaceProvider;
import parsing.ValueValidator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

public final class WeightTypefaceHelper implements ValueValidator, le0.a_2, fk.a_2, ListenerSet.Event,
        ExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public final int kind;

    public WeightTypefaceHelper(int kind) {
        this.kind = kind;
    }

    public WeightTypefaceHelper(AnalyticsListener.EventTime listener, String cacheDirPath) {
        this.kind = 12;
    }

    // Returns the FLAC extractor constructor only when the native FLAC library is available.
    @Override
    public Constructor getConstructor()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // isAvailable is called statically with a null receiver, and Boolean.TRUE.equals treats a
        // null or non-Boolean result as unavailable. The returned constructor takes one int
        // argument.
        return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) ?
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
    }

    public static Typeface selectTypeface(TypefaceProvider family, int weight) {
        // Weights 0-349 give light, 350-449 regular, 450-599 medium, and 600 and above or any
        // negative weight bold; e.g. 500 is neither below 450 nor at least 600, so it gets medium.
        if (weight >= 0 && weight < 350) {
            return family.getLight();
        } else if (weight >= 350 && weight < 450) {
            return family.getRegular();
        } else if (weight < 450 || weight >= 600) {
            return family.getBold();
        } else {
            return family.getMedium();
        }
    }

    public static sj createTimedValue(TimeUnit timeUnit, long value, String str) {
        // The value is converted to milliseconds first, e.g. 2 SECONDS becomes 2000, and passed as
        // a boxed Long.
        return sj.a(str, Long.valueOf(timeUnit.toMillis(value)));
    }

    public static void logError(Throwable error, StringBuilder builder) {
        // A null message appends the text "null", so something is always logged.
        builder.append(error.getMessage());
        ja.a(builder.toString());
    }

    @Override
    public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return le0.c(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public fk fromBundle_2(Bundle bundle) {
        return ua1.d(bundle);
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
            // Kinds 1, 2 and 4 need a double in the inclusive range [0, 1], kinds 3 and 5 a
            // positive long, and kind 0 and the default a non-negative long.
            return (double) value >= 0.0 && (double) value <= 1.0;
                case 2:
            return (double) value >= 0.0 && (double) value <= 1.0;
                case 3:
            return (long) value > 0L;
                case 4:
            return (double) value >= 0.0 && (double) value <= 1.0;
                case 5:
            return (long) value > 0L;
            default: return (long) value >= 0L;
        }
    }
}
