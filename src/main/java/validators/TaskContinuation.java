/*
 * Pairs a kind-selected numeric validator with a Task continuation and two small helpers, one for
 * error logging and one for list building. kind is fixed at construction and only isValid reads
 * it.
 */
package validators;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.ironsource.i9;

import java.util.ArrayList;

public final class TaskContinuation implements validation.ValueValidator, Continuation {
    public final int kind;

    public TaskContinuation(int value) {
        this.kind = value;
    }

    /**
     * Reports th through i9.d().a before returning a fresh builder seeded with str, so the error
     * is passed on even if the caller drops the builder.
     */
    public static StringBuilder logErrorBuilder(String str, Throwable th) {
        i9.d().a(th);
        return new StringBuilder(str);
    }

    /**
     * Adds a new Pair on every call; the list keeps duplicates and insertion order.
     */
    public static void addPair(String str, String str2, ArrayList arrayList) {
        arrayList.add(new Pair(str, str2));
    }

    /**
     * Kind 3 is the only Double rule and needs a non-negative value; every other kind needs a
     * non-negative Long.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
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
                if (((Double) obj).doubleValue() >= 0.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 5:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
        }
    }

    /**
     * Returns the boxed Integer 403 for any task without reading its result, so a failed task does
     * not throw from here.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return 403;
    }
}
