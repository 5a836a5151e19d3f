/*
 * Runs one of two jobs selected by taskId. Id 0 tells a consent-form dismissal listener that the
 * privacy options form is still loading, passing an error built from code 3 and that message. Any
 * other id calls s() on a qe0.
 */
package app.consent;

import com.google.android.gms.internal.ads.qe0;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class LoadingFormRunnable implements Runnable {
    /**
     * Every id except 0 takes the default branch, so target must then be a qe0.
     */
    public final int taskId;
    public final Object target;

    public LoadingFormRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener = (ConsentForm.OnConsentFormDismissedListener) this.target;
                FormError error = new zzg(3, "Privacy options form is being loading. Please try again later.").a();
                onConsentFormDismissedListener.onConsentFormDismissed(error);
                return;
            default:
                ((qe0) this.target).s();
                return;
        }
    }
}
