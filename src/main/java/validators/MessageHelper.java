/*
 * Groups string helpers, a one-shot exception holder and a kind-selected validator. formatPair
 * concatenates prefix, first, suffix and second, so (3, 4, "a=", " b=") gives "a=3 b=4". test
 * checks a long: kinds 2, 3 and 5 require a positive value, and the rest also accept zero.
 */
package validators;

import com.my.target.ja;

import parsing.ValueValidator;

import java.util.concurrent.atomic.AtomicReference;

public final class MessageHelper implements ValueValidator {
    public final int kind;

    public MessageHelper(int kind) {
        this.kind = kind;
    }

    public static String formatPair(int first, int second, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(suffix);
        sb.append(second);
        return sb.toString();
    }

    public static void logMessage(String prefix, String message) {
        ja.a(new StringBuilder(prefix).append(message).toString());
    }

    // Stores the exception only if no value has been set yet.
    public static void setOnce(AtomicReference ref, RuntimeException exception) {
        // A failed compareAndSet is retried only while the reference still reads null; once any
        // value is present the method returns without overwriting it.
        do {
            if (ref.compareAndSet(null, exception)) {
                return;
            }
        } while (ref.get() == null);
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
            default:
                return (long) value >= 0L;
        }
    }
}
