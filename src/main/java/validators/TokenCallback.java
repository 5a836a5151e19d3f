/*
 * Joins a numeric validator, a Task completion listener, a token-ready listener that stores the
 * token in memory and an analytics listener event. kind is fixed at construction, but every branch
 * of isValid applies the same check.
 */
package validators;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;


public final class TokenCallback implements validation.ValueValidator, OnCompleteListener, INativeTokenGeneratorListener, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public TokenCallback(int value) {
        this.kind = value;
    }

    /**
     * Sets kind to 8, which isValid handles like any other kind.
     */
    public TokenCallback(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, Exception error) {
        this.kind = 8;
    }

    /**
     * Adds i2, i3 and i4 to w_2.w(i); the int sum wraps silently on overflow.
     */
    public static int sumOfFour(int i, int i2, int i3, int i4) {
        return com.google.android.gms.internal.play_billing.w_2.w(i) + i2 + i3 + i4;
    }

    /**
     * Each kind, the default included, accepts only a non-negative Long: 0 passes, -1 fails, and a
     * Double throws ClassCastException.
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

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
    }

    /**
     * Passes the generated token string to InMemoryTokenStorage.a as soon as it is ready.
     */
    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }
}
